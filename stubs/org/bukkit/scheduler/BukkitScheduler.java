// Stand-in for the Bukkit API's BukkitScheduler: async tasks run on daemon threads at once; sync
// tasks wait in a queue that the host's tick runs, 20 ticks a second. A delay of 0 means the next tick.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final ExecutorService async = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "Scheduler async");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private int lastId = 0;
    private long currentTick = 0;

    private static class Task {
        final Runnable runnable;
        final long period;
        long due;

        Task(Runnable runnable, long due, long period) {
            this.runnable = runnable;
            this.due = due;
            this.period = period;
        }
    }

    public void runTaskAsynchronously(Plugin plugin, Runnable task) {
        async.execute(task);
    }

    public void runTask(Plugin plugin, Runnable task) {
        schedule(task, 0, 0);
    }

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        // In Bukkit a period of 0 repeats every tick; here it runs once.
        return schedule(task, delay, period);
    }

    /** A period below 1 runs the task once. */
    synchronized int schedule(Runnable runnable, long delay, long period) {
        tasks.put(++lastId, new Task(runnable, currentTick + Math.max(delay, 1), period));
        return lastId;
    }

    public synchronized void cancelTask(int taskId) {
        tasks.remove(taskId);
    }

    /** The host's part: advances one tick and runs the sync tasks due by then, in the order they were scheduled. */
    public void tick() {
        ArrayList<Map.Entry<Integer, Task>> due = new ArrayList<>();
        synchronized (this) {
            currentTick++;
            for (Map.Entry<Integer, Task> entry : tasks.entrySet()) {
                if (entry.getValue().due <= currentTick) due.add(entry);
            }
        }
        for (Map.Entry<Integer, Task> entry : due) {
            Task task = entry.getValue();
            synchronized (this) {
                if (tasks.get(entry.getKey()) != task) continue;
                if (task.period < 1) tasks.remove(entry.getKey());
                else task.due += task.period;
            }
            // Exceptions escape tick here; Bukkit logs them and runs the rest.
            task.runnable.run();
        }
    }
}
