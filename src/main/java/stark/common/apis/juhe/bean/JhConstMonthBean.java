package stark.common.apis.juhe.bean;

/**
 * A star sign's fortune for the month.
 */
public class JhConstMonthBean extends JhRetBean {
    public String name;
    public String date;
    /**
     * month is a number, while date stays text.
     */
    public int month;
    public String all;
    public String health;
    public String love;
    public String money;
    public String work;
}
