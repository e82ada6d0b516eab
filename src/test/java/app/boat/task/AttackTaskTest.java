/*
 * Drives AttackTask through the Game harness: the player starts at START in region 10536, widget
 * 408 is shown to mark a running game and the shared static direction is fixed, then each test
 * checks where a tick moves the player and which menu actions it queues.
 */
package app.boat.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.minigame.Game;

import java.lang.reflect.Field;
import java.util.List;

import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.events.MenuActionProcessed;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AttackTaskTest {
	private static final WorldPoint START = new RegionPoint(20, 20, 0, 10536).toWorld();

	private Game game;
	private String[] strings;

	@BeforeEach
	void inAGame() throws Exception {
		game = new Game();
		game.show(408, 0, "");
		game.player().setWorldLocation(START);
		PestControlHelper.direction = Direction.EAST;
		// strings is private and static, hence reflection and get(null); pests get index 0 as
		// their action, and index 1 is the option the attack queues.
		Field field = AttackTask.class.getDeclaredField("strings");
		field.setAccessible(true);
		strings = (String[]) field.get(null);
	}

	private NPC pest(String name, int tiles) {
		NPC npc = new NPC(name, new WorldPoint(START.getX() + tiles, START.getY(), 0), strings[0]);
		game.world.getNpcs().add(npc);
		return npc;
	}

	@Test
	void walksToTheLowestPriorityPestInRangeThenAttacksIt() throws Exception {
		// Splatter (priority 2) at 10 tiles wins over Brawler (7) at 2, while Spinner (1), 16
		// tiles west, is passed over.
		pest("Brawler", 2);
		pest("Spinner", -16);
		NPC splatter = pest("Splatter", 10);
		assertTrue(game.tick().isEmpty());
		assertEquals(splatter.getWorldLocation(), game.player().getWorldLocation());

		assertEquals(List.of(new MenuActionProcessed(strings[1], "Splatter")), game.tick());
		assertEquals(splatter, game.player().getInteracting());
	}

	@Test
	void withNoPestWalksToTheDirectionsSpot() {
		game.tick();
		assertEquals(new RegionPoint(46, 33, 0, 10536).toWorld(), game.player().getWorldLocation());
	}

	@Test
	void withNoPestAndNoBoatEnteredYetWalksToARandomDirectionsSpot() {
		PestControlHelper.direction = null;
		game.tick();
		assertTrue(List.of(new RegionPoint(46, 33, 0, 10536).toWorld(), new RegionPoint(12, 33, 0, 10536).toWorld(),
				new RegionPoint(32, 18, 0, 10536).toWorld()).contains(game.player().getWorldLocation()));
	}

	@Test
	void nothingWhileFightingOutsideAGameOrAtADeadPest() {
		// With only a dead pest near, the tick neither attacks nor walks to EAST's spot, unlike
		// the empty world of the test above.
		pest("Spinner", 1).setDead(true);
		assertTrue(game.tick().isEmpty());
		assertEquals(START, game.player().getWorldLocation());

		game.world.getNpcs().clear();
		game.player().setInteracting(pest("Brawler", 5));
		game.tick();
		assertEquals(START, game.player().getWorldLocation());

		game.player().setInteracting(null);
		game.world.getWidgets().clear();
		game.tick();
		assertEquals(START, game.player().getWorldLocation());
	}
}
