// Stand-in of the game client (stubs/): a plain tile-by-tile path, with no collision or transports.
package net.unethicalite.api.movement.pathfinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.runelite.api.coords.WorldPoint;

/**
 * Steps diagonally from only the first start to the target, ignoring avoidWilderness, unlike the
 * library's multi-start search.
 */
public class Pathfinder {
    private final WorldPoint start;
    private final WorldPoint target;

    public Pathfinder(CollisionMap map, Map<?, ?> transports, List<WorldPoint> starts, WorldPoint target,
            boolean avoidWilderness) {
        this.start = starts.get(0);
        this.target = target;
    }

    public List<WorldPoint> find() {
        List<WorldPoint> path = new ArrayList<>(List.of(start));
        for (WorldPoint at = start; !at.equals(target); path.add(at)) {
            at = new WorldPoint(at.getX() + Integer.signum(target.getX() - at.getX()),
                    at.getY() + Integer.signum(target.getY() - at.getY()), target.getPlane());
        }
        return path;
    }
}
