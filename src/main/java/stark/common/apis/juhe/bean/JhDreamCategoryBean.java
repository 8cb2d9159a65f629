package stark.common.apis.juhe.bean;

/**
 * A category of dreams; fid names its parent.
 */
public class JhDreamCategoryBean {
    public String id;
    public String name;
    /**
     * fid holds the parent's id as text.
     */
    public String fid;
}
