/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer, not served by any registry), a renderer:
 * the player view with its state machine (normal -> preparing -> playing <-> pause), its controls,
 * and fullscreen or small-window copies added to the activity's content view. Nothing is decoded:
 * a started video counts as prepared at once.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import feng.xinyikan.pro.R;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements GSYMediaPlayerListener, SeekBar.OnSeekBarChangeListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;
    protected View mStartButton, mThumbImageViewLayout, mBottomContainer, mBottomProgressBar, mLockScreen, mBackButton, mFullscreenButton;
    protected TextView mTitleTextView;
    protected boolean mIfCurrentIsFullscreen, mLockCurScreen, mNeedLockFull, mShowFullAnimation, mIsTouchWiget, mRotateViewAuto, mLockLand, mCache;
    protected boolean mFullAnimEnd = true;
    protected OrientationUtils mOrientationUtils;
    protected String mUrl, mTitle, mPlayTag = "";
    protected int mPlayPosition = -1;
    protected GSYSampleCallBack mVideoAllCallBack;

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        inflate(context, getLayoutId(), this);
        mStartButton = findViewById(R.id.start);
        mThumbImageViewLayout = findViewById(R.id.thumb);
        mBottomContainer = findViewById(R.id.layout_bottom);
        mBottomProgressBar = findViewById(R.id.bottom_progressbar);
        mLockScreen = findViewById(R.id.lock_screen);
        mBackButton = findViewById(R.id.back);
        mFullscreenButton = findViewById(R.id.fullscreen);
        mTitleTextView = findViewById(R.id.title);
        mStartButton.setOnClickListener(v -> clickStartIcon());
        mFullscreenButton.setOnClickListener(v -> startWindowFullscreen(getContext(), true, true));
        mBackButton.setOnClickListener(v -> GSYVideoManager.backFromWindowFull(getContext()));
        // A tap only toggles the controls here, and mIsTouchWiget is stored but never read. The
        // library uses that flag to allow swipe gestures for seeking, volume and brightness.
        setOnClickListener(v -> onClickUiToggle(null));
    }

    public void build(GSYVideoOptionBuilder options) {
        mIsTouchWiget = options.isTouchWiget;
        mUrl = options.url;
        mTitle = options.videoTitle;
        mCache = options.cacheWithPlay;
        mRotateViewAuto = options.rotateViewAuto;
        mLockLand = options.lockLand;
        mPlayTag = options.playTag;
        mShowFullAnimation = options.showFullAnimation;
        mNeedLockFull = options.needLockFull;
        mPlayPosition = options.playPosition;
        mVideoAllCallBack = options.videoAllCallBack;
        mTitleTextView.setText(mTitle);
        setStateAndUi(GSYVideoManager.instance().listener() == this ? mCurrentState : CURRENT_STATE_NORMAL);
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public String getUrl() {
        return mUrl;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public View getBackButton() {
        return mBackButton;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    public int getFullId() {
        return GSYVideoManager.FULLSCREEN_ID;
    }

    private ViewGroup contentView() {
        return CommonUtil.scanForActivity(getContext()).findViewById(android.R.id.content);
    }

    /** The fullscreen copy while there is one, else this player. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        View full = mIfCurrentIsFullscreen ? null : contentView().findViewById(getFullId());
        return full != null ? (GSYBaseVideoPlayer) full : this;
    }

    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume(false);
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            startPlayLogic();
        }
    }

    /** Becomes the one playing player, then counts as prepared on the next main-loop turn. */
    public void startPlayLogic() {
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() != null && manager.listener() != this) GSYVideoManager.releaseAllVideos();
        manager.setListener(this);
        manager.setPlayTag(mPlayTag);
        manager.setPlayPosition(mPlayPosition);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        post(() -> {
            if (mCurrentState != CURRENT_STATE_PREPAREING) return;
            if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
            startAfterPrepared();
        });
    }

    public void startAfterPrepared() {
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (state == CURRENT_STATE_NORMAL) changeUiToNormal();
        else if (state == CURRENT_STATE_PREPAREING) changeUiToPreparingShow();
        else if (state == CURRENT_STATE_PLAYING) changeUiToPlayingShow();
        else if (state == CURRENT_STATE_PAUSE) changeUiToPauseShow();
        else if (state == CURRENT_STATE_ERROR) changeUiToError();
    }

    @Override
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) setStateAndUi(CURRENT_STATE_PAUSE);
    }

    @Override
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE) setStateAndUi(CURRENT_STATE_PLAYING);
    }

    @Override
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    @Override
    public void onBackFullscreen() {
        clearFullscreenLayout();
    }

    public abstract void changeUiToNormal();

    public abstract void changeUiToPreparingShow();

    public abstract void changeUiToPlayingShow();

    public abstract void changeUiToPlayingBufferingShow();

    public abstract void changeUiToPauseShow();

    public abstract void changeUiToError();

    public void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    /** A tap shows or hides the controls. */
    public void onClickUiToggle(MotionEvent e) {
        int visibility = mBottomContainer.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE;
        setViewShowState(mBottomContainer, visibility);
        setViewShowState(mStartButton, visibility);
    }

    /** Called by a renderer, which this stand-in has not. */
    public void onSurfaceUpdated(Surface surface) {
    }

    public void onSurfaceAvailable(Surface surface) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Dragging the seek bar changes nothing in this stub, while the library seeks the video to the
     * position where the thumb is released.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mLockLand = from.mLockLand;
        to.mRotateViewAuto = from.mRotateViewAuto;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mTitleTextView.setText(from.mTitle);
        to.setStateAndUi(from.mCurrentState);
    }

    /** A copy of this player (same class) under id, added to the content view; it takes over playback. */
    private GSYBaseVideoPlayer addCopy(int id, FrameLayout.LayoutParams params, boolean full) {
        ViewGroup content = contentView();
        View old = content.findViewById(id);
        if (old != null) content.removeView(old);
        GSYBaseVideoPlayer copy;
        try {
            copy = getClass().getConstructor(Context.class, Boolean.class).newInstance(getContext(), full);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        copy.setId(id);
        cloneParams(this, copy);
        content.addView(copy, params);
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() == this) manager.setListener(copy);
        manager.setLastListener(this);
        return copy;
    }

    /**
     * actionBar and statusBar are ignored here, and so is mShowFullAnimation, which is never
     * copied to the fullscreen copy. The library hides the action bar and status bar according to
     * these flags and can animate the change to fullscreen.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer full = addCopy(getFullId(), new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
        Activity activity = CommonUtil.scanForActivity(context);
        if (mLockLand) mOrientationUtils = new OrientationUtils(activity);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        return full;
    }

    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        return addCopy(GSYVideoManager.SMALL_ID, new FrameLayout.LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END), false);
    }

    public void clearFullscreenLayout() {
        mIfCurrentIsFullscreen = false;
        backToNormal();
    }

    /** Removes the fullscreen copy; this player takes playback back in the copy's state. */
    protected void backToNormal() {
        ViewGroup content = contentView();
        View full = content.findViewById(getFullId());
        GSYVideoManager manager = GSYVideoManager.instance();
        if (full != null) {
            content.removeView(full);
            setStateAndUi(((GSYBaseVideoPlayer) full).mCurrentState);
            if (manager.listener() == full) manager.setListener(this);
        }
        manager.setLastListener(null);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
    }
}
