/*
 * Stand-in for GSYVideoPlayer (not served by any registry): turns the activity to landscape for a
 * fullscreen player and back to portrait after it.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public class OrientationUtils {

    private final Activity activity;
    private boolean enable = true;

    public OrientationUtils(Activity activity) {
        this.activity = activity;
        // This turns the screen at once, unlike GSYVideoPlayer, which waits for resolveByClick or
        // the sensor.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * @return how long (ms) the turn back to portrait takes, 0 when already portrait
     */
    public int backToProtVideo() {
        if (!enable || activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) return 0;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 300;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void releaseListener() {
    }
}
