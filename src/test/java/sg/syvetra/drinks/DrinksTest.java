/*
 * Each test gets a new server, loader and player because JUnit builds a fresh instance per test,
 * and enable loads and enables the plug-in before every test while a handler records what its
 * logger prints. Crafting goes through server.craft, which puts any non-AIR result in steve's
 * hand, so a later consume drinks that item. Delayed tasks run only when a test advances the
 * scheduler. Permissions are added per test, so a test that omits them checks the refused path.
 */
package sg.syvetra.drinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Loads Drinks++ from plugin.yml on a server of the stand-in, and plays it as a player would.
public class DrinksTest {
    /**
     * Must match the name in plugin.yml, because JavaPlugin.getLogger asks for the logger by that
     * name; otherwise the recorder hears nothing.
     */
    private static final Logger pluginLogger = Logger.getLogger("Drinks++");
    /**
     * Holds the raw messages only, so the level is dropped and any {0} parameters stay unfilled.
     */
    private final List<String> logged = new ArrayList<String>();
    private final Handler recorder = new Handler() {
        @Override
        public void publish (LogRecord record) {
            logged.add(record.getMessage());
        }

        @Override
        public void flush () {
        }

        @Override
        public void close () {
        }
    };
    private final Server server = new Server();
    private final JavaPluginLoader loader = new JavaPluginLoader(server);
    private final Player steve = new Player("steve");
    private JavaPlugin plugin;

    @Before
    public void enable () throws Exception {
        // Attached before loadPlugin, since onEnable logs while loading and a handler added later
        // would miss it.
        pluginLogger.addHandler(recorder);
        plugin = loader.loadPlugin();
    }

    @After
    public void stopRecording () {
        // Both loggers are static and outlive the test instance, so without these removals earlier
        // tests' handlers keep filling their own lists; removing a handler that was never added
        // does nothing.
        pluginLogger.removeHandler(recorder);
        Bukkit.getLogger().removeHandler(recorder);
    }

    private ItemStack craftCoffee () {
        ItemStack beans = new ItemStack(Material.INK_SACK);
        // ShapelessRecipe.matches compares getData, which is material and data together, so this
        // value must equal the data of the plug-in's ingredient.
        beans.setDurability((short) 3);
        return server.craft(steve, beans, new ItemStack(Material.SUGAR), new ItemStack(Material.POTION));
    }

    private Set<PotionEffectType> effects () {
        // Collecting only types makes the comparisons order-free and ignores duration and
        // amplifier.
        Set<PotionEffectType> types = EnumSet.noneOf(PotionEffectType.class);
        for (PotionEffect effect : steve.getActivePotionEffects()) {
            types.add(effect.getType());
        }
        return types;
    }

    @Test
    public void enableLogsVersionAndCraftingGivesCoffee () {
        assertEquals(Arrays.asList("[Drinks++] - Version 1.0: Preparing recipes."), logged);
        steve.addPermission("drinks.craft.coffee");
        ItemMeta meta = craftCoffee().getItemMeta();
        assertEquals("§9Coffee", meta.getDisplayName());
        assertEquals(Arrays.asList("§cA hot, relaxing beverage.", "§7Caffeine (2:00)"), meta.getLore());
    }

    @Test
    public void craftingWithoutPermissionGivesAir () {
        // Without drinks.craft.coffee the plug-in's handler turns the result into AIR; craft still
        // returns it but leaves steve's hand empty.
        assertEquals(Material.AIR, craftCoffee().getType());
    }

    @Test
    public void craftingNoRecipeOrAnUnnamedItemPassesTheHandler () {
        // Also recording this logger catches the SEVERE line callEvent writes when a handler
        // throws, so the last assertion shows the handler coped with a null recipe and a result
        // that has no display name.
        Bukkit.getLogger().addHandler(recorder);
        assertNull(server.craft(steve, new ItemStack(Material.SUGAR)));
        server.addRecipe(new ShapelessRecipe(new ItemStack(Material.SUGAR)).addIngredient(Material.CACTUS));
        assertEquals(Material.SUGAR, server.craft(steve, new ItemStack(Material.CACTUS)).getType());
        assertEquals(Arrays.asList("[Drinks++] - Version 1.0: Preparing recipes."), logged);
    }

    @Test
    public void coffeeGivesSpeedAtOnceAndWeaknessAfter2400Ticks () {
        steve.addPermission("drinks.craft.coffee");
        steve.addPermission("drinks.consume.coffee");
        craftCoffee();
        assertTrue(server.consume(steve));
        assertEquals(EnumSet.of(PotionEffectType.SPEED), effects());
        // After 2399 ticks the weakness task is not yet due, because advance runs only tasks whose
        // tick is at or before the new current tick.
        server.getScheduler().advance(2399);
        assertEquals(EnumSet.of(PotionEffectType.SPEED), effects());
        // One more tick reaches 2400, which is the lore's Caffeine (2:00): 120 seconds times 20
        // ticks a second.
        server.getScheduler().advance(1);
        assertEquals(EnumSet.of(PotionEffectType.SPEED, PotionEffectType.WEAKNESS), effects());
    }

    @Test
    public void drinkingWithoutPermissionIsCancelled () {
        steve.addPermission("drinks.craft.coffee");
        craftCoffee();
        // The cancelled drink applies nothing, and advancing 2400 ticks shows that no delayed
        // weakness task was scheduled either.
        assertFalse(server.consume(steve));
        server.getScheduler().advance(2400);
        assertTrue(effects().isEmpty());
    }

    @Test
    public void chickenSoupGivesRegenerationAtOnce () {
        steve.addPermission("drinks.craft.chickensoup");
        steve.addPermission("drinks.consume.chickensoup");
        server.craft(steve, new ItemStack(Material.RAW_CHICKEN), new ItemStack(Material.BOWL));
        assertTrue(server.consume(steve));
        assertEquals(EnumSet.of(PotionEffectType.REGENERATION), effects());
    }

    @Test
    public void disableLogsBrewing () {
        loader.disablePlugin(plugin);
        // Checks only the last message, since enabling already logged one.
        assertEquals("[Drinks++]: Brewing drinks.", logged.get(logged.size() - 1));
    }
}
