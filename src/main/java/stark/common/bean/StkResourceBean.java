/*
 * Holds one resource's descriptive fields behind getters, keeping the snake_case field names. Only
 * the selected flag has a setter.
 */
package stark.common.bean;

import java.util.List;

/**
 * One resource of a tag; selected is a flag of the list showing it, not of the service.
 */
public class StkResourceBean {
    private String name;
    private String desc;
    private String thumbnail_url;
    private List<String> thumbnail_url_list;
    private String read_url;
    private String tag_name;
    private String hashid;
    /**
     * transient keeps selected out of Java serialization and out of Gson, which skips transient
     * fields by default, so a parsed bean starts unselected.
     */
    private transient boolean selected;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    /**
     * This getter is camel-cased while its field, like the other getters, keeps the snake_case
     * name.
     */
    public List<String> getThumbnailUrlList() {
        return thumbnail_url_list;
    }

    public String getRead_url() {
        return read_url;
    }

    public String getTag_name() {
        return tag_name;
    }

    public String getHashid() {
        return hashid;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
