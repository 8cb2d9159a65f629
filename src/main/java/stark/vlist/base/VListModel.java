package stark.vlist.base;

/**
 * One video of the list: its name, play url and thumbnail.
 */
public class VListModel {
    /**
     * All fields are final and set once in the constructor.
     */
    private final String name;
    private final String readUrl;
    private final String thumbnailUrl;

    public VListModel(String name, String readUrl, String thumbnailUrl) {
        this.name = name;
        this.readUrl = readUrl;
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getName() {
        return name;
    }

    public String getReadUrl() {
        return readUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
