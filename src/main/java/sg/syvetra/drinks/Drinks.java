/*
 * Adds custom drinks and soups to a Bukkit server as shapeless crafting recipes, and uses
 * permissions to control who may craft and consume them. onEnable builds each result item, gives
 * it a colour-coded display name and lore, registers its recipe, and then registers this object as
 * the event listener. onItemCraft and onItemConsume recognise the custom items only by display
 * name, so the names set when items are built must match the strings the handlers check. When a
 * permitted player drinks one, the drink's own potion effects apply, and a delayed task adds a
 * side effect two minutes later. That side effect is throttled per player through the name-keyed
 * timestamp maps.
 */
package sg.syvetra.drinks;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Serves as both the plugin entry point and the listener: onEnable passes this object to
 * registerEvents twice, once as the listener and once as the owning plugin.
 */
public class Drinks extends JavaPlugin implements Listener{
    public final Logger logger = Bukkit.getLogger();
    public static Drinks plugin;

    // HashMaps
    final HashMap<String, Long> coffee   = new HashMap<String, Long>();
    final HashMap<String, Long> beer     = new HashMap<String, Long>();
    final HashMap<String, Long> champagne= new HashMap<String, Long>();
    final HashMap<String, Long> cola     = new HashMap<String, Long>();
    final HashMap<String, Long> tequila  = new HashMap<String, Long>();
    final HashMap<String, Long> whisky   = new HashMap<String, Long>();
    final HashMap<String, Long> vodka    = new HashMap<String, Long>();
    final HashMap<String, Long> rum      = new HashMap<String, Long>();
    
    String potionList; 
    
