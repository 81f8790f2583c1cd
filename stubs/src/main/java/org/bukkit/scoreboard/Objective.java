// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

import java.util.*;

public class Objective {

    String displayName;
    final Map<String, Integer> scores = new HashMap<>();

    /**
     * Empty, unlike Bukkit, which moves the objective to that slot.
     */
    public void setDisplaySlot(DisplaySlot displaySlot) {
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Score getScore(String entry) {
        return score -> scores.put(entry, score);
    }

    public interface Score {
        void setScore(int score);
    }
}
