/*
 * Stand-in for GSYVideoPlayer (not served by any registry): player events, each with the url and
 * the extras (title, player); every method does nothing until overridden.
 */
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    public void onPrepared(String url, Object... objects) {
    }

    public void onEnterFullscreen(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
