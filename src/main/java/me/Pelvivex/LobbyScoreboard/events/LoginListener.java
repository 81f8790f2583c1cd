/*
 * Registers itself with the plugin manager on construction, builds a Board for each joining
 * player, and on quit removes every board whose player equals the leaving one.
 */
package me.Pelvivex.LobbyScoreboard.events;

import me.Pelvivex.LobbyScoreboard.Main;
import me.Pelvivex.LobbyScoreboard.scoreboard.Board;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class LoginListener implements Listener {

    public LoginListener() {
        Bukkit.getPluginManager().registerEvents(this, Main.getInstance());
    }

    @EventHandler
    public void onLogin(PlayerJoinEvent e) {
        // The constructor adds the board to the shared static list, so the new object need not be
        // kept here.
        new Board(e.getPlayer());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        // Only online players keep a board.
        Board.getBoards().removeIf(board -> board.getPlayer().equals(e.getPlayer()));
    }
}
