/*
 * Shows a chat line in a player's action bar through the Spigot chat API.
 */
package com.lorrotec.ayou.ServerJoiner.TitleActionApi;

import java.lang.reflect.InvocationTargetException;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

public class ActionBar
{
    /**
     * Shows the text, colour codes included, above the player's hot bar.
     */
    public static void send(Player player, String message)
            throws IllegalAccessException, IllegalArgumentException, InvocationTargetException, InstantiationException
    {
        // fromLegacyText splits the text at its § codes into styled components, which the
        // action-bar position then shows.
        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(message));
    }
}
