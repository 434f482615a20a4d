// Stand-in for the Bukkit API, not Bukkit: only what Drinks++ and this stand-in's server call.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    private final String name;
    private final String version;
    private final String main;

    // Reads a plugin.yml: its name, version and main class.
    public PluginDescriptionFile (InputStream stream) {
        // Absent keys become "null"; Bukkit rejects such a file.
        Map<String, Object> map = new Yaml().load(stream);
        name = String.valueOf(map.get("name"));
        version = String.valueOf(map.get("version"));
        main = String.valueOf(map.get("main"));
    }

    public String getName () {
        return name;
    }

    public String getVersion () {
        return version;
    }

    public String getMain () {
        return main;
    }
}
