/*
 * Binds each list row's VListModel to the player inside that row's data-binding layout. On every
 * bind, convert records the row's player in a public field and refills the one shared option
 * builder with the model's read URL, name and adapter position. It then builds those options onto
 * that player, hides the inline title and back button, points the fullscreen button at a
 * fullscreen window and loads the thumbnail as the cover.
 */
package app.videolist;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import app.videolist.databinding.ItemVideoListBinding;
import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.vlist.base.VListModel;
import stark.vlist.gsy.VListJzvdStd;

public class VideoListAdapter extends BaseDBRVAdapter<VListModel, ItemVideoListBinding> {

    /**
     * This holds the player of the row bound most recently. Every convert call overwrites it; the
     * callbacks and click listener below read the row's own player.
     */
    public VListJzvdStd videoPlayer;
    /**
     * Shared by every row, so a value set here for one row stays for the next unless convert sets
     * it again before build.
     */
    public GSYVideoOptionBuilder optionBuilder = new GSYVideoOptionBuilder();

    public VideoListAdapter() {
        super(VideoListIds.item_video_list, 1);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemVideoListBinding> holder, VListModel model) {
        super.convert(holder, model);
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no current
        // position, and that value reaches setPlayPosition unchanged.
        int position = holder.getAdapterPosition();

        VListJzvdStd videoPlayer = this.videoPlayer = holder.getDataBinding().videoPlayer;

        // The setters only fill the builder; nothing reaches the player until build(videoPlayer)
        // at the end of the chain applies them all at once.
        optionBuilder.setIsTouchWiget(false)
                .setUrl(model.getReadUrl())
                .setVideoTitle(model.getName())
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag("VListAdapter")
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(position)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        videoPlayer.isIfCurrentIsFullscreen();
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        // getCurrentPlayer is used so the title lands on the player now on screen;
                        // if objects[0] is not a String, the cast throws ClassCastException.
                        videoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                    }
                }).build(videoPlayer);

        // Runs after build, so the row shows no title or back button inline while the title set
        // above stays on the player.
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener replaces any click handling the fullscreen button had for this
                // row's player.
                videoPlayer.startWindowFullscreen(getContext(), true, true);
            }
        });
        videoPlayer.loadCoverImage(model.getThumbnailUrl(), DrawableIds.icon_default);
    }
}
