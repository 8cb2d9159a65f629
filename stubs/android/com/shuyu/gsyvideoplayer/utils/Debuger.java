/*
 * Stand-in for GSYVideoPlayer (not served by any registry): its debug log.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    /**
     * This always logs here; GSYVideoPlayer logs only after Debuger.enable().
     */
    public static void printfLog(String log) {
        Log.d("GSYVideoPlayer", log);
    }
}
