// Stand-in of the game client (stubs/): a tile of the world.
package net.runelite.api.coords;

import java.util.Collection;
import java.util.List;

import lombok.Value;

import net.runelite.api.Client;
import net.runelite.api.Player;

@Value
public class WorldPoint {
    int x;
    int y;
    int plane;

    /** Tiles as the game counts them: the larger axis distance; another plane is out of reach. */
    public int distanceTo(WorldPoint other) {
        if (other.plane != plane) {
            return Integer.MAX_VALUE;
        }
        return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
    }

    public int distanceTo(Player player) {
        return distanceTo(player.getWorldLocation());
    }

    /** The stand-in world has no instances: the point itself. */
    public static Collection<WorldPoint> toLocalInstance(Client client, WorldPoint point) {
        return List.of(point);
    }
}
