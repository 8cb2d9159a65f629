/*
 * Stand-in for GSYVideoPlayer (not served by any registry): which controls each state shows.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Each state here only shows or hides the start button, the bottom controls and the thumb, and
 * always hides the bottom progress bar. The library's class also drives a loading view and
 * dialogs, and is not abstract.
 */
public abstract class StandardGSYVideoPlayer extends GSYVideoPlayer {

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void show(int start, int bottom, int thumb) {
        setViewShowState(mStartButton, start);
        setViewShowState(mBottomContainer, bottom);
        setViewShowState(mThumbImageViewLayout, thumb);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    @Override
    public void changeUiToNormal() {
        show(VISIBLE, INVISIBLE, VISIBLE);
    }

    @Override
    public void changeUiToPreparingShow() {
        show(INVISIBLE, VISIBLE, VISIBLE);
    }

    @Override
    public void changeUiToPlayingShow() {
        show(VISIBLE, VISIBLE, INVISIBLE);
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        show(INVISIBLE, VISIBLE, INVISIBLE);
    }

    @Override
    public void changeUiToPauseShow() {
        show(VISIBLE, VISIBLE, INVISIBLE);
    }

    @Override
    public void changeUiToError() {
        show(VISIBLE, INVISIBLE, VISIBLE);
    }
}
