// Stand-in for the Bukkit API's ItemStack: getItemMeta hands out a copy, and clone copies the meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Unlike Bukkit, getItemMeta gives a fresh meta even for AIR, where Bukkit gives null, and
 * setItemMeta always returns true.
 */
public class ItemStack implements Cloneable {
    private Material type;
    private short durability;
    private int amount = 1;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    public ItemMeta getItemMeta() {
        return meta == null ? new ItemMeta() : meta.clone();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : itemMeta.clone();
        return true;
    }

    @Override
    public ItemStack clone() {
        try {
            ItemStack copy = (ItemStack) super.clone();
            copy.meta = meta == null ? null : meta.clone();
            return copy;
        } catch (CloneNotSupportedException ex) {
            throw new AssertionError(ex);
        }
    }

    /** type:durability, amount, then the name and lore lines when there is a meta. */
    @Override
    public String toString() {
        String text = type + ":" + durability + " x" + amount;
        if (meta == null) return text;
        return text + " " + meta.getDisplayName() + (meta.hasLore() ? " " + meta.getLore() : "");
    }
}
