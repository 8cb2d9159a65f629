package stark.common.apis.juhe.bean;

/**
 * One news article: its headline data and its HTML content.
 */
public class JhNewDetailBean {
    public String uniquekey;
    /**
     * Reuses the headline list's News type.
     */
    public JhNewsListBean.News detail;
    public String content;
}
