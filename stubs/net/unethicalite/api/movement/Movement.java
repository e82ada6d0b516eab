// Stand-in of the game client (stubs/): the player arrives at once.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;

public class Movement {
    public static void walkTo(WorldPoint destination) {
        Players.getLocal().setWorldLocation(destination);
    }

    public static boolean shouldWalk() {
        return !Players.getLocal().isMoving();
    }
}
