// Stand-in for the Bukkit API's BukkitRunnable: a task that schedules and cancels itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private int taskId = -1;

    public void runTaskLater(Plugin plugin, long delay) {
        taskId = Bukkit.getScheduler().schedule(this, delay, 0);
    }

    public void runTaskTimer(Plugin plugin, long delay, long period) {
        taskId = Bukkit.getScheduler().schedule(this, delay, period);
    }

    public void cancel() {
        // Before scheduling this does nothing here; Bukkit throws IllegalStateException.
        Bukkit.getScheduler().cancelTask(taskId);
    }
}
