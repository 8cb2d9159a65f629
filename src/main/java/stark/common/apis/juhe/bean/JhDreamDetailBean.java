package stark.common.apis.juhe.bean;

import java.util.List;

/**
 * A dream and its meaning; list is filled for a full query.
 */
public class JhDreamDetailBean {
    /**
     * id is kept as text, like the category ids.
     */
    public String id;
    public String title;
    public String des;
    public List<String> list;
}
