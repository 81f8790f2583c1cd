// Stand-in for a Bukkit server and its API: enables plugins/*.jar, then takes joins from standard input.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {

    //Main thread and listeners
    public static final ExecutorService MAIN = Executors.newSingleThreadExecutor();
    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static void main(String[] args) throws Exception {
        try {
            for (File jar : new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"))) {
                enable(new URLClassLoader(new URL[] {jar.toURI().toURL()}), new File("plugins"));
            }
            Scanner in = new Scanner(System.in);
            while (in.hasNext()) {
                callEvent(new PlayerJoinEvent(new Player(in.next(), new InetSocketAddress(in.next(), 25565))));
            }
            finish();
        } finally {
            MAIN.shutdown();
        }
    }

    public static void enable(ClassLoader loader, File plugins) throws Exception {
        Map<String, String> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main")).getConstructor().newInstance();
        plugin.dataFolder = new File(plugins, description.get("name"));
        MAIN.submit(plugin::onEnable).get();
    }

    public static void callEvent(Object event) throws Exception {
        MAIN.submit(() -> {
            for (Listener listener : listeners) {
                for (Method method : listener.getClass().getMethods()) {
                    // Handlers run in listener order and then getMethods order, with no priority,
                    // unlike Bukkit, which orders them by EventPriority.
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                        method.invoke(listener, event);
                    }
                }
            }
            return null;
        }).get();
    }

    public static void finish() throws Exception {
        ForkJoinPool.commonPool().awaitQuiescence(1, TimeUnit.MINUTES);
        MAIN.submit(() -> { }).get();
        listeners.clear();
    }

    public static ScoreboardManager getScoreboardManager() {
        return Scoreboard::new;
    }

    public static PluginManager getPluginManager() {
        // The plugin argument is ignored and the listener stays until finish clears it; Bukkit
        // files listeners under their plugin.
        return (listener, plugin) -> listeners.add(listener);
    }

    public interface ScoreboardManager {
        Scoreboard getNewScoreboard();
    }

    public interface PluginManager {
        void registerEvents(Listener listener, JavaPlugin plugin);
    }
}
