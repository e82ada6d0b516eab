/*
 * Checks EnterBoatTask on a dock that dock() fills with one gangplank per CombatTier: which
 * gangplank a combat level picks, that crossing sets PestControlHelper.direction, and the states
 * in which nothing is crossed.
 */
package app.boat.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.minigame.Game;

import java.util.List;
import java.util.function.Consumer;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.events.MenuActionProcessed;

import org.junit.jupiter.api.Test;

class EnterBoatTaskTest {

	private static Game dock(int combatLevel) throws Exception {
		Game game = new Game();
		game.player().setCombatLevel(combatLevel);
		for (CombatTier tier : CombatTier.values()) {
			// x is ordinal + 1, so each tier's gangplank has its own tile.
			game.world.getObjects().add(new TileObject(tier.getBoatId(), new WorldPoint(tier.ordinal() + 1, 0, 0)));
		}
		return game;
	}

	@Test
	void entersTheBoatOfTheHighestTierThenSkipsATick() throws Exception {
		Game game = dock(75);
		// direction is static and outlives a test, so it is cleared here to see the crossing set
		// it.
		PestControlHelper.direction = null;
		List<MenuActionProcessed> actions = game.tick();
		assertEquals(1, actions.size());
		assertEquals("object " + CombatTier.INTERMEDIATE.getBoatId(), actions.get(0).getTarget());
		assertNotNull(PestControlHelper.direction);
		// The tick after crossing queues nothing; the third crosses again, as no boat widget 407
		// is ever shown here.
		assertTrue(game.tick().isEmpty());
		assertEquals(1, game.tick().size());
	}

	@Test
	void tierFollowsTheCombatLevel() throws Exception {
		Game game = dock(39);
		PestControlHelper helper = new PestControlHelper();
		assertNull(helper.getHighestAvailableTier());
		assertTrue(game.tick().isEmpty());
		// 69 still gives NOVICE while exactly 70 and 100 reach the next tiers, so a level equal to
		// requiredLevel qualifies.
		int[] levels = { 40, 69, 70, 100 };
		CombatTier[] tiers = { CombatTier.NOVICE, CombatTier.NOVICE, CombatTier.INTERMEDIATE, CombatTier.VETERAN };
		for (int i = 0; i < levels.length; i++) {
			game.player().setCombatLevel(levels[i]);
			assertEquals(tiers[i], helper.getHighestAvailableTier());
		}
	}

	@Test
	void noCrossingInTheBoatInAGameOrWhileMoving() throws Exception {
		PestControlHelper.direction = Direction.EAST;
		List<Consumer<Game>> states = List.of(game -> game.show(407, 0, ""), game -> game.show(408, 0, ""),
				game -> game.player().setMoving(true));
		for (Consumer<Game> state : states) {
			Game game = dock(100);
			state.accept(game);
			assertTrue(game.tick().isEmpty());
		}
	}
}
