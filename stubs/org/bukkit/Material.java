// Stand-in for the Bukkit API's Material: the item types the plug-in uses.
package org.bukkit;

public enum Material {
    WOOL, BED
}
