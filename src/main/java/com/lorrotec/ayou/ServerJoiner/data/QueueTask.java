/*
 * Runs after the random wait: it sets the player's state in Commands.number to 1 and starts
 * ConnectTask one second later, which moves the player on.
 */
package com.lorrotec.ayou.ServerJoiner.data;

import com.lorrotec.ayou.ServerJoiner.Commands;
import com.lorrotec.ayou.ServerJoiner.Main;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

class QueueTask extends BukkitRunnable
{
  private final Player player;
  private final String server;

  QueueTask(MatchTask matchTask, Player p, String server)
  {
    this.player = p;
    this.server = server;
  }
  
  public void run() {
    Commands.number.put(this.player, 1);
    if(Commands.number.get(this.player) == 1){
      new ConnectTask(this, this.player, this.server).runTaskTimer(Main.getInstance(),20L,20L);
    }
  }
}
