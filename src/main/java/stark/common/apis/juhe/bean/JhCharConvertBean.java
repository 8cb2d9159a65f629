package stark.common.apis.juhe.bean;

/**
 * Answer of the character conversion (simplified, traditional, Martian script).
 */
public class JhCharConvertBean extends JhRetBean {
    /**
     * The converted text; error_code and reason come from JhRetBean.
     */
    public String outstr;
}
