// Stand-in of the game client (stubs/): the local player.
package net.runelite.api;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.coords.WorldPoint;

/**
 * RuneLite's Player is an interface without these setters.
 */
@Getter
@Setter
public class Player {
    private WorldPoint worldLocation = new WorldPoint(0, 0, 0);
    private int combatLevel;
    private NPC interacting;
    private boolean moving;
}
