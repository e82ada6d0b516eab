/*
 * Tiers are declared in rising required level, so ordinal order is also level order;
 * EnterBoatTaskTest lays out one gangplank per ordinal.
 */
package app.boat.task;

import lombok.AllArgsConstructor;
import lombok.Getter;

// The boats, each with the combat level it requires and the id of its gangplank
@Getter
@AllArgsConstructor
public enum CombatTier {
	NOVICE(40, 14315),
	INTERMEDIATE(70, 25631),
	VETERAN(100, 25632);

	private final int requiredLevel;
	private final int boatId;
}
