/*
 * Plugin entry point that holds the shared static maps, which Settings fills from the config and
 * Commands and Listeners read. onEnable wires config, tasks, messages, the sj command, the
 * BungeeCord channel and the click listener, and onDisable cancels the tasks. send moves a player
 * to another server through BungeeCord, and ping reports one server's status as a comma-separated
 * string.
 */
package com.lorrotec.ayou.ServerJoiner;

import com.lorrotec.ayou.ServerJoiner.Status.ServerListPing;
import com.lorrotec.ayou.ServerJoiner.Task.TaskManager;
import com.lorrotec.ayou.ServerJoiner.TitleActionApi.AnnouncerTitle;
import com.lorrotec.ayou.ServerJoiner.data.GameServer;
import com.lorrotec.ayou.ServerJoiner.data.ServerGUI;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	private static Main instance;

	public static HashMap<String, GameServer> serverMap = new HashMap<String, GameServer>();
	public static HashMap<String, List<String>> serverGroup = new HashMap<String, List<String>>();
	public static HashMap<String, ServerGUI> guiMap = new HashMap<String, ServerGUI>();
	public static ServerListPing ping = new ServerListPing();
	
	@Override
	public void onEnable()
	{
		// This is set first because Settings.init and the static helpers reach the plugin through
		// getInstance.
		instance = this;
		Settings.init();
		TaskManager.init();
		AnnouncerTitle.loadMessage(this);
		getCommand("sj").setExecutor(new Commands());
		// Bukkit sends plugin messages only on registered outgoing channels, so send depends on
		// this line.
		getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		getServer().getPluginManager().registerEvents(new Listeners(), this);
		this.getServer().getConsoleSender().sendMessage(msg("&e[&aServerJoiner&e] &b插件已加载."));
	}
	
	@Override
	public void onDisable()
	{
		TaskManager.cancelAllTask();
	}

	public static Main getInstance()
	{
		return instance;
	}

	public static String msg(String msg)
	{
		// Every '&' becomes '§', so "&e" becomes the colour code "§e". A literal '&' is converted
		// too.
		return msg.replace('&', '§');
	}

	public static boolean send(Player player, String server)
	{
		try
		{
			if (server.length() == 0) return false;
			ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(byteArray);
			// The payload is the "Connect" subchannel followed by the target name, both as
			// length-prefixed modified UTF-8. Any exception is logged, and the method returns
			// false.
			out.writeUTF("Connect");
			out.writeUTF(server);
			player.sendPluginMessage(Main.getInstance(), "BungeeCord", byteArray.toByteArray());
			return true;
		}
		catch (Exception ex)
		{
			Main.getInstance().getLogger().info(ex.getMessage());
		}
		return false;
	}

	public static void debugMsg(String msg) {
		if (Settings.debug) Main.getInstance().getLogger().info(msg);
	}
	
	public String ping(String address,int port)
	{
		String online = "false";//online or not
		String players = "NULL";//online player
		String maxplayers = "NULL";//max player
		String motd = "NULL";//motd
		GameServer server = new GameServer();
		server.setAddress(new InetSocketAddress(address, port));
		// updateStatus fills the temporary GameServer in place. A success gives a result like
		// "true,3,16,motd"; a failure gives the fixed "off , null , null , null".
		boolean response = ping.updateStatus(server);
		if (response)
		{
			players = String.valueOf(server.getPlayersOnline());
			maxplayers = String.valueOf(server.getMaxPlayers());
			motd = server.getMotd();
			online = "true";
		}
		else
		{
			return "off , null , null , null";
		}
		return online+","+players+","+maxplayers+","+motd;
	}

}
