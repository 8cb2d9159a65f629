package app.videolist;

import feng.xinyikan.pro.R;

/**
 * View ids of the video list's layouts.
 */
public final class ViewIds {
    /**
     * This exposes the app's R.id.thumbImage under the video list's package.
     */
    public static final int thumbImage = R.id.thumbImage;
}
