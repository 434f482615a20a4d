// Stand-in for the Bukkit API, not Bukkit: only what Drinks++ and this stand-in's server call.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final List<Recipe> recipes = new ArrayList<Recipe>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();

    public boolean addRecipe (Recipe recipe) {
        return recipes.add(recipe);
    }

    public PluginManager getPluginManager () {
        return pluginManager;
    }

    public BukkitScheduler getScheduler () {
        return scheduler;
    }

    // The player puts the items in a crafting grid: the first recipe they match, or none, is prepared, and what comes
    // out goes to the player's hand unless it is AIR. Gives what came out, or null when no recipe matched.
    public ItemStack craft (Player player, ItemStack... items) {
        Recipe match = null;
        for (Recipe recipe : recipes) {
            // Only shapeless recipes are matched here; Bukkit also crafts from shaped ones.
            if (recipe instanceof ShapelessRecipe && ((ShapelessRecipe) recipe).matches(items)) {
                match = recipe;
                break;
            }
        }
        CraftingInventory inventory = new CraftingInventory();
        inventory.setResult(match == null ? null : match.getResult());
        pluginManager.callEvent(new PrepareItemCraftEvent(inventory, match, player));
        if (inventory.getResult() != null && inventory.getResult().getType() != Material.AIR) {
            player.setItemInHand(inventory.getResult());
        }
        return inventory.getResult();
    }

    // The player drinks or eats the item in hand: unless a handler cancels it, the potion's effects apply and the hand empties.
    public boolean consume (Player player) {
        ItemStack item = player.getItemInHand();
        PlayerItemConsumeEvent event = new PlayerItemConsumeEvent(player, item);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            return false;
        }
        ItemMeta meta = item.getItemMeta();
        if (meta instanceof PotionMeta) {
            for (PotionEffect effect : ((PotionMeta) meta).getCustomEffects()) {
                player.addPotionEffect(effect);
            }
        }
        player.setItemInHand(new ItemStack(Material.AIR));
        return true;
    }
}
