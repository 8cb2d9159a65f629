/*
 * Stand-in for GSYVideoPlayer (not served by any registry): keeps which player plays (listener,
 * position and tag in its list) and the one in fullscreen. No media is decoded.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public class GSYVideoManager {

    /**
     * These ids are generated at load time here, unlike GSYVideoPlayer, which uses fixed resource
     * ids.
     */
    public static final int SMALL_ID = View.generateViewId();
    public static final int FULLSCREEN_ID = View.generateViewId();

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private GSYMediaPlayerListener listener;
    private GSYMediaPlayerListener lastListener;
    private int playPosition = -1;
    private String playTag = "";

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    /** The inline player while another one is in fullscreen. */
    public GSYMediaPlayerListener lastListener() {
        return lastListener;
    }

    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    /**
     * Leaves fullscreen when a fullscreen player is shown in context's activity.
     *
     * @return whether it did
     */
    public static boolean backFromWindowFull(Context context) {
        View full = ((ViewGroup) CommonUtil.scanForActivity(context).findViewById(android.R.id.content)).findViewById(FULLSCREEN_ID);
        if (full == null || INSTANCE.lastListener == null) return false;
        INSTANCE.lastListener.onBackFullscreen();
        return true;
    }

    /** Stops the playing player, back to its normal state. */
    public static void releaseAllVideos() {
        if (INSTANCE.listener != null) INSTANCE.listener.onCompletion();
        INSTANCE.listener = null;
        INSTANCE.lastListener = null;
        INSTANCE.playPosition = -1;
        INSTANCE.playTag = "";
    }
}
