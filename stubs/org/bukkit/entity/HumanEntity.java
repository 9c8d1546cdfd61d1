// Stand-in for the Bukkit API's HumanEntity: the inventory a player has open. With no menu open,
// the top inventory is the player's own crafting grid, which belongs to no plug-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class HumanEntity extends CommandSender {
    private InventoryView openInventory = new InventoryView(new Inventory(null, 5, "Crafting"));

    public HumanEntity(String name) {
        super(name, false);
    }

    public InventoryView getOpenInventory() {
        return openInventory;
    }

    /** Prints the title, then one line for each filled slot. */
    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(inventory);
        show("inventory " + inventory.getTitle());
        ItemStack[] contents = inventory.getContents();
        for (int slot = 0; slot < contents.length; slot++) {
            if (contents[slot] != null) show("  slot " + slot + ": " + contents[slot]);
        }
        return openInventory;
    }
}
