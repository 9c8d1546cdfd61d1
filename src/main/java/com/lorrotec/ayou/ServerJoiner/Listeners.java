/*
 * Turns clicks in the plugin's menus into actions. Every click in a GUIHolder inventory is
 * cancelled and rate-limited per player. It is then routed by raw slot and by whether the
 * inventory title matches the ServerGUI title, which marks the main view. In the room list, a
 * room's state comes from the clicked item's type and durability, compared with the Settings
 * templates. The server name comes from the item's lore.
 */
package com.lorrotec.ayou.ServerJoiner;

import com.lorrotec.ayou.ServerJoiner.data.GUIHolder;
import com.lorrotec.ayou.ServerJoiner.data.GameServer;
import com.lorrotec.ayou.ServerJoiner.data.ServerGUI;

import java.util.List;
import java.util.WeakHashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Listeners implements Listener {

	/**
	 * Per-player time before which further clicks are ignored. Weak keys let the entry of a player
	 * who has left go once the server drops that Player object.
	 */
	WeakHashMap<Player, Long> antiClickSpam = new WeakHashMap<Player, Long>();

	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = false)
	public void onClick(InventoryClickEvent event) {
		Main.debugMsg("检测到玩家点击按钮.");
		if (!(event.getInventory().getHolder() instanceof GUIHolder)) return;
		Main.debugMsg("确认为插件按钮,取消事件.");
		// The event is cancelled before any other check, so items cannot be taken out of the menu
		// even when the click is later ignored.
		event.setCancelled(true);
		Player p = (Player) event.getWhoClicked();
		Long cooldown = antiClickSpam.get(event.getWhoClicked());
		long now = System.currentTimeMillis();
		// A click is dropped while the stored time is still ahead. An accepted click sets that
		// time 500 ms on: a click at 1000 blocks clicks until 1500, and a click at 1500 passes.
		if ((cooldown != null) && (cooldown > now)) {
			Main.debugMsg("点击频率过快,忽略此次点击.");
			return;
		}
		antiClickSpam.put(p, now + 500L);

		GUIHolder gh = (GUIHolder) event.getInventory().getHolder();
		ServerGUI gui = gh.getGui();
		boolean main = event.getInventory().getTitle().equalsIgnoreCase(gui.getTitle());
		int slot = event.getRawSlot();
		ItemStack item = event.getCurrentItem();
		if (item == null) {
			Main.debugMsg("无法获取到按钮信息,返回.");
			return;
		}
		// Only raw slots 1 to 53 act. Slot 0 and slots from 54 up are ignored; in a 54-slot menu,
		// those higher slots are the player's own inventory.
		if ((slot <= 0) || (slot >= 54)) return;
		// 快速加入
		if (slot == 4) {
			if (!main) {
				gui.open(p, true);
				return;
			}
			String server = gui.getAutoJoinServer();
			if (server == null) {
				p.sendMessage(Settings.msg_no_room);
				return;
			}
			Main.send(p, server);
			return;
		}
		// 显示所有
		if ((main) && (slot == 40)) {
			gui.open(p, false);
			return;
		}
		// 显示房间
		if ((main) && (slot > 18) && (slot < 26)) {
			String server = getServer(item);
			if (server == null) return;
			Main.send(p, server);
			return;
		}
		// 所有房间列表
		if (!main) {
			if (item.getType() == Settings.offlineRoom.getType()
					&& item.getDurability() == Settings.offlineRoom.getDurability()) {
				p.sendMessage(Settings.msg_offline);
				return;
			}
			String server = getServer(item);
			if (server == null) return;
			GameServer game = Main.serverMap.get(server);
			if (game == null) return;
			// 进入可加入房间
			if (item.getType() == Settings.availableRoom.getType()
					&& item.getDurability() == Settings.availableRoom.getDurability()) {
				// The live counts in Main.serverMap decide, so an item showing an available room
				// is still refused when the server is full.
				if (game.getPlayersOnline() >= game.getMaxPlayers()) {
					p.sendMessage(Settings.msg_full_room);
					return;
				}
				Main.send(p, server);
			}
			// 禁止进入游戏中的房间
			if (item.getType() == Settings.gamingRoom.getType()
					&& item.getDurability() == Settings.gamingRoom.getDurability()) {
				p.sendMessage(Settings.msg_in_game);
			}
		}
	}

	/**
	 * Returns the fourth lore line with its first §7 removed, so "§7lobby1" gives "lobby1". It
	 * returns null when the item has no meta, no lore or fewer than four lines.
	 */
	private String getServer(ItemStack item) {
		if (!item.hasItemMeta()) return null;
		ItemMeta meta = item.getItemMeta();
		if (!meta.hasLore()) return null;
		List<String> lore = meta.getLore();
		if ((lore == null) || (lore.size() < 4)) return null;
		String server = lore.get(3);
		server = server.replaceFirst("§7", "");
		return server;
	}
}
