package app.videolist;

import feng.xinyikan.pro.R;

/**
 * Drawables of the video list.
 */
public final class DrawableIds {
    /**
     * This exposes the app's R.drawable.icon_default under the video list's package.
     */
    public static final int icon_default = R.drawable.icon_default;
}
