/*
 * Shows a vertical list of resources for the hashid passed in by open, with the passed title in
 * the header, and opens a tapped item's read URL in a web view page. A reload view appears when a
 * page load fails, and tapping it retries from the first page.
 */
package flc.ast.fragment3;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.resource.MoreResourceAdapter;

import flc.ast.databinding.ActivityMoreBinding;

import feng.xinyikan.pro.R;

import flc.ast.BaseAc;

import java.util.List;

import stark.common.basic.adapter.BaseLoadMoreAdapter;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResourceBean;

public class MoreActivity extends BaseAc<ActivityMoreBinding> {

    /**
     * Read from the launch intent and passed to the adapter's constructor; it is null if the
     * activity was started without the extra.
     */
    public String mHashid;
    public MoreResourceAdapter mAdapter;
    public BaseLoadMoreAdapter.ILoadDataCallback<StkResourceBean> mCallback = new BaseLoadMoreAdapter.ILoadDataCallback<StkResourceBean>() {
        @Override
        public void onLoadedData(boolean success, List<StkResourceBean> datas) {
            mDataBinding.reloadView.setVisibility(success ? View.GONE : View.VISIBLE);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_more;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> finish());
        mDataBinding.reloadView.setOnClickListener(v -> {
            mAdapter.reqFirstPageData(mCallback);
        });
        mDataBinding.tvTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    public void initData() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mHashid = getIntent().getStringExtra("hashid");
        mAdapter = new MoreResourceAdapter(mHashid);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvList.setAdapter(mAdapter);
        mAdapter.reqFirstPageData(mCallback);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Writes the two extras this activity reads: "title" for the header in initView and "hashid"
     * for the adapter in initData.
     */
    public static void open(Activity activity, String title, String hashid) {
        Intent intent = new Intent(activity, MoreActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("hashid", hashid);
        activity.startActivity(intent);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only clicks from this activity's own adapter open a page.
        if (adapter == mAdapter) {
            BaseWebviewActivity.open(mContext, mAdapter.getItem(position).getRead_url(), mAdapter.getItem(position).getTag_name());
        }
    }
}
