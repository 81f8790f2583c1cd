/*
 * Copies config.yml into the plugin folder when it is absent, then stores its title and lines in
 * static fields for the static getters, which give null until load has run.
 */
package me.Pelvivex.LobbyScoreboard.config;

import java.util.List;

import me.Pelvivex.LobbyScoreboard.Main;

public class ScoreboardLoader {

    //Loaded Values
    private static String title;
    private static List<String> scoreboardLines;

    public void load() {
        Main.getInstance().saveDefaultConfig();
        title = Main.getInstance().getConfig().getString("title");
        scoreboardLines = Main.getInstance().getConfig().getStringList("lines");
    }

    public static String getTitle() {
        return title;
    }

    public static List<String> getScoreboardLines() {
        return scoreboardLines;
    }
}
