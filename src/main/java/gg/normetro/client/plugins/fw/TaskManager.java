/*
 * setTasks replaces the whole list, and every later round reads that list.
 */
package gg.normetro.client.plugins.fw;

import com.google.inject.Singleton;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Holds the running plug-in's tasks and runs them in order, a round at a time.
 */
@Singleton
public class TaskManager {

    @Getter
    @Setter
    private List<Task> tasks = List.of();

    /**
     * Runs the tasks in order; the round ends at the first task that acts.
     */
    public void runRound() {
        // anyMatch stops at the first task returning true, so the tasks after it skip that round;
        // an empty list runs none.
        tasks.stream().anyMatch(Task::run);
    }
}
