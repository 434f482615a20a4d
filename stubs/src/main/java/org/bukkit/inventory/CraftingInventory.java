// Stand-in for the Bukkit API, not Bukkit: only what Drinks++ and this stand-in's server call.
package org.bukkit.inventory;

public class CraftingInventory {
    private ItemStack result;

    public ItemStack getResult () {
        return result;
    }

    public void setResult (ItemStack result) {
        this.result = result;
    }
}
