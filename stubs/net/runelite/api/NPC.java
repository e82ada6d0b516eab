// Stand-in of the game client (stubs/): an NPC of the stand-in world.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.events.MenuActionProcessed;
import net.unethicalite.client.Static;

@Getter
@Setter
public class NPC {
    private final String name;
    private final WorldPoint worldLocation;
    private final List<String> actions;
    private boolean dead;

    public NPC(String name, WorldPoint worldLocation, String... actions) {
        this.name = name;
        this.worldLocation = worldLocation;
        this.actions = List.of(actions);
    }

    public boolean hasAction(String... options) {
        return Arrays.stream(options).anyMatch(actions::contains);
    }

    public void interact(String action) {
        Static.getClient().getMenuActions().add(new MenuActionProcessed(action, name));
        // Sets the target at once; in the game the player's interacting changes only after the
        // server responds.
        Players.getLocal().setInteracting(this);
    }
}
