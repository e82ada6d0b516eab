// Stand-in of the game client (stubs/): one small game world, not the game.
package net.runelite.api;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import net.runelite.api.widgets.Widget;
import net.unethicalite.api.events.MenuActionProcessed;

@Getter
public class Client {
    private final Player localPlayer = new Player();
    private final List<NPC> npcs = new ArrayList<>();
    /**
     * RuneLite's Client has no object list; objects sit on scene tiles.
     */
    private final List<TileObject> objects = new ArrayList<>();
    private final List<Widget> widgets = new ArrayList<>();
    /** Menu actions that interactions queued, for the client to post. */
    private final List<MenuActionProcessed> menuActions = new ArrayList<>();
    private int baseX;
    private int baseY;
    private int plane;
}
