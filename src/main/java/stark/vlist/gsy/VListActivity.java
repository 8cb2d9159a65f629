/*
 * Shows a paged list of videos with pull-to-refresh and load-more, with each row able to play
 * inline. initView creates the adapter and scroll listener. initData, which uses mAdapter, then
 * requests page 1 and observes mViewModel.mLiveData, replacing the list for page 1 and appending
 * for later pages. mPage is shared by the refresh listener, the load-more listener and the
 * observer, so it must already hold the requested page when a result arrives. Lifecycle callbacks
 * forward pause, resume, back and destroy to GSYVideoManager so the inline player follows the
 * activity.
 */
package stark.vlist.gsy;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.hjq.bar.OnTitleBarListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.List;

import app.ad.core.util.AdHelper;
import app.videolist.VideoListAdapter;
import app.videolist.databinding.ActivityVideoListBinding;
import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.base.BaseActivity;
import stark.common.basic.utils.StatusBarUtils;
import stark.vlist.base.VListModel;
import stark.vlist.base.VListVM;

public class VListActivity extends BaseActivity<VListVM, ActivityVideoListBinding> {

    /**
     * Assigned in initView, so initData and the scroll listener depend on initView having run
     * first.
     */
    public BaseDBRVAdapter mAdapter;
    /**
     * 1-based page number. It is reset to 1 on refresh and only raised by onLoadMore.
     */
    public int mPage = 1;
    public int mPageSize = 20;

    @Override
    public void showError(Object errorTip) {
    }

    @Override
    public void initData() {
        mViewModel.getVideoList(mPage, mPageSize);
        mViewModel.mLiveData.observe(this, new Observer<List<VListModel>>() {
            @Override
            public void onChanged(List<VListModel> videoListBean) {
                // A null result counts as a failed load: the refresh spinner stops, the load-more
                // module is marked failed and a toast is shown. The list stays as it was.
                if (videoListBean == null) {
                    mDataBinding.refreshLayout.setRefreshing(false);
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    Toast.makeText(mContext, "数据解析异常，请检测网络", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The page number, not the result, decides replace or append. A refresh sets mPage
                // back to 1, so its result replaces the whole list.
                if (mPage == 1) {
                    mAdapter.setList(videoListBean);
                } else {
                    mAdapter.addData(videoListBean);
                }
                mDataBinding.refreshLayout.setRefreshing(false);
                // A page shorter than mPageSize (for example 12 of 20) is treated as the last page
                // and reported with loadMoreEnd(). A full page is reported with loadMoreComplete().
                if (videoListBean.size() < mPageSize) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });

        mDataBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                mViewModel.getVideoList(mPage, mPageSize);
            }
        });

        // Load-more stays off while the list does not fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The previous page is complete when the adapter holds at least mPageSize * mPage
                // items. For example, with mPage 1 and 20 items, 20 >= 20, so page 2 is requested.
                // With 15 items nothing is requested, and mPage stays unchanged.
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                int size = mAdapter.getData().size();
                if (size >= mPageSize * mPage) {
                    mPage = mPage + 1;
                    mViewModel.getVideoList(mPage, mPageSize);
                }
                Log.e("TAG", "   onLoadMore: " + mPage);
            }
        });
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    /**
     * Created in initView and read by the scroll listener to find the visible item range.
     */
    public LinearLayoutManager linearLayoutManager;

    @Override
    public void initView() {
        RecyclerView recyclerView = mDataBinding.recyclerView;
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is assigned to mAdapter inside the setAdapter call, so the field and the
        // RecyclerView share one instance.
        recyclerView.setAdapter(mAdapter = new VideoListAdapter());
        initGSYVideo();

        mDataBinding.titleBar.getTitleView().setTextColor(Color.WHITE);
        mDataBinding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
            }

            @Override
            public void onLeftClick(View view) {
                // Routes through the onBackPressed override so that a fullscreen video is exited
                // before the activity closes.
                onBackPressed();
            }
        });
    }

    @Override
    public VListVM initViewModel() {
        // NewInstanceFactory builds VListVM through its no-argument constructor. ViewModelProvider
        // returns the same instance for this activity across configuration changes.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(VListVM.class);
    }

    @Override
    public int onCreate() {
        StatusBarUtils.setStatusTransparent(this);
        StatusBarUtils.setSystemStatusTextColor(false, this);

        AdHelper.show(this, "ID_Boon", null);

        // This is the same id that DataBinderMapperImpl maps to ActivityVideoListBindingImpl.
        return app.videolist.VideoListIds.activity_video_list;
    }

    @Override
    public void onPause() {
        super.onPause();
        // listener() is null when no video has been started, so pause and resume are only
        // forwarded to an active player.
        if (GSYVideoManager.instance().listener() != null) {
            GSYVideoManager.instance().listener().onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (GSYVideoManager.instance().listener() != null) {
            GSYVideoManager.instance().listener().onVideoResume(false);
        }

    }

    private void initGSYVideo() {
        mDataBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Recomputed on every scroll event, so these values only hold the range seen at the
            // last onScrolled.
            private int firstVisiblePosition = 0;
            private int lastVisiblePosition = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();

                // A negative play position means no list video is playing. Only videos whose play
                // tag is "VListAdapter" are handled here.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    int currentPlayPosition = GSYVideoManager.instance().getPlayPosition();
                    if (GSYVideoManager.instance().getPlayTag().equals("VListAdapter")) {
                        // The playing item has scrolled fully out of view. It is released with
                        // releaseAllVideos() and rebound so its cell returns to the idle state.
                        if (currentPlayPosition < firstVisiblePosition || currentPlayPosition > lastVisiblePosition) {
                            //如果是小窗口就不需要处理
                            View smallView = ((ViewGroup) CommonUtil.scanForActivity(VListActivity.this)
                                    .findViewById(android.R.id.content)).findViewById(GSYVideoManager.SMALL_ID);
                            GSYVideoPlayer smallPlayer = smallView != null ? (GSYVideoPlayer) smallView : null;
                            if (smallPlayer != null) {
                                return;
                            }
                            GSYVideoManager.releaseAllVideos();
                            // Rebinds the row that was playing so its player view is redrawn after
                            // the release.
                            mAdapter.notifyItemChanged(currentPlayPosition);
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

        });
    }

    @Override
    public void onBackPressed() {
        // A true result means GSYVideoManager consumed the back press, and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases through releaseAllVideos() on every destroy, the same call used when the playing item
        // scrolls away.
        GSYVideoManager.releaseAllVideos();
    }
}
