// Stand-in for the Bukkit API, not Bukkit: only what Drinks++ and this stand-in's server call.
package org.bukkit.potion;

public enum PotionEffectType {
    SPEED, SLOW, FAST_DIGGING, SLOW_DIGGING, INCREASE_DAMAGE, CONFUSION, REGENERATION, DAMAGE_RESISTANCE,
    FIRE_RESISTANCE, HUNGER, WEAKNESS
}
