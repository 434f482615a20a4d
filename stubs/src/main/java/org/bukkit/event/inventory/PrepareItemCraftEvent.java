// Stand-in for the Bukkit API, not Bukkit: only what Drinks++ and this stand-in's server call.
package org.bukkit.event.inventory;

import java.util.Collections;
import java.util.List;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.Recipe;

public class PrepareItemCraftEvent {
    private final CraftingInventory inventory;
    private final Recipe recipe;
    private final HumanEntity viewer;

    public PrepareItemCraftEvent (CraftingInventory inventory, Recipe recipe, HumanEntity viewer) {
        this.inventory = inventory;
        this.recipe = recipe;
        this.viewer = viewer;
    }

    public CraftingInventory getInventory () {
        return inventory;
    }

    public Recipe getRecipe () {
        return recipe;
    }

    /**
     * Gives only the crafting player, where Bukkit lists every viewer of the inventory.
     */
    public List<HumanEntity> getViewers () {
        return Collections.singletonList(viewer);
    }
}
