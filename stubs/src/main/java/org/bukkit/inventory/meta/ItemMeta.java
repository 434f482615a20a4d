// Stand-in for the Bukkit API, not Bukkit: only what Drinks++ and this stand-in's server call.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta implements Cloneable {
    private String displayName;
    private List<String> lore;

    public boolean hasDisplayName () {
        return displayName != null;
    }

    public String getDisplayName () {
        return displayName;
    }

    public void setDisplayName (String name) {
        displayName = name;
    }

    public boolean hasLore () {
        return lore != null;
    }

    /**
     * Gives the held list itself, which clones share, where Bukkit hands out a copy.
     */
    public List<String> getLore () {
        return lore;
    }

    public void setLore (List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<String>(lore);
    }

    @Override
    public ItemMeta clone () {
        try {
            return (ItemMeta) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
