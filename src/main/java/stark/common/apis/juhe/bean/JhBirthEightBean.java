package stark.common.apis.juhe.bean;

/**
 * The eight characters of a birth time and their elements.
 */
public class JhBirthEightBean {
    /**
     * Both values are kept as the service's text.
     */
    public String bazi;
    public String wuxing;
}
