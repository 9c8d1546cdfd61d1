// Stand-in for the Bukkit API's Player: titles, action bars and plug-in messages are printed as
// one line each, a plug-in message with its UTF strings decoded.
package org.bukkit.entity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class Player extends HumanEntity {
    private final Spigot spigot = new Spigot();

    public Player(String name) {
        super(name);
    }

    /**
     * Times are ignored here; Bukkit sends them.
     */
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        show("title " + title + " | " + subtitle);
    }

    /** Refused, as on a Bukkit server, unless the plug-in registered the channel as outgoing. */
    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        if (!Bukkit.getServer().getMessenger().isOutgoingChannelRegistered(source, channel)) {
            throw new IllegalArgumentException("Channel " + channel + " is not registered as outgoing");
        }
        StringBuilder text = new StringBuilder("plugin message " + channel + ":");
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
        try {
            while (in.available() > 0) text.append(' ').append(in.readUTF());
        } catch (IOException ex) {
            text.append(" (").append(message.length).append(" bytes)");
        }
        show(text.toString());
    }

    public Spigot spigot() {
        return spigot;
    }

    public class Spigot {
        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            String text = BaseComponent.toLegacyText(components);
            show((position == ChatMessageType.ACTION_BAR ? "actionbar " : "chat ") + text);
        }
    }
}
