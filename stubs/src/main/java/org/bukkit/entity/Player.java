// Stand-in for the Bukkit API, not Bukkit: only what Drinks++ and this stand-in's server call.
package org.bukkit.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements HumanEntity {
    private final String name;
    private final Set<String> permissions = new HashSet<String>();
    private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<PotionEffectType, PotionEffect>(PotionEffectType.class);
    private ItemStack itemInHand = new ItemStack(Material.AIR);

    public Player (String name) {
        this.name = name;
    }

    public String getName () {
        return name;
    }

    public void addPermission (String node) {
        permissions.add(node);
    }

    /**
     * Only nodes given through addPermission count, matched exactly; Bukkit also grants permission
     * defaults, such as to operators.
     */
    public boolean hasPermission (String node) {
        return permissions.contains(node);
    }

    public ItemStack getItemInHand () {
        return itemInHand;
    }

    public void setItemInHand (ItemStack item) {
        itemInHand = item;
    }

    public void addPotionEffect (PotionEffect effect) {
        effects.put(effect.getType(), effect);
    }

    public Collection<PotionEffect> getActivePotionEffects () {
        return effects.values();
    }
}
