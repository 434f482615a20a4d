// Stand-in for the Bukkit API, not Bukkit: only what Drinks++ and this stand-in's server call.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
    Server server;
    PluginDescriptionFile description;

    public Server getServer () {
        return server;
    }

    public PluginDescriptionFile getDescription () {
        return description;
    }

    /**
     * No "[name] " prefix here, unlike Bukkit's logger.
     */
    public Logger getLogger () {
        return Logger.getLogger(description.getName());
    }

    public void onEnable () {
    }

    public void onDisable () {
    }
}
