// Stand-in of the Bukkit API, not the real one: only the members this project calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** The server's clock, counted in ticks (20 a second), and the tasks due at later ticks. */
public class BukkitScheduler {

    private record Task(long due, Runnable runnable) {
    }

    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;
    private int lastId;

    /** Runs the task on the server's main thread once delay ticks have passed. */
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        tasks.add(new Task(currentTick + delay, task));
        return ++lastId;
    }

    /** Called by the server's main thread: lets that many ticks pass, running each task when due. */
    public void advance(long ticks) {
        for (long i = 0; i < ticks; i++) {
            currentTick++;
            List<Task> due = new ArrayList<>();
            tasks.removeIf(task -> task.due() <= currentTick && due.add(task));
            due.forEach(task -> task.runnable().run());
        }
    }
}
