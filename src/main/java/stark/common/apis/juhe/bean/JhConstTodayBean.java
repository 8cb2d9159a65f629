package stark.common.apis.juhe.bean;

/**
 * A star sign's fortune for today or tomorrow.
 */
public class JhConstTodayBean extends JhRetBean {
    public String name;
    public String datetime;
    public String all;
    public String color;
    public String health;
    public String love;
    public String money;
    public String number;
    /**
     * QFriend starts with a capital, unlike the other fields.
     */
    public String QFriend;
    public String summary;
    public String work;
}
