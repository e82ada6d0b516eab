// Stand-in of the game client (stubs/): an NPC can be interacted with within one tile.
package net.unethicalite.api.movement;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.Players;

public class Reachable {
    public static boolean isInteractable(NPC npc) {
        return npc.getWorldLocation().distanceTo(Players.getLocal()) <= 1;
    }
}
