/*
 * Builds a sidebar scoreboard for each player from the configured lines, with the player name,
 * time and country code filled in. The constructor records the player, takes the configured title
 * and lines, and adds itself to a shared static list. It also starts a Country lookup whose
 * callback runs init once the country code is known or left at its default. init registers one
 * objective and one team per line. Long lines are split into a team prefix, an entry name and a
 * suffix so that each part fits 16 characters.
 */
package me.Pelvivex.LobbyScoreboard.scoreboard;

import com.google.common.base.Splitter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import me.Pelvivex.LobbyScoreboard.config.ScoreboardLoader;
import me.Pelvivex.LobbyScoreboard.scoreboard.utils.Country;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class Board {

    //All Boards
    private static List<Board> boards = new ArrayList<>();

    //Variables
    private List<NameData> nameDatas;
    private Scoreboard scoreboard;
    private Objective objective;
    private List<Team> teams;

    //Player
    private Player player;

    //Country Code
    private Country country;

    //Other Variables
    private String title;
    private List<String> scoreboardLines;
    private HashMap<NameData, Team> lineStorage;

    public Board(Player player) {
        this.player = player;
        // Country starts its lookup at once, and init is passed in as the callback that builds the
        // scoreboard.
        this.country = new Country(player, this::init);
        this.scoreboardLines = ScoreboardLoader.getScoreboardLines();
        this.nameDatas = new ArrayList<>();
        this.teams = new ArrayList<>();
        this.lineStorage = new HashMap<>();
        this.title = ScoreboardLoader.getTitle();
        boards.add(this);
    }

    private void init() {
        this.scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        this.objective = scoreboard.registerNewObjective(player.getName(), "dummy");
        this.objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        this.objective.setDisplayName(title);

        // Scores count down so that the first configured line gets the highest score and shows at
        // the top; with 3 lines the scores are 2, 1 and 0.
        int i = scoreboardLines.size() - 1;
        for (String s : scoreboardLines) {
            s = s.replaceAll("%playername%", player.getName());
            s = s.replaceAll("%time%", getDateFormat());
            s = s.replaceAll("%country%", country.getCountryCode());

            // The second argument is the raw configured line at the same position, because
            // size-1-i equals the loop index.
            final NameData nameData = new NameData(s, scoreboardLines.get(scoreboardLines.size() - 1 - i));
            // Team names use the score, so they are unique within this board's scoreboard.
            final Team team = scoreboard.registerNewTeam("teams-" + i);
            // Equal lines would share one entry, so unseen reset codes part them.
            while (nameDatas.stream().anyMatch(other -> other.name.equals(nameData.name))) {
                nameData.name += "\u00a7r";
            }

            // Lines of 16 characters or fewer have no prefix, so their team gets no entry and the
            // text shows as the plain score name.
            if (nameData.prefix != null) {
                team.setPrefix(nameData.prefix);
                if (nameData.suffix != null) {
                    team.setSuffix(nameData.suffix);
                }
                team.addEntry(nameData.name);
            }
            objective.getScore(nameData.name).setScore(i);
            nameDatas.add(nameData);
            teams.add(team);
            lineStorage.put(nameData, team);
            i--;
        }
        // The scoreboard is shown only after every line has been added.
        player.setScoreboard(scoreboard);
    }

    public static List<Board> getBoards() {
        return boards;
    }

    private String getDateFormat() {
        final Date date = new Date();
        // The time is in 24-hour form, such as 14:05:09, and it is fixed at the moment init fills
        // in the placeholder.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        return dateFormat.format(date);
    }

    public Player getPlayer() {
        return player;
    }

    class NameData {

        String normal;
        String prefix;
        String name;
        String suffix;

        public NameData(final String text, final String normal) {
            this.name = text;
            this.normal = normal;

            // A 40-character line splits into pieces of 16, 16 and 8, which become the prefix, the
            // entry name and the suffix. Text past 48 characters is not stored.
            if (text.length() > 16) {
                Iterator<String> iterator = Splitter.fixedLength(16).split(text).iterator();
                this.prefix = iterator.next();

                this.name = iterator.next();

                if (text.length() > 32) {
                    this.suffix = iterator.next();
                }
            }
        }
    }

}
