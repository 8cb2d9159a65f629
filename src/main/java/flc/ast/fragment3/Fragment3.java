/*
 * Shows a horizontal strip of read resources and a large image of the current one, with buttons to
 * favorite, preview or download that image and a button that opens the favorites list. mUrl holds
 * the current image URL and mCurPosition its index in the strip. The first successful load points
 * both at item 0, and each tap on the strip moves them. Favorites are a string list under
 * "favUrls", read fresh on each use and written back after each toggle.
 */
package flc.ast.fragment3;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.resource.ReadResourceAdapter;

import flc.ast.databinding.Fragment3Binding;

import feng.xinyikan.pro.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.adapter.BaseLoadMoreAdapter;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResourceBean;

public class Fragment3 extends BaseNoModelFragment<Fragment3Binding> {

    public ReadResourceAdapter mAdapter;
    /**
     * Index of the highlighted strip item; it starts at 0, which matches the item the first load
     * marks as selected.
     */
    public int mCurPosition;
    /**
     * URL of the image on screen. It stays null until a page with items arrives, and the favorite,
     * preview and download buttons do nothing while it is null.
     */
    public String mUrl;
    public BaseLoadMoreAdapter.ILoadDataCallback<StkResourceBean> mCallback = new BaseLoadMoreAdapter.ILoadDataCallback<StkResourceBean>() {
        @Override
        public void onLoadedData(boolean success, List<StkResourceBean> datas) {
            mDataBinding.reloadView.setVisibility(success ? View.GONE : View.VISIBLE);
            // Only a successful, non-empty page sets the current image; a failure or an empty page
            // leaves mUrl as it was.
            if (success && datas.size() > 0) {
                ArrayList<String> urls = SPUtil.getStringList(mContext, "favUrls");
                if (urls == null) urls = new ArrayList<>();
                mUrl = datas.get(0).getRead_url();
                // If the URL is already saved, this shows the icon that is set after an add;
                // otherwise it shows the one set after a removal.
                mDataBinding.ivFav2.setImageResource(urls.contains(mUrl) ? R.drawable.aaysc : R.drawable.aasc);
                datas.get(0).setSelected(true);
                Glide.with(mContext).load(mUrl).into(mDataBinding.ivImage);
            }
        }
    };

    @Override
    public int onCreate() {
        return R.layout.fragment_3;
    }

    @Override
    public void initView() {
        mDataBinding.ivFav.setOnClickListener(this);
        mDataBinding.ivPreview.setOnClickListener(this);
        mDataBinding.ivDownload.setOnClickListener(this);
        mDataBinding.ivFav2.setOnClickListener(this);
        mDataBinding.reloadView.setOnClickListener(v -> {
            mAdapter.reqFirstPageData(mCallback);
        });
    }

    @Override
    public void initData() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.eventContainer);
        mAdapter = new ReadResourceAdapter();
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvList.setAdapter(mAdapter);
        mAdapter.reqFirstPageData(mCallback);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivDownload:
                if (mUrl != null) downloadImage();
                break;
            case R.id.ivFav2:
                if (mUrl != null) {
                    ArrayList<String> urls = SPUtil.getStringList(mContext, "favUrls");
                    if (urls == null) urls = new ArrayList<>();
                    // Toggles membership: a saved URL is removed and any other URL is appended.
                    // The whole list is then stored again.
                    if (urls.contains(mUrl)) {
                        urls.remove(mUrl);
                        mDataBinding.ivFav2.setImageResource(R.drawable.aasc);
                        ToastUtils.showShort("已移除收藏列表");
                    } else {
                        urls.add(mUrl);
                        ToastUtils.showShort("已添加至收藏列表");
                        mDataBinding.ivFav2.setImageResource(R.drawable.aaysc);
                    }
                    SPUtil.putStringList(mContext, "favUrls", urls);
                }
                break;
            case R.id.ivFav:
                startActivity(new Intent(getActivity(), FavWallpeperActivity.class));
                break;
            case R.id.ivPreview:
                if (mUrl != null) PreviewImageActivity.open(getActivity(), mUrl);
                break;
        }
    }

    /**
     * Saves the file under the current millisecond time plus ".jpg", so downloads started at
     * different milliseconds get different names. The dialog opened here is closed only from
     * onComplete or onFail.
     */
    private void downloadImage() {
        showDialog("正在下载");
        Downloader
                .newTask(mContext)
                .url(mUrl)
                .saveToPublic(true)
                .fileName(System.currentTimeMillis() + ".jpg")
                .start(new Downloader.ICallback() {
                    @Override
                    public void onStart(int status) {

                    }

                    @Override
                    public void onProgress(long curLen, long totalLen, int progress) {

                    }

                    @Override
                    public void onComplete(Uri uri) {
                        dismissDialog();
                        ToastUtils.showShort("下载成功");
                    }

                    @Override
                    public void onFail(FailCause cause) {
                        dismissDialog();
                        ToastUtils.showShort("下载失败");
                    }
                });
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter == mAdapter) {
            // The old index is unselected and redrawn before the new one is selected, so the
            // highlight moves from mCurPosition to position. Tapping the current item unselects it
            // and then reselects it.
            mAdapter.getItem(mCurPosition).setSelected(false);
            mAdapter.notifyItemChanged(mCurPosition);
            mAdapter.getItem(position).setSelected(true);
            mAdapter.notifyItemChanged(position);
            mCurPosition = position;
            Glide.with(mContext).load(mAdapter.getData().get(position).getRead_url()).into(mDataBinding.ivImage);

            // The favorite icon is recomputed for the new URL, since its saved state may differ
            // from the previous image's.
            ArrayList<String> urls = SPUtil.getStringList(mContext, "favUrls");
            if (urls == null) urls = new ArrayList<>();
            mUrl = mAdapter.getItem(mCurPosition).getRead_url();
            mDataBinding.ivFav2.setImageResource(urls.contains(mUrl) ? R.drawable.aaysc : R.drawable.aasc);
        }
    }
}
