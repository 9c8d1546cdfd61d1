/*
 * Reloads the wait-title frames into Vars: both lists are emptied, then only the title list is
 * refilled from Config.getWaitTitle with & colour codes turned into § codes, so the subtitle list
 * stays empty.
 */
package com.lorrotec.ayou.ServerJoiner.TitleActionApi;

import com.lorrotec.ayou.ServerJoiner.Main;

import java.util.List;

import org.bukkit.ChatColor;

public class AnnouncerTitle {

    public Main main;
    public static int room = 0;
    public static int waitplayer = 0;

    public AnnouncerTitle(Main pl) {
        this.main = pl;
    }

    public static void loadMessage(Main plugin) {
        Vars.Wait_subtitleMessages.clear();
        Vars.Wait_titleMessages.clear();
        List<String> WaitTitle = Config.getWaitTitle(plugin);
        for (int i = 0; i < WaitTitle.size(); i++) {
            String jtitle = WaitTitle.get(i);
            Vars.Wait_titleMessages.add(ChatColor.translateAlternateColorCodes('&', jtitle));
        }
    }

}
