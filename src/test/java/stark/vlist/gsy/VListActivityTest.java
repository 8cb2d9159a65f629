/*
 * Runs VListActivity against the StandInServer video tag and drives the GSY players on its rows.
 * It covers the first page ending load more, pull-to-refresh going back to page one, the failure
 * toast, the ad dialog after three counted starts, fullscreen and back, and release of a row
 * scrolled out of view. Playback state is shared through GSYVideoManager and the static
 * VListJzvdStd.clickCount, so setUp releases all videos and zeroes the count before each test.
 */
package stark.vlist.gsy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import app.videolist.databinding.ItemVideoListBinding;
import flc.ast.Wait;
import stark.vlist.base.VListModel;
import stubserver.StandInServer;

import static com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer.CURRENT_STATE_NORMAL;
import static com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer.CURRENT_STATE_PAUSE;
import static com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer.CURRENT_STATE_PLAYING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video list against the stand-in server's video tag (5 videos, page size 20).
 */
@RunWith(RobolectricTestRunner.class)
public class VListActivityTest {

    private String base;
    /**
     * Kept so a test can run pause, stop and destroy itself.
     */
    private ActivityController<VListActivity> controller;
    private VListActivity activity;

    @Before
    public void setUp() throws Exception {
        base = StandInServer.start();
        GSYVideoManager.releaseAllVideos();
        VListJzvdStd.clickCount = 0;
    }

    private void launch() {
        controller = Robolectric.buildActivity(VListActivity.class).setup();
        activity = controller.get();
    }

    @SuppressWarnings("unchecked")
    private VListJzvdStd player(int position) throws InterruptedException {
        // Waits until the row is bound, then takes the player from its item binding.
        Wait.until(() -> activity.mDataBinding.recyclerView.findViewHolderForAdapterPosition(position) != null);
        return ((BaseDataBindingHolder<ItemVideoListBinding>) activity.mDataBinding.recyclerView
                .findViewHolderForAdapterPosition(position)).getDataBinding().videoPlayer;
    }

    private static void clickStart(VListJzvdStd player, int expectedState) throws InterruptedException {
        // The start button toggles play and pause, so the caller names the state this click should
        // reach.
        player.getStartButton().performClick();
        Wait.until(() -> player.getCurrentState() == expectedState);
    }

    @Test
    public void firstPageFillsTheListAndItsShortnessEndsLoadMore() throws Exception {
        launch();
        Wait.until(() -> activity.mAdapter.getData().size() == 5);
        assertEquals("猫咪跳舞", ((VListModel) activity.mAdapter.getItem(0)).getName());
        assertEquals(base + "/video/1.mp4", ((VListModel) activity.mAdapter.getItem(0)).getReadUrl());
        // Five items are fewer than the page size of 20, so load more ends after page one.
        assertEquals(LoadMoreStatus.End, activity.mAdapter.getLoadMoreModule().getLoadMoreStatus());
    }

    @Test
    public void refreshReloadsPageOneInPlaceOfTheList() throws Exception {
        launch();
        Wait.until(() -> activity.mAdapter.getData().size() == 5);
        // A stale row and page 2 are planted so the refresh must both replace the list and reset
        // the page.
        activity.mAdapter.addData(new VListModel("旧", "u", "t"));
        activity.mPage = 2;
        // SwipeRefreshLayout has no public call that fires its listener, so the private mListener
        // is read by reflection and invoked as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.mDataBinding.refreshLayout)).onRefresh();
        Wait.until(() -> activity.mAdapter.getData().size() == 5);
        assertEquals(1, activity.mPage);
        assertFalse(activity.mDataBinding.refreshLayout.isRefreshing());
    }

    @Test
    public void failedLoadToastsAndKeepsTheList() throws Exception {
        System.setProperty("stk.api.host", Wait.deadHost());
        launch();
        // A dead host yields this toast; refreshing stops and the list stays empty.
        Wait.until(() -> "数据解析异常，请检测网络".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.mDataBinding.refreshLayout.isRefreshing());
        assertEquals(0, activity.mAdapter.getData().size());
    }

    @Test
    public void fourthCountedStartAsksForTheAdThenPlays() throws Exception {
        launch();
        VListJzvdStd player = player(0);
        // Three play and pause cycles are counted starts that pass with no dialog.
        for (int start = 1; start <= 3; start++) {
            clickStart(player, CURRENT_STATE_PLAYING);
            clickStart(player, CURRENT_STATE_PAUSE);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The fourth start shows the dialog and leaves the player paused.
        player.getStartButton().performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("更多精彩等着您", shadowOf(dialog).getTitle().toString());
        assertEquals(CURRENT_STATE_PAUSE, player.getCurrentState());

        // The negative button plays anyway, after which clickCount is 1.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Wait.until(() -> player.getCurrentState() == CURRENT_STATE_PLAYING);
        assertEquals(1, VListJzvdStd.clickCount);

        // Destroying the activity returns the player to normal and clears the manager's listener.
        controller.pause().stop().destroy();
        assertEquals(CURRENT_STATE_NORMAL, player.getCurrentState());
        assertNull(GSYVideoManager.instance().listener());
    }

    @Test
    public void fullscreenCopyCarriesTheRowAndBackLeavesItFirst() throws Exception {
        launch();
        // Row 1 is bound after row 0: the fullscreen copy must still be row 0's.
        VListJzvdStd row = player(0);
        player(1);
        VListModel model = (VListModel) activity.mAdapter.getItem(0);
        clickStart(row, CURRENT_STATE_PLAYING);
        row.getFullscreenButton().performClick();
        ViewGroup content = activity.findViewById(android.R.id.content);
        VListJzvdStd full = content.findViewById(GSYVideoManager.FULLSCREEN_ID);
        // The fullscreen copy carries row 0's cover and title although row 1 was bound later, and
        // the manager now reports to it.
        assertEquals(model.getThumbnailUrl(), full.mCoverOriginUrl);
        assertEquals(model.getName(), full.getTitleTextView().getText().toString());
        assertTrue(full.isIfCurrentIsFullscreen());
        assertEquals(full, GSYVideoManager.instance().listener());

        // The first back leaves fullscreen without finishing and hands playback back to the row,
        // still playing; the second back finishes.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        Wait.until(() -> content.findViewById(GSYVideoManager.FULLSCREEN_ID) == null);
        assertEquals(row, GSYVideoManager.instance().listener());
        assertEquals(CURRENT_STATE_PLAYING, row.getCurrentState());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playingRowIsReleasedWhenScrolledOut() throws Exception {
        launch();
        VListJzvdStd row = player(0);
        clickStart(row, CURRENT_STATE_PLAYING);
        // Scrolling row 0 out releases it: the manager's listener clears and the start button
        // shows again.
        activity.mDataBinding.recyclerView.scrollToPosition(4);
        Wait.until(() -> GSYVideoManager.instance().listener() == null);
        assertEquals(View.VISIBLE, row.getStartButton().getVisibility());
    }
}
