// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

import java.util.*;

public class Team {

    String prefix = "";
    String suffix = "";
    final Set<String> entries = new HashSet<>();

    /**
     * Accepts null, unlike Bukkit, which throws.
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void addEntry(String entry) {
        entries.add(entry);
    }
}
