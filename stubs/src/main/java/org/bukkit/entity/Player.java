// Stand-in for the Bukkit API: a player, who prints their sidebar when it is set.
package org.bukkit.entity;

import java.net.InetSocketAddress;

import org.bukkit.scoreboard.Scoreboard;

public class Player {

    private final String name;
    private final InetSocketAddress address;
    private Scoreboard scoreboard;

    public Player(String name, InetSocketAddress address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public InetSocketAddress getAddress() {
        return address;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
        // Unlike Bukkit, setting a scoreboard also prints its sidebar to standard output.
        System.out.println(name + ":\n    " + String.join("\n    ", scoreboard.getSidebar()));
    }
}
