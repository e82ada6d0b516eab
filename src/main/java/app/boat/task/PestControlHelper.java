/*
 * Supports the attack task with widget checks, combat-tier selection and walking inside the
 * instanced region. walkByDirection reads the shared static direction and, when it is unset, picks
 * a random one. It then walks to a fixed region tile for that direction. The walk builds a path
 * from the player's current tile to the instanced point that toNearestWorldPoint resolves. Because
 * direction is public and static, every instance shares it and outside code can set it.
 */
package app.boat.task;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.pathfinder.GlobalCollisionMap;
import net.unethicalite.api.movement.pathfinder.LocalCollisionMap;
import net.unethicalite.api.movement.pathfinder.Pathfinder;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;
import net.unethicalite.client.managers.RegionManager;

public class PestControlHelper {

	/**
	 * Null until assigned outside this class or by walkByDirection, and kept for all later calls
	 * until reassigned.
	 */
	public static Direction direction;

	private static final Random random = new Random();

	public boolean isKnightInfoVisible() {
		return Widgets.get(WidgetInfo.PEST_CONTROL_KNIGHT_INFO_CONTAINER) != null;
	}

	public boolean isBoatInfoVisible() {
		return Widgets.get(WidgetInfo.PEST_CONTROL_BOAT_INFO) != null;
	}

	public void walkByDirection() {
		// No boat has been entered yet to pick the game's direction
		if (direction == null) {
			direction = randomDirection();
		}
		switch (direction) {
		case EAST:
			walkToRegion(46, 33, 0);
			break;
		case WEST:
			walkToRegion(12, 33, 0);
			break;
		case SOUTH:
			walkToRegion(32, 18, 0);
			break;
		// Any other Direction constant walks nowhere.
		default:
			break;
		}
	}

	// Highest tier whose required level the local player meets
	public CombatTier getHighestAvailableTier() {
		int combatLevel = Players.getLocal().getCombatLevel();
		return Arrays.stream(CombatTier.values()).filter(tier -> tier.getRequiredLevel() <= combatLevel)
				.max(Comparator.comparing(CombatTier::getRequiredLevel)).orElse(null);
	}

	// Resolves a region point to the instanced world point closest to the scene base
	public static WorldPoint toNearestWorldPoint(RegionPoint point) {
		if (point == null) {
			return null;
		}
		WorldPoint worldPoint = point.toWorld();
		Client client = Static.getClient();
		// In an instance, toLocalInstance can return several copies of the point. The copy nearest
		// the scene base (base X, base Y, current plane) wins, and the plain world point is used
		// when the list is empty.
		return WorldPoint.toLocalInstance(client, worldPoint).stream()
				.min(Comparator.comparingInt(candidate -> candidate.distanceTo(new WorldPoint(client.getBaseX(),
						client.getBaseY(), client.getPlane()))))
				.orElse(worldPoint);
	}

	public Direction randomDirection() {
		// Uniform over all Direction constants, drawn from one Random shared by every instance.
		return Direction.values()[random.nextInt(Direction.values().length)];
	}

	private void walkToRegion(int x, int y, int plane) {
		// Built once so that the pathfinder and walkAlong use the same transport map.
		Map transportLinks = Walker.buildTransportLinks();
		GlobalCollisionMap globalCollisionMap = null;
		if (Static.getGlobalCollisionMap() instanceof GlobalCollisionMap) {
			globalCollisionMap = Static.getGlobalCollisionMap();
		}

		LocalCollisionMap localCollisionMap = new LocalCollisionMap(globalCollisionMap,
				false);
		Pathfinder pathfinder = new Pathfinder(localCollisionMap, transportLinks,
				List.of(Players.getLocal().getWorldLocation()), toNearestWorldPoint(new RegionPoint(x, y, plane, 10536)),
				RegionManager.avoidWilderness());
		List<WorldPoint> path = pathfinder.find();

		Walker.walkAlong(path, transportLinks);
	}

}
