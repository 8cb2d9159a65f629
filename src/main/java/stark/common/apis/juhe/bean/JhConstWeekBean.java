package stark.common.apis.juhe.bean;

/**
 * A star sign's fortune for the week.
 */
public class JhConstWeekBean extends JhRetBean {
    public String name;
    public String date;
    /**
     * weekth is a number, while date stays text.
     */
    public int weekth;
    public String health;
    public String love;
    public String money;
    public String work;
}