    @Override
    public void onEnable () {
        // getDescription().getVersion() reads the version from the plugin description, so this log
        // line shows whatever version that file declares.
        getLogger().info("[Drinks++] - Version " + getDescription().getVersion() + ": Preparing recipes.");
        // RECIPE: Coffee
        ItemStack coffeeDrink = new ItemStack(Material.POTION);
        ItemStack waterBottle = new ItemStack(Material.POTION);
        ItemStack coffeeBeans = new ItemStack(Material.INK_SACK);
        // The damage value selects the item variant: 0 on a POTION is the plain water bottle, and
        // the value on INK_SACK selects the dye variant used as the coffee ingredient.
        waterBottle.setDurability((short)0);
        coffeeBeans.setDurability((short)3);
        PotionMeta cmeta = (PotionMeta) coffeeDrink.getItemMeta();
        // The true flag tells addCustomEffect to overwrite any existing custom effect of the same
        // type instead of keeping it.
        cmeta.addCustomEffect(new PotionEffect(PotionEffectType.SPEED, (60 * 20 * 2), 1), true);
        // The § character is the Minecraft formatting prefix, and the character after it sets the
        // colour. The whole string, colour code included, is what both handlers compare against,
        // so a change here needs the same change in onItemCraft and onItemConsume.
        cmeta.setDisplayName("§9Coffee");
            cmeta.setLore(Arrays.asList("§cA hot, relaxing beverage.", "§7Caffeine (2:00)"));
        coffeeDrink.setItemMeta(cmeta);        
        // Within onEnable this local recipe shadows the coffee map field, as the beer, champagne,
        // whisky, tequila, vodka and rum recipes below shadow theirs; none of those maps is
        // touched here.
        ShapelessRecipe coffee = new ShapelessRecipe(coffeeDrink);
        // Adding getData() instead of a bare Material carries the damage value set above, so the
        // recipe asks for that specific variant rather than any item of the material.
        coffee.addIngredient(coffeeBeans.getData());
        coffee.addIngredient(Material.SUGAR);
        coffee.addIngredient(waterBottle.getData());
        // addRecipe registers the recipe with the server; because it is shapeless, where the
        // ingredients sit in the grid does not matter.
        getServer().addRecipe(coffee);
        
        // RECIPE: Beer
        ItemStack beerDrink = new ItemStack(Material.POTION);
        PotionMeta bmeta = (PotionMeta) beerDrink.getItemMeta();
        // Amplifier 2 makes this Strength III for two minutes.
        bmeta.addCustomEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, (60 * 20 * 2), 2), true);
        bmeta.setDisplayName("§aBeer");
            bmeta.setLore(Arrays.asList("§3A cold, refreshing alcohol.", "§7Drunken I (2:00)"));
        beerDrink.setItemMeta(bmeta);
        ShapelessRecipe beer = new ShapelessRecipe(beerDrink);
        beer.addIngredient(Material.SEEDS);
        beer.addIngredient(Material.SUGAR);
        beer.addIngredient(waterBottle.getData());
        getServer().addRecipe(beer);
        
        // RECIPE: Champagne
        ItemStack chamDrink = new ItemStack(Material.POTION);
        PotionMeta chmeta = (PotionMeta) chamDrink.getItemMeta();
        chmeta.addCustomEffect(new PotionEffect(PotionEffectType.CONFUSION, (60 * 20 * 2), 1), true);
        chmeta.setDisplayName("§6Champagne");
            chmeta.setLore(Arrays.asList("§aA cool, tingling drink.", "§7Drunken II (2:00)"));
        chamDrink.setItemMeta(chmeta);
        ShapelessRecipe champagne = new ShapelessRecipe(chamDrink);
        champagne.addIngredient(Material.GOLDEN_APPLE);
        champagne.addIngredient(Material.SUGAR);
        champagne.addIngredient(waterBottle.getData());
        getServer().addRecipe(champagne);
        
        // RECIPE:  Soda
        ItemStack sodaDrink = new ItemStack(Material.POTION);
        PotionMeta smeta = (PotionMeta) sodaDrink.getItemMeta();
        // Soda gives Regeneration III for two minutes and takes four ingredients.
        smeta.addCustomEffect(new PotionEffect(PotionEffectType.REGENERATION, (60 * 20 * 2), 2), true);
        smeta.setDisplayName("§cSoda");
            smeta.setLore(Arrays.asList("§2A icy, fizzy soft drink.", "§7Refresh I (2:00)"));
        sodaDrink.setItemMeta(smeta);
        ShapelessRecipe soda = new ShapelessRecipe(sodaDrink);
        soda.addIngredient(Material.REDSTONE);
        soda.addIngredient(Material.SUGAR);
        soda.addIngredient(waterBottle.getData());
        soda.addIngredient(Material.GLOWSTONE_DUST);
        getServer().addRecipe(soda);
        
        // RECIPE:  Whiskey
        ItemStack whiskyDrink = new ItemStack(Material.POTION);
        PotionMeta wkmeta = (PotionMeta) whiskyDrink.getItemMeta();
        wkmeta.addCustomEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, (60 * 20 * 2), 0), true);
        wkmeta.setDisplayName("§eWhisky");
            wkmeta.setLore(Arrays.asList("§3An alcoholic favourite.", "§7Lighten (2:00)"));
        whiskyDrink.setItemMeta(wkmeta);
        ShapelessRecipe whisky = new ShapelessRecipe(whiskyDrink);
        whisky.addIngredient(Material.SEEDS);
        whisky.addIngredient(waterBottle.getData());
        whisky.addIngredient(Material.GLOWSTONE_DUST);
        getServer().addRecipe(whisky);
        
        // RECIPE: Tequila
        ItemStack tequilaDrink = new ItemStack(Material.POTION);
        PotionMeta tqmeta = (PotionMeta) tequilaDrink.getItemMeta();
        tqmeta.addCustomEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, (60 * 20 * 2), 0), true);
        tqmeta.setDisplayName("§2Tequila");
        tqmeta.setLore(Arrays.asList("§9A strong brew for the willing.", "§7Empower (2:00)"));
        tequilaDrink.setItemMeta(tqmeta);
        ShapelessRecipe tequila = new ShapelessRecipe(tequilaDrink);
        tequila.addIngredient(Material.GLOWSTONE_DUST);
        tequila.addIngredient(waterBottle.getData());
        tequila.addIngredient(Material.CACTUS);
        getServer().addRecipe(tequila);
        
        // RECIPE: Vodka
        ItemStack vodkaDrink = new ItemStack(Material.POTION);
        PotionMeta vdmeta = (PotionMeta) vodkaDrink.getItemMeta();
        // Vodka carries two custom effects, each lasting 60 * 20 = 1200 ticks, which is one
        // minute.
        vdmeta.addCustomEffect(new PotionEffect(PotionEffectType.CONFUSION, (60 * 20), 0), true);
        vdmeta.addCustomEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, (60 * 20), 0), true);
        vdmeta.setDisplayName("§3Vodka");
        vdmeta.setLore(Arrays.asList("§cPowerful spirit for the soul.", "§7Empower II (2:00)"));
        vodkaDrink.setItemMeta(vdmeta);
        ShapelessRecipe vodka = new ShapelessRecipe(vodkaDrink);
        vodka.addIngredient(Material.GLOWSTONE_DUST);
        vodka.addIngredient(waterBottle.getData());
        vodka.addIngredient(Material.FERMENTED_SPIDER_EYE);
        vodka.addIngredient(Material.SPECKLED_MELON);
        getServer().addRecipe(vodka);
        
        // RECIPE: Rum
        ItemStack rumDrink = new ItemStack(Material.POTION);
        PotionMeta rmeta = (PotionMeta) whiskyDrink.getItemMeta();
        rmeta.addCustomEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, (60 * 20 * 2), 0), true);
        rmeta.setDisplayName("§6Rum");
            rmeta.setLore(Arrays.asList("§aFavoured swig out at sea.", "§7Empower III (2:00)"));
        rumDrink.setItemMeta(rmeta);
        ShapelessRecipe rum = new ShapelessRecipe(rumDrink);
        rum.addIngredient(Material.SEEDS);
        rum.addIngredient(waterBottle.getData());
        rum.addIngredient(Material.GLOWSTONE_DUST);
        getServer().addRecipe(rum);
        
        // RECIPE:  Chicken Soup
        ItemStack chickenSoup = new ItemStack(Material.MUSHROOM_SOUP);
        ItemMeta ckmeta = chickenSoup.getItemMeta();
        ckmeta.setDisplayName("§6Chicken Soup");
        ckmeta.setLore(Arrays.asList("§cWarm chicken stew for healing the spirit.", "§7Spiritus Sanitas (2:00)"));
        chickenSoup.setItemMeta(ckmeta);
        ShapelessRecipe chickenRecipe = new ShapelessRecipe(chickenSoup);
        // With two or three ingredients, the soup recipes fit the player's own 2x2 crafting grid
        // as well as a crafting table.
        chickenRecipe.addIngredient(Material.RAW_CHICKEN);
        chickenRecipe.addIngredient(Material.BOWL);
        getServer().addRecipe(chickenRecipe);
        
        // RECIPE:  Vegetable Soup
        ItemStack vegetableSoup = new ItemStack(Material.MUSHROOM_SOUP);
        ItemMeta vmeta = vegetableSoup.getItemMeta();
        vmeta.setDisplayName("§6Vegetable Soup");
            vmeta.setLore(Arrays.asList("§3Vegetable soup to forge the brave.", "§7Spiritus Fortitudinis (2:00)"));
        vegetableSoup.setItemMeta(vmeta);
        ShapelessRecipe vegetableRecipe = new ShapelessRecipe(vegetableSoup);
        vegetableRecipe.addIngredient(Material.CARROT);
        vegetableRecipe.addIngredient(Material.POTATO);
        vegetableRecipe.addIngredient(Material.BOWL);
        getServer().addRecipe(vegetableRecipe);
        
        // RECIPE: Carrot Stew
        ItemStack carrotSoup = new ItemStack(Material.MUSHROOM_SOUP);
        ItemMeta csmeta = carrotSoup.getItemMeta();
        csmeta.setDisplayName("§6Carrot Stew");
            csmeta.setLore(Arrays.asList("§3Carrot-and-meat stew helps hard labour.", "§7Spiritus Pontentias (2:00)"));
        carrotSoup.setItemMeta(csmeta);
        ShapelessRecipe carrotRecipe = new ShapelessRecipe(carrotSoup);
        carrotRecipe.addIngredient(Material.CARROT);
        carrotRecipe.addIngredient(Material.RAW_BEEF);
        carrotRecipe.addIngredient(Material.BOWL);
        getServer().addRecipe(carrotRecipe);
        
        // Registers the handlers below; without this call neither onItemConsume nor onItemCraft
        // would ever run. It comes after all recipes have been added.
        getServer().getPluginManager().registerEvents(this, this);
        
    }
    
    @Override
    public void onDisable () {
        getLogger().info("[Drinks++]: Brewing drinks.");
    }
    
    /**
     * Runs each time a player finishes eating or drinking an item, before the item is used up.
     */
    @EventHandler
    public void onItemConsume (final PlayerItemConsumeEvent e) {
        // Both locals are final because the anonymous Runnables below capture p.
        final Player p = e.getPlayer();
        final ItemStack item = e.getItem();
        
        // An item counts as coffee only if its display name equals the coffee name, ignoring case,
        // and it also has lore, so a renamed vanilla item with no lore fails. Each block below is
        // a separate if; since the names differ, at most one of them matches.
        if (item.getItemMeta().hasDisplayName() && item.getItemMeta().getDisplayName().equalsIgnoreCase("§9Coffee") && item.getItemMeta().hasLore()) {
            // With the permission, consumption goes ahead and the custom effects set in onEnable
            // apply. Without it, the cancel below stops the item from being consumed at all.
            if (p.hasPermission("drinks.consume.coffee")) {
                // scheduleSyncDelayedTask runs the task on the main server thread after the given
                // delay in ticks. At 2400 ticks, the side effect lands as the coffee's two-minute
                // speed effect runs out.
                getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable () {
                    @Override
                    public void run () {
                        // The side effect applies when the player has no entry yet, or when more
                        // than 120000 ms (1000*60*2) have passed since the last one. For example,
                        // drinking at 0 s and again at 30 s schedules tasks for 120 s and 150 s.
                        // The first task records 120 s and applies the effect; the second sees
                        // only 30 s elapsed and does nothing.
                        if (!coffee.containsKey(p.getName()) || (System.currentTimeMillis() - coffee.get(p.getName())) > (1000*60*2)) {
                            // The timestamp is written only when the effect is actually applied,
                            // so skipped tasks do not push the window forward.
                            coffee.put(p.getName(), System.currentTimeMillis());
                            // Weakness II for 1200 ticks, which is one minute.
                            p.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, (60 * 20), 1));
                        }
                    }
                }, (60 * 20 * 2)); // Execute the runnable in 2 minutes (120 seconds) 
            }
            else {
                e.setCancelled(true);
            }
        }
        
        // Beer follows the same pattern with its own map and permission, adding Slowness II for a
        // minute after the delay.
        if (item.getItemMeta().hasDisplayName() && item.getItemMeta().getDisplayName().equalsIgnoreCase("§aBeer") && item.getItemMeta().hasLore()) {
            if (p.hasPermission("drinks.consume.beer")) {
                getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable () {
                    @Override
                    public void run () {
                        if (!beer.containsKey(p.getName()) || (System.currentTimeMillis() - beer.get(p.getName())) > (1000*60*2)) {
                            beer.put(p.getName(), System.currentTimeMillis());
                            p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, (60 * 20), 1));
                        }
                    }
                }, (60 * 20 * 2)); // Execute the runnable in 2 minutes (120 seconds) 
            }
            else {
                e.setCancelled(true);
            }
        }
        
        // Champagne's delayed task applies two effects, Fire Resistance III and Speed III, each
        // for one minute, under a single cooldown entry.
        if (item.getItemMeta().hasDisplayName() && item.getItemMeta().getDisplayName().equalsIgnoreCase("§6Champagne") && item.getItemMeta().hasLore()) {
            if (p.hasPermission("drinks.consume.champagne")) {
                getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable () {
                    @Override
                    public void run () {
                        if (!champagne.containsKey(p.getName()) || (System.currentTimeMillis() - champagne.get(p.getName())) > (1000*60*2)) {
                            champagne.put(p.getName(), System.currentTimeMillis());
                            p.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, (60 * 20), 2));
                            p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, (60 * 20), 2));
                        }
                    }
                }, (60 * 20 * 2)); // Execute the runnable in 2 minutes (120 seconds) 
            }
            else {
                e.setCancelled(true);
            }
        }
        
        // Soda's timestamps are kept in the map named cola.
        if (item.getItemMeta().hasDisplayName() && item.getItemMeta().getDisplayName().equalsIgnoreCase("§cSoda") && item.getItemMeta().hasLore()) {
            if (p.hasPermission("drinks.consume.soda")) {
                getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable () {
                    @Override
                    public void run () {
                        if (!cola.containsKey(p.getName()) || (System.currentTimeMillis() - cola.get(p.getName())) > (1000*60*2)) {
                            cola.put(p.getName(), System.currentTimeMillis());
                            p.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, (60 * 20), 1));
                        }
                    }
                }, (60 * 20 * 2)); // Execute the runnable in 2 minutes (120 seconds) 
            }
            else {
                e.setCancelled(true);
            }
        }
        
        // Whisky adds Nausea II (CONFUSION) after the delay.
        if (item.getItemMeta().hasDisplayName() && item.getItemMeta().getDisplayName().equalsIgnoreCase("§eWhisky") && item.getItemMeta().hasLore()) {
            if (p.hasPermission("drinks.consume.whisky")) {
                getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable () {
                    @Override
                    public void run () {
                        if (!whisky.containsKey(p.getName()) || (System.currentTimeMillis() - whisky.get(p.getName())) > (1000*60*2)) {
                            whisky.put(p.getName(), System.currentTimeMillis());
                            p.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, (60 * 20), 1));
                        }
                    }
                }, (60 * 20 * 2)); // Execute the runnable in 2 minutes (120 seconds) 
            }
            else {
                e.setCancelled(true);
            }
        }
        
        // Tequila adds Mining Fatigue II (SLOW_DIGGING) after the delay, following its Haste
        // effect.
        if (item.getItemMeta().hasDisplayName() && item.getItemMeta().getDisplayName().equalsIgnoreCase("§2Tequila") && item.getItemMeta().hasLore()) {
            if (p.hasPermission("drinks.consume.tequila")) {
                getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable () {
                    @Override
                    public void run () {
                        if (!tequila.containsKey(p.getName()) || (System.currentTimeMillis() - tequila.get(p.getName())) > (1000*60*2)) {
                            tequila.put(p.getName(), System.currentTimeMillis());
                            p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, (60 * 20), 1));
                        }
                    }
                }, (60 * 20 * 2)); // Execute the runnable in 2 minutes (120 seconds) 
            }
            else {
                e.setCancelled(true);
            }
        }
        
        // Vodka adds Regeneration II after the delay, with its own cooldown map.
        if (item.getItemMeta().hasDisplayName() && item.getItemMeta().getDisplayName().equalsIgnoreCase("§3Vodka") && item.getItemMeta().hasLore()) {
            if (p.hasPermission("drinks.consume.vodka")) {
                getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable () {
                    @Override
                    public void run () {
                        if (!vodka.containsKey(p.getName()) || (System.currentTimeMillis() - vodka.get(p.getName())) > (1000*60*2)) {
                            vodka.put(p.getName(), System.currentTimeMillis());
                            p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, (60 * 20), 1));
                        }
                    }
                }, (60 * 20 * 2)); // Execute the runnable in 2 minutes (120 seconds) 
            }
            else {
                e.setCancelled(true);
            }
        }
        
        // Rum applies the same delayed Regeneration II as vodka but tracks it in the separate rum
        // map, so the two cooldowns are independent.
        if (item.getItemMeta().hasDisplayName() && item.getItemMeta().getDisplayName().equalsIgnoreCase("§6Rum") && item.getItemMeta().hasLore()) {
            if (p.hasPermission("drinks.consume.rum")) {
                getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable () {
                    @Override
                    public void run () {
                        if (!rum.containsKey(p.getName()) || (System.currentTimeMillis() - rum.get(p.getName())) > (1000*60*2)) {
                            rum.put(p.getName(), System.currentTimeMillis());
                            p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, (60 * 20), 1));
                        }
                    }
                }, (60 * 20 * 2)); // Execute the runnable in 2 minutes (120 seconds) 
            }
            else {
                e.setCancelled(true);
            }
        }
        
        // Soups apply their effect at once, with no delay and no cooldown map, so every bowl eaten
        // applies it again. Chicken soup gives Regeneration II for one minute.
        if (item.getItemMeta().hasDisplayName() && item.getItemMeta().getDisplayName().equalsIgnoreCase("§6Chicken Soup") && item.getItemMeta().hasLore()) {
            if (p.hasPermission("drinks.consume.chickensoup")) {
                p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, (60 * 20), 1));
            }
            else {
                e.setCancelled(true);
            }
        }
        
        if (item.getItemMeta().hasDisplayName() && item.getItemMeta().getDisplayName().equalsIgnoreCase("§6Vegetable Soup") && item.getItemMeta().hasLore()) {
            if (p.hasPermission("drinks.consume.vegetablesoup")) {
                // Resistance II (DAMAGE_RESISTANCE) for one minute.
                p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, (60 * 20), 1));
            }
            else {
                e.setCancelled(true);
            }
        }
        
        if (item.getItemMeta().hasDisplayName() && item.getItemMeta().getDisplayName().equalsIgnoreCase("§6Carrot Stew") && item.getItemMeta().hasLore()) {
            if (p.hasPermission("drinks.consume.carrotsoup")) {
                // Haste II (FAST_DIGGING) for one minute; the permission node uses carrotsoup
                // while the matched name is Carrot Stew.
                p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, (60 * 20), 1));
            }
            else {
                e.setCancelled(true);
            }
        }
    }
    
    /**
     * Fires when the crafting grid contents change and the server has worked out a result, before
     * the player can take it. Replacing the inventory's result here decides what, if anything, can
     * be taken.
     */
    @EventHandler
    public void onItemCraft (PrepareItemCraftEvent e) {
        // getRecipe() is null when the grid matches no recipe, and then there is nothing to check.
        if (e.getRecipe() == null) {
            return;
        }
        ItemStack result = e.getRecipe().getResult();
        // An AIR stack in the result slot shows nothing, so the player has nothing to take.
        ItemStack air = new ItemStack(Material.AIR);
        List<HumanEntity> viewers = e.getViewers();
        Player p = null;
        // The loop visits every viewer, leaving p set to the last one, so permission is judged for
        // that viewer only. With no viewers, p stays null and the result is left as it is.
        for (HumanEntity he : viewers) {
                p = (Player) he;             
        }
        // Results with no display name, such as vanilla items, skip the switch and keep their
        // result.
        if (p != null && result.getItemMeta().hasDisplayName()) {
        // Unlike onItemConsume, this switch matches names exactly, case included. Each case either
        // swaps in air or puts the recipe's own result back.
        switch (result.getItemMeta().getDisplayName()) {
            case "§9Coffee":
                if (!p.hasPermission("drinks.craft.coffee")) {
                    e.getInventory().setResult(air);
                }
                else {
                    // Setting the result explicitly restores the recipe's result item for a
                    // permitted player.
                    e.getInventory().setResult(result);
                }
                break;
            case "§aBeer":
                if (!p.hasPermission("drinks.craft.beer")) {
                    e.getInventory().setResult(air);
                }
                else {
                    e.getInventory().setResult(result);
                }
                break;
            case "§6Champagne":
                if (!p.hasPermission("drinks.craft.champagne")) {
                    e.getInventory().setResult(air);
                }
                else {
                    e.getInventory().setResult(result);
                }
                break;
            case "§cSoda":
                if (!p.hasPermission("drinks.craft.soda")) {
                    e.getInventory().setResult(air);
                }
                else {
                    e.getInventory().setResult(result);
                }
                break;
            case "§eWhisky":
                if (!p.hasPermission("drinks.craft.whisky")) {
                    e.getInventory().setResult(air);
                }
                else {
                    e.getInventory().setResult(result);
                }
                break;
            case "§2Tequila":
                if (!p.hasPermission("drinks.craft.tequila")) {
                    e.getInventory().setResult(air);
                }
                else {
                    e.getInventory().setResult(result);
                }
                break;
            case "§3Vodka":
                if (!p.hasPermission("drinks.craft.vodka")) {
                    e.getInventory().setResult(air);
                }
                else {
                    e.getInventory().setResult(result);
                }
                break;
            case "§6Rum":
                if (!p.hasPermission("drinks.craft.rum")) {
                    e.getInventory().setResult(air);
                }
                else {
                    e.getInventory().setResult(result);
                }
                break;
            case "§6Chicken Soup":
                if (!p.hasPermission("drinks.craft.chickensoup")) {
                    e.getInventory().setResult(air);
                }
                else {
                    e.getInventory().setResult(result);
                }
                break;
            case "§6Carrot Stew":
                if (!p.hasPermission("drinks.craft.carrotsoup")) {
                    e.getInventory().setResult(air);
                }
                else {
                    e.getInventory().setResult(result);
                }
                break;
            case "§6Vegetable Soup":
                if (!p.hasPermission("drinks.craft.vegetablesoup")) {
                    e.getInventory().setResult(air);
                }
                else {
                    e.getInventory().setResult(result);
                    break;
                }
                // Any other display name, such as an item renamed by other means, keeps the result
                // the server chose.
                default: break;
            }      
        }
    }
}
