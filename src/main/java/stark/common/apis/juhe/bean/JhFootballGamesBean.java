/*
 * Holds a league's schedule: a title and duration, then matchs, a list of days. Each day's list
 * holds that day's matches, with times, teams and scores all kept as strings.
 */
package stark.common.apis.juhe.bean;

import java.util.List;

/**
 * A league's matches, grouped by day.
 */
public class JhFootballGamesBean {
    public String title;
    public String duration;
    public List<Day> matchs;

    public static class Day {
        public String date;
        public String week;
        public List<Match> list;
    }

    public static class Match {
        public String time_start;
        public String status_text;
        public String team1;
        public String team2;
        public String team1_score;
        public String team2_score;
    }
}
