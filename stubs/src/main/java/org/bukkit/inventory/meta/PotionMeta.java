// Stand-in for the Bukkit API, not Bukkit: only what Drinks++ and this stand-in's server call.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.potion.PotionEffect;

public class PotionMeta extends ItemMeta {
    private List<PotionEffect> customEffects = new ArrayList<PotionEffect>();

    public List<PotionEffect> getCustomEffects () {
        return new ArrayList<PotionEffect>(customEffects);
    }

    // An effect of a type already held replaces it when overwrite is true, else it is refused.
    public boolean addCustomEffect (PotionEffect effect, boolean overwrite) {
        for (PotionEffect held : customEffects) {
            if (held.getType() == effect.getType()) {
                if (!overwrite) {
                    return false;
                }
                customEffects.remove(held);
                break;
            }
        }
        return customEffects.add(effect);
    }

    @Override
    public PotionMeta clone () {
        PotionMeta copy = (PotionMeta) super.clone();
        copy.customEffects = new ArrayList<PotionEffect>(customEffects);
        return copy;
    }
}
