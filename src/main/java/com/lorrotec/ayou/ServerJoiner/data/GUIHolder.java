/*
 * Holder attached to both inventories of a ServerGUI, so code given an open inventory can get back
 * the owning GUI and its group.
 */
package com.lorrotec.ayou.ServerJoiner.data;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class GUIHolder implements InventoryHolder {
    private ServerGUI gui;
    private String group;

    public GUIHolder(ServerGUI gui, String group) {
        this.gui = gui;
        this.group = group;
    }

    @Override
    public Inventory getInventory() {
        // This returns a new empty 54-slot inventory on each call, not either GUI inventory.
        return Bukkit.createInventory(null, 54);
    }

    public ServerGUI getGui() {
        return this.gui;
    }

    public String getGroup() {
        return this.group;
    }
}
