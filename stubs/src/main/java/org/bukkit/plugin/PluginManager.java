// Stand-in for the Bukkit API, not Bukkit: only what Drinks++ and this stand-in's server call.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Map<Listener, List<Method>> handlers = new LinkedHashMap<Listener, List<Method>>();

    public void registerEvents (Listener listener, JavaPlugin plugin) {
        List<Method> methods = new ArrayList<Method>();
        // Only public handlers are found here; Bukkit also takes non-public declared ones.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
                methods.add(method);
            }
        }
        handlers.put(listener, methods);
    }

    // Hands the event to each handler that takes it; what a handler throws is logged, not passed on.
    public void callEvent (Object event) {
        for (Map.Entry<Listener, List<Method>> entry : handlers.entrySet()) {
            for (Method method : entry.getValue()) {
                if (method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(entry.getKey(), event);
                    } catch (ReflectiveOperationException e) {
                        Bukkit.getLogger().log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to " + method, e);
                    }
                }
            }
        }
    }
}
