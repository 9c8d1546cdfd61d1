/*
 * Rebuilds the cached menus and then redraws those a player has open, all as one unit of work; the
 * Timer thread that fires this task touches no Bukkit state itself.
 */
package com.lorrotec.ayou.ServerJoiner.Task;

import com.lorrotec.ayou.ServerJoiner.Main;
import com.lorrotec.ayou.ServerJoiner.data.GUIHolder;
import com.lorrotec.ayou.ServerJoiner.data.ServerGUI;

import java.util.Map;
import java.util.TimerTask;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Timer task that hands each refresh to the Bukkit main thread, which owns the players and their
 * inventories; it first rebuilds every cached menu, then redraws the menus players have open.
 */
public class GUITask extends TimerTask {
    @Override
    public void run() {
        // runTask defers the work to a later server tick, so each Timer firing queues exactly one
        // main-thread run.
        Bukkit.getScheduler().runTask(Main.getInstance(), new Runnable() {
            @Override
            public void run() {
                // Cached menus are rebuilt before any open inventory is redrawn, and both loops
                // run inside the same main-thread run.
                for (Map.Entry<String ,ServerGUI> GUIentry :Main.guiMap.entrySet()) {
                    ServerGUI gui = GUIentry.getValue();
                    gui.refreshGUI();
                    Main.debugMsg("[guiTask]刷新缓存菜单.");
                }
                for(Player p: Bukkit.getServer().getOnlinePlayers()){
                    Inventory topInv = p.getOpenInventory().getTopInventory();
                    // Only inventories held by a GUIHolder belong to these menus; anything else a
                    // player has open is skipped.
                    if (topInv.getHolder() instanceof GUIHolder) {
                        GUIHolder guiHolder = (GUIHolder) topInv.getHolder();
                        boolean menu;
                        // The flag is true only when the open title equals the holder's menu title
                        // ignoring case, so a title differing only in letter case still counts;
                        // any other title gives false.
                        if (topInv.getTitle().equalsIgnoreCase(guiHolder.getGui().getTitle())) {
                            menu = true;
                        }else {
                            menu = false;
                        }
                        guiHolder.getGui().refresh(topInv, menu);
                        Main.debugMsg("[guiTask]刷新玩家已开启菜单,玩家ID:"+p.getName());
                    }
                }
            }
        });
    }
}
