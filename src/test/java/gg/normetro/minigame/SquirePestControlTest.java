/*
 * Tests the whole plug-in through Game: what start-up wires (tasks in order, one InfoBox overlay,
 * start time, config), how widget 407's child 5 and a count of 4000 act on the counters and on
 * stopping, the printing of menu actions, the overlay's lines, and what stopping undoes.
 */
package gg.normetro.minigame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.boat.task.AttackTask;
import app.boat.task.EnterBoatTask;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.minigame.overlay.InfoBox;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.stream.Collectors;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.events.MenuActionProcessed;

import org.junit.jupiter.api.Test;

class SquirePestControlTest {

    /**
     * Level 40 and the NOVICE gangplank give EnterBoatTask something to cross, so an empty tick
     * afterwards shows that the tasks no longer run.
     */
    private static void dockWithGangplank(Game game) {
        game.player().setCombatLevel(40);
        game.world.getObjects().add(new TileObject(14315, new WorldPoint(1, 0, 0)));
    }

    @Test
    void startCreatesTheTasksAddsTheOverlayAndProvidesTheConfig() throws Exception {
        Game game = new Game();
        List<Class<?>> tasks = game.injector.getInstance(TaskManager.class).getTasks().stream()
                .map(Object::getClass).collect(Collectors.toList());
        assertEquals(List.of(EnterBoatTask.class, AttackTask.class), tasks);
        assertEquals(1, game.overlays().size());
        assertInstanceOf(InfoBox.class, game.overlays().get(0));
        assertNotNull(game.plugin.getStarted());
        assertEquals(0, game.plugin.getPestCount());
        assertNotNull(game.injector.getInstance(SquirePestControlConfig.class));
    }

    @Test
    void pointsAt4000StopThePluginAndAnAbsentOrEmptyWidgetChangesNothing() throws Exception {
        Game game = new Game();
        game.plugin.setPestCount(5);
        game.plugin.setPreviousCount(7);
        game.plugin.setDelta(3);
        // The first tick has no widget 407 child 5, the second shows it with empty text; neither
        // changes the counters set above.
        game.tick();
        game.show(407, 5, "");
        game.tick();
        assertEquals(List.of(5, 7, 3),
                List.of(game.plugin.getPestCount(), game.plugin.getPreviousCount(), game.plugin.getDelta()));

        dockWithGangplank(game);
        // A count of 4000 stops the plug-in within that same tick: although a gangplank is near,
        // no crossing is queued and the overlay is gone.
        game.plugin.setPestCount(4000);
        assertTrue(game.tick().isEmpty());
        assertTrue(game.overlays().isEmpty());
        assertTrue(game.tick().isEmpty());
    }

    @Test
    void eachMenuActionIsPrinted() throws Exception {
        Game game = new Game();
        MenuActionProcessed action = new MenuActionProcessed("Walk here", "");
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush puts the text in the buffer at once; stdout is restored in finally even if
        // posting throws.
        System.setOut(new PrintStream(printed, true));
        try {
            game.eventBus.post(action);
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains(action.toString()));
    }

    @Test
    void overlayDrawsTheTitleAndFourLinesUnlessPaintIsOff() throws Exception {
        Game game = new Game();
        // started has a getter but no setter, so it is set by reflection to an hour ago, making
        // the elapsed-time line read 1:00:00.
        Field started = SquirePestControl.class.getDeclaredField("started");
        started.setAccessible(true);
        started.set(game.plugin, Instant.now().minus(Duration.ofHours(1)));
        game.plugin.setPreviousCount(120);
        game.plugin.setDelta(30);
        InfoBox infoBox = (InfoBox) game.overlays().get(0);
        var graphics = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB).createGraphics();

        infoBox.render(graphics);
        List<String> lines = infoBox.getLastFrame();
        assertEquals(5, lines.size());
        assertTrue(lines.get(1).endsWith(" 1:00:00"));
        assertTrue(lines.get(2).endsWith(" 120"));
        assertTrue(lines.get(3).endsWith(" 30"));
        // Accepts 29 or 30, since the value depends on time that passes after started is set; the
        // message shows the line on failure.
        assertTrue(lines.get(4).matches(".* (29|30)"), lines.get(4));

        game.plugin.setPaintDisabled(true);
        // The flag is set on the plug-in after the InfoBox was added, so the overlay reads it at
        // each render.
        assertNull(infoBox.render(graphics));
    }

    @Test
    void stopRemovesTheOverlayAndEndsTheTasks() throws Exception {
        Game game = new Game();
        dockWithGangplank(game);
        // Stopped through the stub PluginManager, as the client would: unregistered, then shut
        // down.
        game.plugins.stop(game.plugin);
        assertTrue(game.overlays().isEmpty());
        assertTrue(game.tick().isEmpty());
    }
}
