// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

    public void runTaskAsynchronously(JavaPlugin plugin) {
        Thread thread = new Thread(this);
        Bukkit.ASYNC.add(thread);
        thread.start();
    }

    public void runTask(JavaPlugin plugin) {
        Bukkit.MAIN.execute(this);
    }
}
