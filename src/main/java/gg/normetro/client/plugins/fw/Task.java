package gg.normetro.client.plugins.fw;

/**
 * One step of a plug-in's work, run in order with the others by the TaskManager.
 */
public abstract class Task {

    /**
     * @return true when the task acted, which ends the round
     */
    public abstract boolean run();
}
