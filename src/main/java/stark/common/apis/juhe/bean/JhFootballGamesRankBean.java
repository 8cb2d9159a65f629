/*
 * Holds a league's table: title, duration and one Rank per team, with its position, wins, draws,
 * losses and points as integers.
 */
package stark.common.apis.juhe.bean;

import java.util.List;

/**
 * A league's table.
 */
public class JhFootballGamesRankBean {
    public String title;
    public String duration;
    public List<Rank> ranking;

    public static class Rank {
        public int rank_id;
        public String team;
        public int wins;
        public int draw;
        public int losses;
        public int scores;
    }
}
