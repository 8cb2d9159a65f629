package stark.common.apis.juhe.bean;

import java.util.List;

/**
 * A star sign's fortune for the year.
 */
public class JhConstYearBean extends JhRetBean {
    public String name;
    public String date;
    public int year;
    /**
     * Each area is a list of text lines, not a single text.
     */
    public List<String> career;
    public List<String> love;
    public List<String> health;
    public List<String> finance;
}
