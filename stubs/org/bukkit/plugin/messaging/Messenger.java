// Stand-in for the Bukkit API's Messenger: the channels a plug-in may send plug-in messages on.
package org.bukkit.plugin.messaging;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.plugin.Plugin;

public class Messenger {
    private final Set<String> outgoing = ConcurrentHashMap.newKeySet();

    public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
        outgoing.add(channel);
    }

    public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
        // Ignores plugin; Bukkit checks the channel for that plugin only.
        return outgoing.contains(channel);
    }
}
