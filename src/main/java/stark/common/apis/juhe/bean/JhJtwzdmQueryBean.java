package stark.common.apis.juhe.bean;

/**
 * A traffic violation code: its points, fine and description.
 */
public class JhJtwzdmQueryBean {
    /**
     * All four values are text, the money included.
     */
    public String code;
    public String fen;
    public String money;
    public String act;
}
