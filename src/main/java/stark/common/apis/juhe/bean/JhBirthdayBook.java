package stark.common.apis.juhe.bean;

/**
 * The birthday book page of a day.
 */
public class JhBirthdayBook {
    /**
     * All three values are text as the service sends them.
     */
    public String day;
    public String title;
    public String content;
}
