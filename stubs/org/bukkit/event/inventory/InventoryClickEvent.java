// Stand-in for the Bukkit API's InventoryClickEvent: a click on a raw slot of the open view, whose
// top inventory slots come first; a slot past them holds nothing of this view.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
    private final HumanEntity whoClicked;
    private final Inventory inventory;
    private final int rawSlot;
    private final ItemStack currentItem;
    private boolean cancelled;

    public InventoryClickEvent(HumanEntity whoClicked, int rawSlot) {
        this.whoClicked = whoClicked;
        this.inventory = whoClicked.getOpenInventory().getTopInventory();
        this.rawSlot = rawSlot;
        ItemStack[] contents = inventory.getContents();
        this.currentItem = rawSlot >= 0 && rawSlot < contents.length ? contents[rawSlot] : null;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public ItemStack getCurrentItem() {
        return currentItem;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
