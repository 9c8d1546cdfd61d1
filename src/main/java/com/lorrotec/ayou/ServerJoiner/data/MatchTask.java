/*
 * Starts the action-bar notice at once. While the player's state in Commands.number is still 0, it
 * also schedules QueueTask randNum seconds later, which is 100 to 180 ticks for randNum 5 to 9.
 */
package com.lorrotec.ayou.ServerJoiner.data;

import com.lorrotec.ayou.ServerJoiner.Commands;
import com.lorrotec.ayou.ServerJoiner.Main;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

class MatchTask extends BukkitRunnable
{
	private final Player player;
	private final int randNum;
	private final String server;

	MatchTask(Player player, int randNum, String server) {
		this.player = player;
		this.randNum = randNum;
		this.server = server;
	}

	@Override
	public void run() {
		new ActionBarTask(this, this.player).runTaskTimer(Main.getInstance(), 0L, 20L);
		if(Commands.number.get(this.player) == 0){
			new QueueTask(this,this.player,this.server).runTaskLater(Main.getInstance(), 20L * this.randNum);

		}
	}
}
