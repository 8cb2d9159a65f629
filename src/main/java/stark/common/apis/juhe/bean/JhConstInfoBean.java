package stark.common.apis.juhe.bean;

/**
 * A star sign: its dates and traits.
 */
public class JhConstInfoBean {
    public String name;
    /**
     * range is kept as text and is not parsed into dates.
     */
    public String range;
    public String info;
}
