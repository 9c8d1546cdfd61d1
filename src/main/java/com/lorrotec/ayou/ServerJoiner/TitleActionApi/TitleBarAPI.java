package com.lorrotec.ayou.ServerJoiner.TitleActionApi;

import com.lorrotec.ayou.ServerJoiner.Main;

import org.bukkit.entity.Player;

public class TitleBarAPI
{
    /**
     * Times are in ticks, as the Bukkit API takes them.
     */
    public static void sendTitle(Player player, int fadeIn, int stay, int fadeOut, String title, String subtitle, Main plugin)
    {
        // Bukkit takes the texts before the times, unlike this method's parameter order.
        player.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
    }
}
