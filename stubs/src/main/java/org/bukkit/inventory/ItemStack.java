// Stand-in for the Bukkit API, not Bukkit: only what Drinks++ and this stand-in's server call.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.material.MaterialData;

public class ItemStack {
    private final Material type;
    private short durability;
    private ItemMeta meta;

    public ItemStack (Material type) {
        this.type = type;
        meta = type == Material.POTION ? new PotionMeta() : new ItemMeta();
    }

    public ItemStack (ItemStack stack) {
        type = stack.type;
        durability = stack.durability;
        meta = stack.meta.clone();
    }

    public Material getType () {
        return type;
    }

    public void setDurability (short durability) {
        this.durability = durability;
    }

    public MaterialData getData () {
        return new MaterialData(type, (byte) durability);
    }

    public ItemMeta getItemMeta () {
        return meta.clone();
    }

    /**
     * Always gives true here, with no check that the meta suits the material, unlike Bukkit.
     */
    public boolean setItemMeta (ItemMeta meta) {
        this.meta = meta.clone();
        return true;
    }
}
