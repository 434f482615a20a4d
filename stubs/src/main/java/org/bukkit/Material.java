// Stand-in for the Bukkit API, not Bukkit: only what Drinks++ and this stand-in's server call.
package org.bukkit;

public enum Material {
    AIR, POTION, INK_SACK, SUGAR, SEEDS, GOLDEN_APPLE, REDSTONE, GLOWSTONE_DUST, CACTUS, FERMENTED_SPIDER_EYE,
    SPECKLED_MELON, MUSHROOM_SOUP, RAW_CHICKEN, BOWL, CARROT, POTATO, RAW_BEEF
}
