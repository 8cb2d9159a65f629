package stark.common.apis.juhe.bean;

/**
 * How two star signs match.
 */
public class JhConstPairBean {
    /**
     * Both signs come back as given; nothing here is parsed.
     */
    public String men;
    public String women;
    public String zhishu;
    public String jieguo;
}
