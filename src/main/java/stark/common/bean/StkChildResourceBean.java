/*
 * Holds a child tag's name and its resources, readable only, since the fields have no setters.
 */
package stark.common.bean;

import java.util.List;

/**
 * A child tag with its resources.
 */
public class StkChildResourceBean {
    private String name;
    private List<StkResourceBean> resource;

    public String getName() {
        return name;
    }

    public List<StkResourceBean> getResource() {
        return resource;
    }
}
