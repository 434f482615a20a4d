// Stand-in for the Bukkit API, not Bukkit: only what Drinks++ and this stand-in's server call.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final TreeMap<Long, List<Runnable>> tasks = new TreeMap<Long, List<Runnable>>();
    private long currentTick;

    /**
     * Gives no task id, which Bukkit returns, so nothing can be cancelled.
     */
    public void scheduleSyncDelayedTask (JavaPlugin plugin, Runnable task, long delay) {
        List<Runnable> due = tasks.get(currentTick + delay);
        if (due == null) {
            due = new ArrayList<Runnable>();
            tasks.put(currentTick + delay, due);
        }
        due.add(task);
    }

    // Moves time on by that many ticks, running each task as its tick comes, in order.
    public void advance (long ticks) {
        long end = currentTick + ticks;
        while (!tasks.isEmpty() && tasks.firstKey() <= end) {
            Map.Entry<Long, List<Runnable>> due = tasks.pollFirstEntry();
            currentTick = due.getKey();
            for (Runnable task : due.getValue()) {
                task.run();
            }
        }
        currentTick = end;
    }
}
