/*
 * Repeating task that shows a player the matching-queue notice in the action bar once per run,
 * then cancels itself after fifteen runs.
 */
package com.lorrotec.ayou.ServerJoiner.data;

import com.lorrotec.ayou.ServerJoiner.TitleActionApi.ActionBar;

import java.lang.reflect.InvocationTargetException;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

class ActionBarTask extends BukkitRunnable
{
  int ticks = 0;
  private final Player player;

  ActionBarTask(MatchTask matchTask, Player p) {
    this.player = p;
  }
  public void run() {
    try {
      // With the 20-tick period MatchTask uses, runs 1 to 15 show the message for about fifteen
      // seconds, and run 16 cancels the task.
      this.ticks += 1;
      // Show the queue message for 15 runs, then stop
      if (this.ticks <= 15)
      {
        ActionBar.send(this.player, "§a§l你已加入房间自动匹配队列...");
      }
      else
      {
        cancel();
      }
    } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | InstantiationException e) {
      e.printStackTrace();
    }
  }
}
