package stark.common.apis.juhe.bean;

/**
 * A day of the calendar: weekday, lunar date, zodiac year and what suits it.
 */
public class JhCalendarBean {
    /**
     * The day sits under data, one level below the answer.
     */
    public Day data;

    public static class Day {
        public String date;
        public String weekday;
        public String animalsYear;
        public String lunar;
        public String lunarYear;
        public String suit;
        public String avoid;
        public String holiday;
    }
}
