/*
 * Builds anonymous tasks that log their name to ran and return a fixed result, so each round's
 * calls and their order can be asserted.
 */
package gg.normetro.client.plugins.fw;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class TaskManagerTest {

    private final List<String> ran = new ArrayList<>();

    private Task task(String name, boolean acts) {
        return new Task() {
            @Override
            public boolean run() {
                ran.add(name);
                return acts;
            }
        };
    }

    @Test
    void roundEndsAtTheFirstTaskThatActs() {
        TaskManager manager = new TaskManager();
        manager.setTasks(List.of(task("first", true), task("second", true)));
        manager.runRound();
        // Both tasks act, yet only the first runs.
        assertEquals(List.of("first"), ran);

        ran.clear();
        manager.setTasks(List.of(task("first", false), task("second", true)));
        manager.runRound();
        // A first task that does not act lets the round go on to the second.
        assertEquals(List.of("first", "second"), ran);
    }
}
