/*
 * Looks up a player's country code from a web service using the player's IP address, then hands
 * control back through a callback. The constructor sets a default code and starts the lookup right
 * away. The request runs in an async task, and the callback is then scheduled on the main thread
 * whether or not the request succeeded.
 */
package me.Pelvivex.LobbyScoreboard.scoreboard.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import me.Pelvivex.LobbyScoreboard.Main;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Country {

    //Objects
    private Player player;
    private Runnable whenLoaded;

    //Variables
    private String countryCode;

    public Country(Player player, Runnable whenLoaded) {
        this.player = player;
        this.whenLoaded = whenLoaded;
        // Stays "undefined" if the request throws.
        this.countryCode = "undefined";

        loadCountryCode();
    }

    public void loadCountryCode() {
        // Runs off the main server thread so the web request cannot stall it. whenLoaded then
        // runs on the main thread.
        new BukkitRunnable(){
            public void run(){
                try {
                    final URL url = new URL("http://ipinfo.io/" + player.getAddress().getHostString() + "/country");
                    final BufferedReader br = new BufferedReader(new InputStreamReader(url.openStream()));
                    // Only the first line of the response is kept as the code.
                    countryCode = br.readLine();
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // This is scheduled after the try block so the callback also fires when the
                // request fails, in which case it uses the default code.
                new BukkitRunnable(){
                    public void run(){
                        whenLoaded.run();
                    }
                }.runTask(Main.getInstance());
            }
        }.runTaskAsynchronously(Main.getInstance());
    }

    public String getCountryCode() {
        return countryCode;
    }
}
