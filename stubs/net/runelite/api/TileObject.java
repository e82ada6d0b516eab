// Stand-in of the game client (stubs/): an object of the stand-in world.
package net.runelite.api;

import lombok.Value;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.events.MenuActionProcessed;
import net.unethicalite.client.Static;

@Value
public class TileObject {
    int id;
    WorldPoint worldLocation;

    public void interact(String action) {
        Static.getClient().getMenuActions().add(new MenuActionProcessed(action, "object " + id));
    }
}
