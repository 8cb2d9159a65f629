/*
 * Holds a tag's name and hashid, readable only through getters.
 */
package stark.common.bean;

public class StkTagBean {
    private String name;
    private String hashid;

    public String getName() {
        return name;
    }

    public String getHashid() {
        return hashid;
    }
}
