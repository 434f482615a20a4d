// Stand-in for the Bukkit API, not Bukkit: only what Drinks++ and this stand-in's server call.
package org.bukkit.plugin.java;

import java.io.InputStream;

import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPluginLoader {
    private final Server server;

    public JavaPluginLoader (Server server) {
        this.server = server;
    }

    // Makes the main class that plugin.yml on the classpath names, hands it the server and its description, and enables it.
    public JavaPlugin loadPlugin () throws Exception {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        PluginDescriptionFile description;
        try (InputStream stream = classLoader.getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(stream);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, classLoader).getDeclaredConstructor().newInstance();
        plugin.server = server;
        plugin.description = description;
        plugin.onEnable();
        return plugin;
    }

    /**
     * Calls onDisable every time; Bukkit skips a plug-in not enabled.
     */
    public void disablePlugin (JavaPlugin plugin) {
        plugin.onDisable();
    }
}
