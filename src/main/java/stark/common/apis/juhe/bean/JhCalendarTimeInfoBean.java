package stark.common.apis.juhe.bean;

/**
 * One two-hour period of a day in the almanac.
 */
public class JhCalendarTimeInfoBean {
    /**
     * Every field is text as sent; none is parsed.
     */
    public String yangli;
    public String hours;
    public String des;
    public String yi;
    public String ji;
}
