// Stand-in for the Bukkit API, not Bukkit: only what Drinks++ and this stand-in's server call.
package org.bukkit;

import java.util.logging.Logger;

public final class Bukkit {
    private static final Logger logger = Logger.getLogger("Minecraft");

    /**
     * Works with no server set here, unlike Bukkit.
     */
    public static Logger getLogger () {
        return logger;
    }
}
