// Bukkit server API stand-in.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final List<Runnable> tasks = new ArrayList<>();
    private long tick;

    // Runs after delay ticks (0: the next tick), then every period.
    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        long first = tick + Math.max(1, delay);
        tasks.add(() -> {
            if (tick >= first && (tick - first) % period == 0) task.run();
        });
        return tasks.size();
    }

    public void tick() {
        tick++;
        tasks.forEach(Runnable::run);
    }
}
