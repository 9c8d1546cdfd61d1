/*
 * Final step of auto-join: it clears the title, tells the player a room was found, sends them to
 * the chosen server and removes the queue state that CAutoJoinServer set up.
 */
package com.lorrotec.ayou.ServerJoiner.data;

import com.lorrotec.ayou.ServerJoiner.Commands;
import com.lorrotec.ayou.ServerJoiner.Main;
import com.lorrotec.ayou.ServerJoiner.TitleActionApi.ActionBar;
import com.lorrotec.ayou.ServerJoiner.TitleActionApi.TitleBarAPI;

import java.lang.reflect.InvocationTargetException;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

class ConnectTask extends BukkitRunnable
{
  private final Player player;
  private final String server;

  ConnectTask(QueueTask queueTask, Player p, String server)
  {
    this.player = p;
    this.server = server;
  }
  
  public void run() {
    TitleBarAPI.sendTitle(this.player, 0, 1, 0, "§f ", "§f  ", Main.getInstance());
    try {
      ActionBar.send(this.player,"§a§l房间已找到,正在进入房间");
    }catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | InstantiationException e) {
      e.printStackTrace();
    }
    Main.send(this.player, this.server); 
    // This undoes the increment and the map entry made in ServerGUI.CAutoJoinServer, so the
    // waiting count drops once the player is sent.
    Commands.waitplayer -=1;
    Commands.number.remove(this.player);
    // The task is scheduled as a timer, so cancelling here makes it run only once.
    cancel();
  }
}
