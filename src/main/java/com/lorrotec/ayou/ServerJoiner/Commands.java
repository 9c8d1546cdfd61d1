/*
 * Executes the sj command by its first argument: open and all show a group's menu, autojoin and
 * fastjoin move the sender toward a server of the group, and copen opens a menu for a named
 * player. Each branch needs its exact argument count, a group known to Main.serverGroup and its
 * own permission, and otherwise does nothing. Every path returns true.
 */
package com.lorrotec.ayou.ServerJoiner;

import com.lorrotec.ayou.ServerJoiner.data.ServerGUI;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor
{
	public static HashMap<Player, Integer> number = new HashMap<Player, Integer>();
	public static int waitplayer = 0;
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (args.length == 0) return true;
		// This branch is handled before the player-only guard so the console can run it. The third
		// argument names the player whose menu opens.
		if (args[0].equalsIgnoreCase("copen")) {//后台控制台打开高级gui.
			if (args.length == 3) {
				if (!Main.serverGroup.containsKey(args[1])) return true;
				if (!(sender.isOp() || sender.hasPermission("serverjoiner.copen"))) return true;
				Player player = Bukkit.getPlayer(args[2]);
				Main.guiMap.get(args[1]).open(player, false);
			}
		}
		if (!(sender instanceof Player)) return true;
		Player p = (Player)sender;
		if (args[0].equalsIgnoreCase("open")) {//指令打开gui
			if (args.length == 2) {
				if (!Main.serverGroup.containsKey(args[1])) return true;
				if (!sender.hasPermission("serverjoiner.open")) return true;
				Main.guiMap.get(args[1]).open(p, true);
			}
		}
		if (args[0].equalsIgnoreCase("autojoin")){//指令自动加入服务器
			if (args.length == 2) {
				if (!Main.serverGroup.containsKey(args[1])) return true;
				if (!sender.hasPermission("serverjoiner.autojoin")) return true;
				ServerGUI gui = Main.guiMap.get(args[1]);
				// Both join branches stop with msg_no_room when the group has no auto-join server.
				// After that, autojoin passes the group's idle room to ServerGUI.CAutoJoinServer,
				// while fastjoin sends the player at once.
				String server = gui.getAutoJoinServer();
				if (server == null) {
					p.sendMessage(Settings.msg_no_room);
					return true;
				} 
				int room = gui.getIdleServer();
				ServerGUI.CAutoJoinServer(p, room, server);
			}
		}
		if (args[0].equalsIgnoreCase("fastjoin")){
			if (args.length == 2) {//指令快速自动加入服务器
				if (!Main.serverGroup.containsKey(args[1])) return true;
				if (!sender.hasPermission("serverjoiner.fastjoin")) return true;
				ServerGUI gui = Main.guiMap.get(args[1]);
				String server = gui.getAutoJoinServer();
				if (server == null) {
					p.sendMessage(Settings.msg_no_room);
					return true;
				}
				Main.send(p, server);
			}
		}
		if (args[0].equalsIgnoreCase("all")){
			if (args.length == 2) {//显示所有房间.
				if (!Main.serverGroup.containsKey(args[1])) return true;
				if (!sender.hasPermission("serverjoiner.all")) return true;
				ServerGUI gui = Main.guiMap.get(args[1]);
				gui.open(p, false);
			}
		}
		return true;
	}

}
