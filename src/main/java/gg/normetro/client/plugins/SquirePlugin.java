/*
 * Connects the task framework to the client's plug-in lifecycle: startUp builds each class from
 * tasks() through Guice, in the returned order, and hands the list to the shared TaskManager,
 * whose round then runs on every GameTick. shutDown hands it an empty list, so ticks that still
 * arrive run nothing; onStart and onStop come after the list is set or cleared.
 */
package gg.normetro.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskManager;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

/**
 * A client plug-in that does its work as tasks: on start-up it creates the tasks that tasks() names
 * and hands them to the TaskManager, which runs a round of them on each game tick.
 */
public abstract class SquirePlugin extends Plugin {

    @Inject
    private Injector injector;

    @Inject
    private TaskManager taskManager;

    @Inject
    private EventBus eventBus;

    @Getter
    @Setter
    private boolean paintDisabled;

    /**
     * @return the task classes, in the order they run
     */
    protected abstract Class<?>[] tasks();

    protected void onStart() {
    }

    protected void onStop() {
    }

    @Override
    protected void startUp() {
        // Each class must extend Task and be buildable by Guice, or this throws before onStart
        // runs.
        taskManager.setTasks(Arrays.stream(tasks())
                .map(type -> (Task) injector.getInstance(type))
                .collect(Collectors.toList()));
        onStart();
    }

    @Override
    protected void shutDown() {
        taskManager.setTasks(List.of());
        onStop();
    }

    /**
     * Stops the plug-in as the client would: its tasks and event subscriptions end, then onStop() runs.
     */
    public void forceStop() {
        eventBus.unregister(this);
        shutDown();
    }

    @Subscribe
    public void onTaskRound(GameTick tick) {
        taskManager.runRound();
    }
}
