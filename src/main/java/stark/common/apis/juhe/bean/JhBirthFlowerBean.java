package stark.common.apis.juhe.bean;

/**
 * The flower of a birthday.
 */
public class JhBirthFlowerBean {
    /**
     * The day is text here and is not parsed into a date.
     */
    public String day;
    public String flower;
    public String language;
}
