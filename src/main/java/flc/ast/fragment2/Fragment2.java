/*
 * Shows a two-column grid of tag resources that the adapter pages in itself, and opens a tapped
 * item's read URL in a web view page. The first load and the retry button share one load callback,
 * so both toggle the reload view the same way.
 */
package flc.ast.fragment2;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.tag.TagResourceAdapter;

import flc.ast.databinding.Fragment2Binding;

import feng.xinyikan.pro.R;

import java.util.List;

import stark.common.basic.adapter.BaseLoadMoreAdapter;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResourceBean;

public class Fragment2 extends BaseNoModelFragment<Fragment2Binding> {

    public TagResourceAdapter mAdapter;
    /**
     * Shows the reload view when a page load fails and hides it on success; the loaded items are
     * not read here.
     */
    public BaseLoadMoreAdapter.ILoadDataCallback<StkResourceBean> mCallback = new BaseLoadMoreAdapter.ILoadDataCallback<StkResourceBean>() {
        @Override
        public void onLoadedData(boolean success, List<StkResourceBean> datas) {
            mDataBinding.reloadView.setVisibility(success ? View.GONE : View.VISIBLE);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.fragment_2;
    }

    @Override
    public void initView() {
        // Retries from the first page with the same callback. mAdapter is read when the view is
        // tapped, not when the listener is set, so it is the adapter created in initData.
        mDataBinding.reloadView.setOnClickListener(v -> {
            mAdapter.reqFirstPageData(mCallback);
        });
    }

    @Override
    public void initData() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.eventContainer);
        mAdapter = new TagResourceAdapter();
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.reqFirstPageData(mCallback);
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter == mAdapter) {
            BaseWebviewActivity.open(getContext(), mAdapter.getItem(position).getRead_url(), mAdapter.getItem(position).getTag_name());
        }
    }
}
