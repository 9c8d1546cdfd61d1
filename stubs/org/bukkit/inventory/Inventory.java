// Stand-in for the Bukkit API's Inventory: a titled row of slots and the holder it belongs to.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
    private final InventoryHolder holder;
    private final String title;
    private final ItemStack[] items;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        this.items = new ItemStack[size];
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack[] getContents() {
        return items.clone();
    }

    /** Slots past the given array are emptied. */
    public void setContents(ItemStack[] contents) {
        // Extra items are dropped; Bukkit throws when given too many.
        for (int slot = 0; slot < items.length; slot++) {
            items[slot] = slot < contents.length ? contents[slot] : null;
        }
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    public void clear() {
        Arrays.fill(items, null);
    }
}
