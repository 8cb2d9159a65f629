/*
 * Provides the inline video player used in list rows, built on StandardGSYVideoPlayer with its own
 * layout. It loads a cover either from a video URL frame or from a resource, and records the
 * source so the fullscreen copy made by startWindowFullscreen can load the same cover. Start
 * clicks are counted in a static counter shared by every instance. Past a configured limit, a
 * dialog asks for a stat event before playback continues. byStartedClick keeps the controls hidden
 * during automatic playback until the user taps or seeks, and the thumbnail stays visible until a
 * rendering surface reports a frame.
 */
package stark.vlist.gsy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.event.IEventStat;
import stark.common.basic.utils.LogUtil;
import stark.common.core.appconfig.AppConfigManager;

public class VListJzvdStd extends StandardGSYVideoPlayer {

    public VListJzvdStd(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public VListJzvdStd(Context context) {
        super(context);
    }

    public VListJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return app.videolist.VideoListIds.video_layout_cover;
    }

    public ImageView mCoverImage;
    public String mCoverOriginUrl;
    public int mCoverOriginId = 0;
    public int mDefaultRes;

    @Override
    public void init(Context context) {
        super.init(context);
        // mCoverImage is the view inside the thumbnail layout that both cover loaders draw into.
        mCoverImage = findViewById(app.videolist.ViewIds.thumbImage);

        // State -1 and the normal and error states have no video frame, so the thumbnail is shown
        // for them.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Static, so the count covers clicks on every player instance in the process, not one row.
     */
    public static int clickCount = 0;

    @Override
    public void clickStartIcon() {
        // Only clicks that start or resume playback are counted. A click that pauses is not
        // counted.
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_PAUSE) {
            clickCount++;
        }
        LogUtil.e("clickStartIcon" + mCurrentState);

        // Falls back to 3 free plays when no app config is loaded
        AppConfigManager.AppConfig appConfig = AppConfigManager.AppConfigManagerHolder.sManager.appConfig;
        // With the fallback limit of 3, the fourth counted click shows the dialog. Confirming sets
        // the count to 0, and after the stat callback clickStartIcon runs again: the count becomes
        // 1, which is not above 3, so playback starts. Cancelling leaves the count above the
        // limit, so the next counted click shows the dialog again.
        if (clickCount > (appConfig != null ? appConfig.vip_ad : 3)) {
            showConfirmDialog(getContext(), "更多精彩等着您", "广告后即可继续观看更多搞笑有料视频", "继续", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    clickCount = 0;
                    Activity activity = (Activity) getContext();
                    EventStatProxy.getInstance().statEvent4(activity, new IEventStat.IStatEventCallback() {
                        @Override
                        public void onStatOKCb() {
                            clickStartIcon();
                        }
                    });
                }
            }, "取消", null);
            return;
        }
        super.clickStartIcon();
    }

    public static AlertDialog showConfirmDialog(Context context, String title, String subTitle, String okText, DialogInterface.OnClickListener okOnClick, String cancelText, DialogInterface.OnClickListener cancelOnClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        // The blank lines around the subtitle add spacing inside the dialog message.
        builder.setMessage("\n" + subTitle + "\n");
        // The confirm action is on the negative button and the cancel action on the neutral
        // button. Touching outside the dialog does not dismiss it.
        builder.setNegativeButton(okText, okOnClick);
        builder.setNeutralButton(cancelText, cancelOnClick);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public void loadCoverImage(String url, int res) {
        // The URL and fallback resource are kept so startWindowFullscreen can repeat this load on
        // the fullscreen player.
        mCoverOriginUrl = url;
        mDefaultRes = res;

        RequestManager requestManager = Glide.with(getContext().getApplicationContext());

        // Glide's frame takes microseconds, so the cover is the video frame at one second,
        // center-cropped, with res used both while loading and on error.
        RequestOptions apply1 = new RequestOptions().frame(1000000L);

        RequestOptions apply2 = apply1.centerCrop();

        RequestOptions apply3 = apply2.error(res).placeholder(res);

        requestManager.setDefaultRequestOptions(apply3);
        requestManager.asDrawable()
                .load(url)
                .into(mCoverImage);
    }

    public void loadCoverImageBy(int res, int defaultRes) {
        // mCoverOriginUrl is not cleared here. startWindowFullscreen checks the URL first, so a
        // URL set earlier takes priority over this resource.
        mCoverOriginId = res;
        mDefaultRes = defaultRes;
        mCoverImage.setImageResource(res);
    }

    @Override
    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        ((VListJzvdStd) to).mShowFullAnimation = ((VListJzvdStd) from).mShowFullAnimation;
    }

    @Override
    public void setViewShowState(View view, int visibility) {
        // The thumbnail can be shown through this method but never hidden. It is hidden only by
        // the surface callbacks below, so it stays up until video is rendering.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        // Clears the tap flag so the next playback hides the controls automatically again.
        byStartedClick = false;
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        // Until the user has tapped or seeked, buffering and playing keep the controls and start
        // button hidden.
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    public void clearFullscreenLayout() {
        // Does nothing while the fullscreen animation is still running.
        if (!mFullAnimEnd) {
            return;
        }
        int delay = 0;
        mIfCurrentIsFullscreen = false;
        if (mOrientationUtils != null) {
            // backToProtVideo gives the wait in milliseconds before returning to normal. It is
            // forced to 0 below when the fullscreen animation is off.
            delay = mOrientationUtils.backToProtVideo();
            mOrientationUtils.setEnable(false);
            if (mOrientationUtils != null) {
                mOrientationUtils.releaseListener();
                mOrientationUtils = null;
            }
        }
        if (!mShowFullAnimation) {
            delay = 0;
        }
        //清理上最后一个全屏全屏播放器
        View view = ((ViewGroup) CommonUtil.scanForActivity(getContext()).findViewById(android.R.id.content))
                .findViewById(getFullId());
        if (view != null) {
            VListJzvdStd vlistGSYVideoPlayer = (VListJzvdStd) view;
            vlistGSYVideoPlayer.mIfCurrentIsFullscreen = false;
        }
        if (delay == 0) {
            backToNormal();
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    backToNormal();
                }
            }, delay);
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        VListJzvdStd vlistGSYVideoPlayer = (VListJzvdStd) gsyBaseVideoPlayer;

        if (vlistGSYVideoPlayer != null) {
            // The fullscreen player is a new view, so the cover is loaded again from whichever
            // source this player recorded.
            if (mCoverOriginUrl != null)
                vlistGSYVideoPlayer.loadCoverImage(mCoverOriginUrl, mDefaultRes);
            else if (mCoverOriginId != 0)
                vlistGSYVideoPlayer.loadCoverImageBy(mCoverOriginId, mDefaultRes);
        }

        return gsyBaseVideoPlayer;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        //下面这里替换成你自己的强制转化
        VListJzvdStd vlistGSYVideoPlayer = (VListJzvdStd) super.showSmallVideo(size, actionBar, statusBar);
        // The small-window player shows no start button, and its reference is cleared on that
        // copy.
        vlistGSYVideoPlayer.mStartButton.setVisibility(View.GONE);
        vlistGSYVideoPlayer.mStartButton = null;
        return vlistGSYVideoPlayer;
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // A surface update means a frame has been drawn, so the thumbnail can be hidden without
        // showing a blank area.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // With the TEXTURE render type the thumbnail waits for onSurfaceUpdated. Other render
        // types hide it as soon as the surface is available.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
                mThumbImageViewLayout.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Set by a tap or a seek and cleared in changeUiToNormal. While it is true, the playing and
     * buffering states keep the base class controls.
     */
    public boolean byStartedClick;

    @Override
    public void onClickUiToggle(MotionEvent e) {
        // In locked fullscreen a tap shows only the lock icon. Otherwise the tap is recorded and
        // the base toggle runs with a null event.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
        } else {
            byStartedClick = true;
            super.onClickUiToggle(null);
        }
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        // Once playback starts, the full controls are replaced by the bottom progress bar alone.
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Seeking counts as user interaction, so the controls stay visible through the following
        // playing and buffering states.
        byStartedClick = true;
        super.onStartTrackingTouch(seekBar);
    }
}
