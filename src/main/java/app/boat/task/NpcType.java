/*
 * Pairs each pest's capitalised display name with a distinct priority; priorities run 1 to 7 in
 * declaration order, so Spinner ranks first.
 */
package app.boat.task;

import lombok.AllArgsConstructor;
import lombok.Getter;

// The pests, with their in-game names; the lowest priority is attacked first
@Getter
@AllArgsConstructor
public enum NpcType {
	SPINNER("Spinner", 1),
	SPLATTER("Splatter", 2),
	SHIFTER("Shifter", 3),
	RAVAGER("Ravager", 4),
	TORCHER("Torcher", 5),
	DEFILER("Defiler", 6),
	BRAWLER("Brawler", 7);

	private final String npcName;
	private final int priority;
}
