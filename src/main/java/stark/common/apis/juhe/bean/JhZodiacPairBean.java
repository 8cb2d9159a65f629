package stark.common.apis.juhe.bean;

/**
 * How two Chinese zodiac signs match.
 */
public class JhZodiacPairBean {
    /**
     * Same shape as JhConstPairBean, for the Chinese zodiac.
     */
    public String men;
    public String women;
    public String zhishu;
    public String jieguo;
}
