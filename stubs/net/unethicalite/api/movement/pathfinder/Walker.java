// Stand-in of the game client (stubs/): walks a path; the stand-in world has no transports.
package net.unethicalite.api.movement.pathfinder;

import java.util.List;
import java.util.Map;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.movement.Movement;

public class Walker {
    public static Map<WorldPoint, List<WorldPoint>> buildTransportLinks() {
        return Map.of();
    }

    public static void walkAlong(List<WorldPoint> path, Map<?, ?> transports) {
        Movement.walkTo(path.get(path.size() - 1));
    }
}
