// Stand-in for a Bukkit server's console, not Bukkit: loads the plug-in that plugin.yml names and reads commands from standard input.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.potion.PotionEffect;

public class Main {
    private static final String COMMANDS = "Commands: perm <player> <node>... | craft <player> <MATERIAL[:data]>..."
            + " | consume <player> | wait <ticks> | effects <player> | stop";

    private static final Server server = new Server();
    private static final Map<String, Player> players = new HashMap<String, Player>();
    private static PrintStream out;

    public static void main (String[] args) throws Exception {
        out = new PrintStream(System.out, true, "UTF-8");
        JavaPluginLoader loader = new JavaPluginLoader(server);
        JavaPlugin plugin = loader.loadPlugin();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            if (!line.trim().isEmpty()) {
                try {
                    run(line.trim().split("\\s+"));
                } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
                    out.println(COMMANDS);
                }
            }
        }
        loader.disablePlugin(plugin);
    }

    private static void run (String[] words) {
        switch (words[0]) {
            case "perm":
                for (int i = 2; i < words.length; i++) {
                    player(words[1]).addPermission(words[i]);
                }
                break;
            case "craft":
                Player crafter = player(words[1]);
                ItemStack[] items = new ItemStack[words.length - 2];
                for (int i = 0; i < items.length; i++) {
                    String[] part = words[i + 2].split(":");
                    items[i] = new ItemStack(Material.valueOf(part[0]));
                    items[i].setDurability(part.length > 1 ? Short.parseShort(part[1]) : 0);
                }
                ItemStack result = server.craft(crafter, items);
                if (result == null) {
                    out.println("Nothing came out.");
                } else if (result.getType() == Material.AIR) {
                    out.println("AIR came out.");
                } else {
                    ItemMeta meta = result.getItemMeta();
                    out.println(result.getType() + " " + meta.getDisplayName() + " " + meta.getLore());
                }
                break;
            case "consume":
                if (server.consume(player(words[1]))) {
                    printEffects(words[1]);
                } else {
                    out.println("Cancelled.");
                }
                break;
            case "wait":
                server.getScheduler().advance(Long.parseLong(words[1]));
                break;
            case "effects":
                printEffects(words[1]);
                break;
            default:
                throw new IllegalArgumentException(words[0]);
        }
    }

    private static Player player (String name) {
        if (!players.containsKey(name)) {
            players.put(name, new Player(name));
        }
        return players.get(name);
    }

    private static void printEffects (String name) {
        StringBuilder line = new StringBuilder(name + "'s effects:");
        for (PotionEffect effect : player(name).getActivePotionEffects()) {
            line.append(" " + effect.getType() + " amplifier " + effect.getAmplifier() + " for " + effect.getDuration() + " ticks;");
        }
        out.println(line);
    }
}
