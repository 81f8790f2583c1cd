/*
 * Plugin entry point that, on enable, keeps a static handle to itself, loads the scoreboard
 * settings and starts the join/quit listener.
 */
package me.Pelvivex.LobbyScoreboard;

import me.Pelvivex.LobbyScoreboard.config.ScoreboardLoader;
import me.Pelvivex.LobbyScoreboard.events.LoginListener;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    //Instances
    private static Main instance;
    private static ScoreboardLoader scoreboardLoader;

    public void onEnable() {
        // This must be set before the listener is built, since its constructor calls getInstance
        // to register.
        instance = this;
        scoreboardLoader = new ScoreboardLoader();

        scoreboardLoader.load();

        new LoginListener();

    }

    public static Main getInstance() {
        return instance;
    }
}
