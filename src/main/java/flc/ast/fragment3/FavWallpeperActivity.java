/*
 * Lists the URLs saved under "favUrls" as a three-column grid of wallpapers, lets the user select
 * and delete some of them, and writes the remaining URLs back under the same key. The edit button
 * drives edit mode, and the select-all button drives selection. Tapping a wallpaper opens its
 * detail screen for a result, and a RESULT_OK coming back rebuilds the list from storage.
 */
package flc.ast.fragment3;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.resource.WallpaperAdapter;

import flc.ast.databinding.ActivityFavWallpeperBinding;

import feng.xinyikan.pro.R;

import flc.ast.BaseAc;

import java.util.ArrayList;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class FavWallpeperActivity extends BaseAc<ActivityFavWallpeperBinding> {

    public WallpaperAdapter mAdapter;
    /**
     * True while the edit bar is shown; the edit button sets mAdapter.editMode to the same value.
     */
    public boolean isEdit;
    /**
     * Each press flips this and sets every item's selection to the new value, so one press selects
     * all and the next clears all.
     */
    public boolean isAllSel;

    @Override
    public int onCreate() {
        return R.layout.activity_fav_wallpeper;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> finish());
        mDataBinding.tvEdit.setOnClickListener(this);
        mDataBinding.tvAllSel.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
    }

    @Override
    public void initData() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAdapter = new WallpaperAdapter();
        mDataBinding.rvList.setAdapter(mAdapter);
        ArrayList<String> urls = SPUtil.getStringList(mContext, "favUrls");
        // A missing list is treated as empty, so the first launch shows the empty view instead of
        // failing.
        if (urls == null) urls = new ArrayList<>();
        for (String url : urls) {
            mAdapter.addData(new WallPapaerBean(url));
        }
        mAdapter.setOnItemClickListener(this);
        // The empty view is made visible whenever the list becomes empty; nothing in this class
        // hides it again.
        if (mAdapter.getData().size() == 0) {
            mDataBinding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; only the result code decides whether to reload.
        if (resultCode == RESULT_OK) {
            ArrayList<String> urls = SPUtil.getStringList(mContext, "favUrls");
            if (urls == null) urls = new ArrayList<>();
            // The old items are cleared first, so the reloaded URLs replace them instead of being
            // appended.
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            for (String url : urls) {
                mAdapter.addData(new WallPapaerBean(url));
            }
            if (mAdapter.getData().size() == 0) {
                mDataBinding.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvEdit:
                // Edit mode can only be entered while there is something to edit; with no items, a
                // toast is shown instead.
                if (mAdapter.getData().size() > 0) {
                    isEdit = !isEdit;
                    mDataBinding.editBar.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                    mAdapter.notifyDataSetChanged();
                    mDataBinding.tvEdit.setText(isEdit ? "取消" : "编辑");
                    mAdapter.editMode = isEdit;
                } else {
                    ToastUtils.showShort("没有收藏的数据");
                }
                break;
            case R.id.tvAllSel:
                isAllSel = !isAllSel;
                mDataBinding.tvAllSel.setText(isAllSel ? "取消全选" : "全选");
                for (WallPapaerBean wallPapaerBean : mAdapter.getData()) {
                    wallPapaerBean.setSelected(isAllSel);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tvDelete:
                // removeAt shifts later items down, so i is stepped back to check the item that
                // moved into slot i. For example, with b and c selected in [a, b, c, d], removing
                // b at index 1 moves c to index 1. c is then checked and removed too, which leaves
                // [a, d].
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).isSelected()) {
                        mAdapter.removeAt(i);
                        i--;
                    }
                }
                // The stored list is rebuilt from the items that remain, in display order, so
                // storage matches the grid.
                ArrayList<String> urls = new ArrayList<>();
                for (WallPapaerBean wallPapaerBean : mAdapter.getData()) {
                    urls.add(wallPapaerBean.getUrl());
                }
                SPUtil.putStringList(mContext, "favUrls", urls);
                // Once nothing is left, the edit bar is hidden and the button label goes back to
                // its non-edit text.
                if (mAdapter.getData().size() == 0) {
                    mDataBinding.emptyView.setVisibility(View.VISIBLE);
                    mDataBinding.editBar.setVisibility(View.GONE);
                    mDataBinding.tvEdit.setText("编辑");
                }
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter == mAdapter) {
            WallpaperDetailActivity.open(this, mAdapter.getItem(position).getUrl());
        }
    }
}
