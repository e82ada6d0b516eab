// Stand-in of the game client (stubs/): reaches the stand-in world.
package net.unethicalite.client;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.Client;
import net.unethicalite.api.movement.pathfinder.GlobalCollisionMap;

public class Static {
    @Getter
    @Setter
    private static Client client = new Client();

    @Getter
    private static final GlobalCollisionMap globalCollisionMap = new GlobalCollisionMap();
}
