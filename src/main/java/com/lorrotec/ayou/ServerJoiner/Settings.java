/*
 * Loads config.yml into static settings and prepares template items. init needs Main's instance
 * already set. It writes the default config only if none exists, reloads it, and reads messages,
 * delays and the debug flag. It then registers every server of every group into Main's maps and
 * styles the templates last. Listeners tells room states apart only by type and durability against
 * availableRoom, gamingRoom and offlineRoom.
 */
package com.lorrotec.ayou.ServerJoiner;

import com.lorrotec.ayou.ServerJoiner.data.GameServer;
import com.lorrotec.ayou.ServerJoiner.data.ServerGUI;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Settings
{
	private static FileConfiguration config;
	public static HashMap<String, String> Servers = new HashMap<String, String>();
	public static HashMap<String, String> titleMap = new HashMap<String, String>();
	public static boolean debug = false;
	public static Long ping_delay;
	public static Integer time_out;
	public static String motd_waiting;
	public static long gui_delay;
	public static String msg_no_room;
	public static String msg_full_room;
	public static String msg_in_game;
	public static String msg_offline;

	/**
	 * These fields are final, but only the reference is fixed: setupMenuItem changes each item's
	 * type, durability and name in place.
	 */
	public static final ItemStack availableRoom = new ItemStack(Material.WOOL);
	public static final ItemStack gamingRoom = new ItemStack(Material.WOOL);
	public static final ItemStack offlineRoom = new ItemStack(Material.WOOL);
	public static final ItemStack listAll = new ItemStack(Material.WOOL);
	public static final ItemStack autoJoin = new ItemStack(Material.WOOL);
	public static final ItemStack backMain = new ItemStack(Material.BED);

	public static void init()
	{
		SavedefConfig();
		config = Main.getInstance().getConfig();
		loadConfig();
		setupMenuItem();
	}

	public static void setupMenuItem()
	{
		availableRoom.setType(Material.WOOL);
		availableRoom.setDurability((short) 5);
		gamingRoom.setType(Material.WOOL);
		gamingRoom.setDurability((short) 1);
		offlineRoom.setType(Material.WOOL);
		offlineRoom.setDurability((short)14);
		listAll.setType(Material.WOOL);
		listAll.setDurability((short) 1);
		ItemMeta listMeta = listAll.getItemMeta();
		listMeta.setDisplayName(Main.msg("&b&l显示所有房间"));
		listAll.setItemMeta(listMeta);
		autoJoin.setType(Material.WOOL);
		autoJoin.setDurability((short) 9);
		ItemMeta autoMeta = autoJoin.getItemMeta();
		autoMeta.setDisplayName(Main.msg("&a&l快速加入"));
		autoJoin.setItemMeta(autoMeta);
		backMain.setType(Material.BED);
		ItemMeta backMeta = backMain.getItemMeta();
		backMeta.setDisplayName(Main.msg("&a&l点击返回"));
		backMain.setItemMeta(backMeta);
	}

	private static void loadConfig()
	{
		ping_delay = config.getLong("ping_delay");
		gui_delay = config.getLong("gui_delay");
		time_out = config.getInt("time_out");
		motd_waiting = Main.msg(config.getString("motd_waiting"));
		debug = config.getBoolean("debug");
		msg_no_room = Main.msg(config.getString("message.no_room"));
		msg_full_room = Main.msg(config.getString("message.full_room"));
		msg_in_game = Main.msg(config.getString("message.in_game"));
		msg_offline = Main.msg(config.getString("message.offline"));
		// getConfigurationSection returns null when GuiTitle or ServerGroups is absent, so init
		// then fails with an exception.
		for (String group : config.getConfigurationSection("GuiTitle").getKeys(false))
		{
			String title = Main.msg(config.getString("GuiTitle." + group));
			titleMap.put(group, title);
		}
		for (String group : config.getConfigurationSection("ServerGroups").getKeys(false))
		{
			List<String> grouplist = new ArrayList<String>();
			// Each group is a section mapping server names to "host:port", so "host:25566" gives a
			// GameServer on port 25566. A value without ':' or with a non-numeric port throws, and
			// InetSocketAddress rejects ports outside 0 to 65535.
			for (String server : config.getConfigurationSection("ServerGroups." + group).getKeys(false))
			{
				String address = config.getString("ServerGroups." + group + "." + server);
				String[] parts = address.split(":");
				GameServer game = new GameServer();
				game.setAddress(new InetSocketAddress(parts[0], Integer.parseInt(parts[1])));
				// DisplayName is keyed by server name, not group. Without an entry, the raw server
				// name is shown.
				if (config.isSet("DisplayName." + server)) game.setDisplayname(Main
						.msg(config.getString("DisplayName." + server)));
				else
					game.setDisplayname(server);
				game.setName(server);
				// serverMap is keyed by server name alone. A name listed in two groups keeps only
				// the later GameServer, while both group lists still contain the name.
				Main.serverMap.put(server, game);
				grouplist.add(server);
			}
			Main.serverGroup.put(group, grouplist);
			Main.guiMap.put(group, new ServerGUI(group));
		}
	}

	private static void SavedefConfig()
	{
		// saveResource with replace false leaves an existing config.yml untouched, and
		// reloadConfig then rereads the file from disk.
		Main.getInstance().saveResource("config.yml", false);
		Main.getInstance().reloadConfig();
	}
}
