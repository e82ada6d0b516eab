// Stand-in of the game client (stubs/): does the client's part to start the plug-in, plays a few ticks
// in the stand-in world, draws the overlay into target/overlay.png and stops the plug-in.
package example;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.minigame.SquirePestControl;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.api.widgets.Widget;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.events.MenuActionProcessed;
import net.unethicalite.client.Static;

/**
 * Plays four scenes against the one world that Static holds, which every call in the plug-in
 * reads, changing that world before each tick. The picture is drawn only after the last tick, so
 * it shows the overlay as the last scene left it. The plug-in is stopped last, after the overlay
 * is drawn.
 */
public class ClientExample {
    private static final Client world = Static.getClient();

    public static void main(String[] args) throws Exception {
        Injector client = Guice.createInjector();
        EventBus eventBus = client.getInstance(EventBus.class);
        PluginManager plugins = client.getInstance(PluginManager.class);

        world.getLocalPlayer().setCombatLevel(75);
        world.getLocalPlayer().setWorldLocation(new WorldPoint(2657, 2639, 0));
        world.getObjects().add(new TileObject(14315, new WorldPoint(2660, 2639, 0)));
        world.getObjects().add(new TileObject(25631, new WorldPoint(2644, 2644, 0)));
        world.getObjects().add(new TileObject(25632, new WorldPoint(2638, 2653, 0)));
        SquirePestControl plugin = plugins.start(SquirePestControl.class).getInstance(SquirePestControl.class);
        tick(eventBus, "on the dock beside the three gangplanks");

        world.getLocalPlayer().setWorldLocation(new WorldPoint(2641, 2644, 0));
        world.getWidgets().add(new Widget(407, 0, ""));
        world.getWidgets().add(new Widget(407, 5, "120"));
        tick(eventBus, "in the boat, the points widget shown (the EventBus prints what reading it throws)");

        world.getWidgets().clear();
        world.getWidgets().add(new Widget(408, 0, ""));
        world.getLocalPlayer().setWorldLocation(new RegionPoint(32, 24, 0, 10536).toWorld());
        world.getNpcs().add(new NPC("Spinner", new RegionPoint(36, 28, 0, 10536).toWorld(), "Attack"));
        world.getNpcs().add(new NPC("Brawler", new RegionPoint(33, 25, 0, 10536).toWorld(), "Attack"));
        tick(eventBus, "in a game with pests near");

        world.getNpcs().clear();
        tick(eventBus, "in a game with none left");

        BufferedImage image = new BufferedImage(300, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        for (OverlayPanel overlay : client.getInstance(OverlayManager.class).getOverlays()) {
            overlay.render(graphics);
        }
        graphics.dispose();
        File file = new File("target/overlay.png");
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
        System.out.println("overlay drawn into " + file);

        plugins.stop(plugin);
        System.out.println("stopped");
    }

    /** Posts a GameTick, then the menu actions that it queued. */
    private static void tick(EventBus eventBus, String where) {
        System.out.println("-- tick, " + where);
        eventBus.post(new GameTick());
        List<MenuActionProcessed> actions = new ArrayList<>(world.getMenuActions());
        world.getMenuActions().clear();
        actions.forEach(eventBus::post);
        System.out.println("player at " + world.getLocalPlayer().getWorldLocation());
    }
}
