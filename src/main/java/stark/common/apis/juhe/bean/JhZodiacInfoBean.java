package stark.common.apis.juhe.bean;

/**
 * A Chinese zodiac sign and what it stands for.
 */
public class JhZodiacInfoBean {
    /**
     * Both values are text as the service sends them.
     */
    public String name;
    public String info;
}
