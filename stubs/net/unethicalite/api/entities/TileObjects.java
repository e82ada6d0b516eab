// Stand-in of the game client (stubs/): the objects of the stand-in world.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;

import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

public class TileObjects {
    /** The object of one of these ids nearest to the player, or null. */
    public static TileObject getNearest(int... ids) {
        return Static.getClient().getObjects().stream()
                .filter(object -> Arrays.stream(ids).anyMatch(id -> id == object.getId()))
                .min(Comparator.comparingInt(object -> object.getWorldLocation().distanceTo(Players.getLocal())))
                .orElse(null);
    }
}
