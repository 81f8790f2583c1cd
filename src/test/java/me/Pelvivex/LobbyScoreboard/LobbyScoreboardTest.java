/*
 * Runs the plugin on the stub server twice, first with its default config and then after
 * config.yml is rewritten. Each run joins a player, quits them at once, waits for queued work and
 * compares the final sidebar text. A local HTTP server, set as the JVM's HTTP proxy, answers the
 * country request for one address.
 */
package me.Pelvivex.LobbyScoreboard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import me.Pelvivex.LobbyScoreboard.scoreboard.Board;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class LobbyScoreboardTest {

    @TempDir
    File plugins;

    // ipinfo.io, reached as the proxy, knows 81.2.69.142 alone
    @BeforeAll
    static void startIpinfo() throws Exception {
        // Port 0 takes a free port, which is read back below for http.proxyPort; any other path
        // gets the server's 404.
        HttpServer ipinfo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ipinfo.createContext("/81.2.69.142/country", exchange -> {
            exchange.sendResponseHeaders(200, 3);
            exchange.getResponseBody().write("GB\n".getBytes());
            exchange.close();
        });
        ipinfo.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + ipinfo.getAddress().getPort());
    }

    private String join(String name, String address) throws Exception {
        Bukkit.enable(getClass().getClassLoader(), plugins);
        Player player = new Player(name, new InetSocketAddress(address, 25565));
        Bukkit.callEvent(new PlayerJoinEvent(player));
        // Left before the lookup ended
        Bukkit.callEvent(new PlayerQuitEvent(player));
        // Waits for common-pool tasks, then for main-thread tasks queued before it, so the asserts
        // see finished work; it also clears listeners so the next enable starts fresh.
        Bukkit.finish();
        assertEquals(0, Board.getBoards().size());
        return String.join("|", player.getScoreboard().getSidebar());
    }

    @Test
    void joiningPlayerSeesDefaultThenEditedSidebar() throws Exception {
        // Digits are zeroed so the Time value matches whatever it reads.
        assertEquals("Lobby|Name: Steve|Time: 00:00:00|Country: GB|Welcome to the lobby, Steve!",
                join("Steve", "81.2.69.142").replaceAll("\\d", "0"));
        // Restart with config.yml edited
        Files.writeString(plugins.toPath().resolve("LobbyScoreboard/config.yml"),
                "title: Edited\nlines: ['%playername%', 'Country: %country%', "
                + "'a line of forty characters, cut in three', '%playername%']");
        // getSidebar rebuilds each line as prefix + entry + suffix, so this 40-character line must
        // come back whole however it is split.
        assertEquals("Edited|Alex|Country: undefined|a line of forty characters, cut in three|Alex",
                join("Alex", "127.0.0.1"));
    }
}
