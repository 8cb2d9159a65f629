package flc.ast.fragment3;

/**
 * A favourite image url and whether it is selected in edit mode.
 */
public class WallPapaerBean {
    private final String url;
    /**
     * Starts false; this is the only field that changes after construction.
     */
    private boolean selected;

    public WallPapaerBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
