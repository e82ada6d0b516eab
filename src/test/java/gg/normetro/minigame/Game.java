package gg.normetro.minigame;

import com.google.inject.Guice;
import com.google.inject.Injector;

import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.Player;
import net.runelite.api.events.GameTick;
import net.runelite.api.widgets.Widget;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.api.events.MenuActionProcessed;
import net.unethicalite.client.Static;

/**
 * The plug-in, loaded and started by the client stand-in in a fresh world.
 */
public class Game {
    public final Client world = new Client();
    public final Injector client = Guice.createInjector();
    public final EventBus eventBus = client.getInstance(EventBus.class);
    public final PluginManager plugins = client.getInstance(PluginManager.class);
    public final Injector injector;
    public final SquirePestControl plugin;

    public Game() throws Exception {
        // Set before start, since Static is global and the stub interactions queue their menu
        // actions through it; each new Game replaces the previous world.
        Static.setClient(world);
        injector = plugins.start(SquirePestControl.class);
        plugin = injector.getInstance(SquirePestControl.class);
    }

    public Player player() {
        return world.getLocalPlayer();
    }

    public void show(int group, int child, String text) {
        world.getWidgets().add(new Widget(group, child, text));
    }

    public List<OverlayPanel> overlays() {
        return client.getInstance(OverlayManager.class).getOverlays();
    }

    /**
     * Posts a GameTick and returns the menu actions that it queued.
     */
    public List<MenuActionProcessed> tick() {
        // Clearing first limits the result to this tick, and the copy keeps it from changing on
        // later ticks.
        world.getMenuActions().clear();
        eventBus.post(new GameTick());
        return List.copyOf(world.getMenuActions());
    }
}
