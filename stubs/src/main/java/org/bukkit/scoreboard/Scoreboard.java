// Stand-in for the Bukkit API: one objective, shown without formatting codes.
package org.bukkit.scoreboard;

import java.util.*;

public class Scoreboard {

    private Objective objective;
    private final List<Team> teams = new ArrayList<>();

    /**
     * Name and criteria are ignored and the old objective is replaced; Bukkit throws on a taken
     * name.
     */
    public Objective registerNewObjective(String name, String criteria) {
        this.objective = new Objective();
        return objective;
    }

    public Team registerNewTeam(String name) {
        teams.add(new Team());
        return teams.get(teams.size() - 1);
    }

    public List<String> getSidebar() {
        List<String> shown = new ArrayList<>();
        shown.add(objective.displayName);
        objective.scores.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).map(Map.Entry::getKey)
                .forEach(entry -> shown.add(teams.stream().filter(team -> team.entries.contains(entry))
                        .map(team -> team.prefix + entry + team.suffix).findAny().orElse(entry).replaceAll("\u00a7.", "")));
        return shown;
    }
}
