// Stand-in for the Bukkit API, not Bukkit: only what Drinks++ and this stand-in's server call.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

public class ShapelessRecipe implements Recipe {
    private final ItemStack result;
    private final List<MaterialData> ingredients = new ArrayList<MaterialData>();

    public ShapelessRecipe (ItemStack result) {
        this.result = new ItemStack(result);
    }

    public ItemStack getResult () {
        return new ItemStack(result);
    }

    public ShapelessRecipe addIngredient (MaterialData ingredient) {
        // No limit here; Bukkit throws past nine ingredients.
        ingredients.add(ingredient);
        return this;
    }

    public ShapelessRecipe addIngredient (Material ingredient) {
        return addIngredient(new MaterialData(ingredient, (byte) 0));
    }

    // True when the items are the ingredients in any order: the same materials and data, each as often.
    public boolean matches (ItemStack... items) {
        List<MaterialData> rest = new ArrayList<MaterialData>(ingredients);
        for (ItemStack item : items) {
            if (!rest.remove(item.getData())) {
                return false;
            }
        }
        return rest.isEmpty();
    }
}
