// Stand-in of the game client (stubs/): the NPCs of the stand-in world.
package net.unethicalite.api.entities;

import java.util.List;

import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public class NPCs {
    public static List<NPC> getAll() {
        return Static.getClient().getNpcs();
    }
}
