// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.concurrent.ForkJoinPool;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

    /**
     * Runs on the common pool and ignores the plugin, unlike Bukkit's scheduler.
     */
    public void runTaskAsynchronously(JavaPlugin plugin) {
        ForkJoinPool.commonPool().execute(this);
    }

    public void runTask(JavaPlugin plugin) {
        Bukkit.MAIN.execute(this);
    }
}
