// Stand-in for the Bukkit API's Plugin: only a marker here, since the plug-in calls none of its members.
package org.bukkit.plugin;

public interface Plugin {
}
