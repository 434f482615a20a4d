// Stand-in for the Bukkit API, not Bukkit: only what Drinks++ and this stand-in's server call.
package org.bukkit.event;

public interface Listener {
}
