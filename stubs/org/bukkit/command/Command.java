// Stand-in for the Bukkit API's Command: the plug-in only receives it, so it holds nothing here.
package org.bukkit.command;

public class Command {
}
