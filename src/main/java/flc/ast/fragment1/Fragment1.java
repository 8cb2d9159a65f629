/*
 * Builds the home page: three category tiles, a two-item top grid and a list of resources from a
 * second group. initData sets up both adapters and starts two separate requests. One request
 * stores up to three child tags that the tiles open in MoreActivity. The other loads two tag
 * groups, whose first two resources from the first group fill the top grid and whose second group
 * fills the list. The error view retries both requests, and item clicks open a resource's read_url
 * in BaseWebviewActivity.
 */
package flc.ast.fragment1;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.home.ChildResourceAdapter;
import app.adapter.home.TopResourceAdapter;

import app.adapter.databinding.HomeFragmentBinding;

import feng.xinyikan.pro.R;

import flc.ast.fragment3.MoreActivity;

import java.util.ArrayList;
import java.util.List;

import app.callback.ApiCallback;

import stark.common.api.StkApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.bean.StkChildResourceBean;
import stark.common.bean.StkResourceBean;
import stark.common.bean.StkTagBean;

public class Fragment1 extends BaseNoModelFragment<HomeFragmentBinding> {

    /**
     * Stays null until requestClassifyData succeeds. Tile clicks check its size before indexing,
     * so they do nothing until then.
     */
    public List<StkTagBean> mStkTagBeans;
    public ChildResourceAdapter mAdapter2;//子分类
    public TopResourceAdapter mAdapter1;

    @Override
    public int onCreate() {
        return R.layout.fragment_1;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.container, true);

        mDataBinding.tvMore1.setOnClickListener(this);
        mDataBinding.tvMore2.setOnClickListener(this);
        mDataBinding.iv1.setOnClickListener(this);
        mDataBinding.iv2.setOnClickListener(this);
        mDataBinding.iv3.setOnClickListener(this);

        // Sizes the tiles to half the width left after a 48 gap scaled by density. For example, at
        // width 1080 and density 3 the width is (1080 - 144) / 2 = 468. iv1 is then 468 * 167 /
        // 183 = 427 high and iv2 and iv3 are each 207 high, so the two short tiles plus the 4
        // margin roughly match iv1.
        int with = (int) ((DensityUtil.getWith(mContext) - 48 * DensityUtil.getDensity(mContext)) / 2);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(with, with * 167 / 183);
        mDataBinding.iv1.setLayoutParams(params);

        params = new LinearLayout.LayoutParams(with, with * 81 / 183);
        mDataBinding.iv2.setLayoutParams(params);

        params = new LinearLayout.LayoutParams(with, with * 81 / 183);
        params.setMargins(0, 4, 0, 0);
        mDataBinding.iv3.setLayoutParams(params);

        // Tapping the error view reruns both requests, because either one may have failed.
        mDataBinding.networkErrorView.setOnClickListener(v -> {
            requestClassifyData();
            requestData();
        });
    }

    /**
     * 获取分类
     */
    private void requestClassifyData() {
        // Page 1 with size 3 asks for at most three tags, one for each of iv1, iv2 and iv3.
        StkApi.getChildTagList("https://content.example/resource/getChildTagList/EB8I4ZPi7KT", StkApi.createParamMap(1, 3), new ApiCallback<List<StkTagBean>>() {
            @Override
            public void onResult(boolean success, String msg, List<StkTagBean> list) {
                if (success) {
                    mStkTagBeans = list;
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    /**
     * 获取分类数据
     */
    private void requestData() {
        // Page 1 with size 2 asks for two groups. The first group feeds the top grid and the
        // second feeds the list.
        StkApi.getChildTagResourceList("https://content.example/resource/getChildTagListWithResource/s5NcXnCE45M", StkApi.createParamMap(1, 2), new ApiCallback<List<StkChildResourceBean>>() {
            @Override
            public void onResult(boolean success, String msg, List<StkChildResourceBean> list) {
                // The error view follows only this request's result. A failure in
                // requestClassifyData shows a toast but does not reveal the retry view.
                mDataBinding.networkErrorView.setVisibility(success ? View.GONE : View.VISIBLE);
                if (success) {
                    // With fewer than two groups nothing is updated, yet the error view is still
                    // hidden.
                    if (list.size() >= 2) {
                        // Only the first two resources go to the top grid. If the first group has
                        // fewer than two, the grid keeps its previous contents.
                        if (list.get(0).getResource().size() >= 2) {
                            List<StkResourceBean> newList = new ArrayList<>();
                            newList.add(list.get(0).getResource().get(0));
                            newList.add(list.get(0).getResource().get(1));
                            mAdapter1.setList(newList);
                        }
                        mAdapter2.setList(list.get(1).getResource());
                        mDataBinding.tvTitle1.setText(list.get(0).getName());
                        mDataBinding.tvTitle2.setText(list.get(1).getName());
                    }
                } else {
                    ToastUtils.showShort(msg);
                }

            }
        });
    }

    @Override
    public void initData() {
        mAdapter1 = new TopResourceAdapter();
        mAdapter2 = new ChildResourceAdapter();
        mDataBinding.rvList1.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.rvList1.setAdapter(mAdapter1);
        mDataBinding.rvList2.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvList2.setAdapter(mAdapter2);
        // The two requests run independently and may finish in either order. Neither depends on
        // the other's result.
        requestClassifyData();
        requestData();

        mAdapter1.setOnItemClickListener(this);
        // Clicks on ivLookDetail in list rows arrive at onItemClickCallback with that view's id.
        mAdapter2.addChildClickViewIds(R.id.ivLookDetail);
        mAdapter2.setOnItemChildClickListener(this);
    }

    /**
     * 查看更多页面
     *
     * @param index 该分类的索引
     */
    private void requestList(int index) {
        // Callers must first check that index is within mStkTagBeans. The tile handlers below do
        // this check.
        MoreActivity.open(getActivity(), mStkTagBeans.get(index).getName(), mStkTagBeans.get(index).getHashid());
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv1://点击分类页面
                if (mStkTagBeans != null && mStkTagBeans.size() > 0) {
                    requestList(0);
                }
                break;
            case R.id.iv2://点击分类页面
                if (mStkTagBeans != null && mStkTagBeans.size() > 1) {
                    requestList(1);
                }
                break;
            case R.id.iv3://点击分类页面
                if (mStkTagBeans != null && mStkTagBeans.size() > 2) {
                    requestList(2);
                }
                break;
            case R.id.tvMore1:
                // The first resource's tag name and hashid stand in for its whole group when
                // opening MoreActivity. The same holds for tvMore2 below.
                if (mAdapter1.getData().size() > 0) {
                    MoreActivity.open(getActivity(), mAdapter1.getData().get(0).getTag_name(), mAdapter1.getData().get(0).getHashid());
                }
                break;
            case R.id.tvMore2:
                if (mAdapter2.getData().size() > 0) {
                    MoreActivity.open(getActivity(), mAdapter2.getData().get(0).getTag_name(), mAdapter2.getData().get(0).getHashid());
                }
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The view id is checked first because only mAdapter2 registers ivLookDetail. Any other
        // click is acted on only when it comes from mAdapter1.
        if (view.getId() == R.id.ivLookDetail) {
            BaseWebviewActivity.open(mContext, mAdapter2.getItem(position).getRead_url(), mAdapter2.getItem(position).getTag_name());
        } else if (adapter == mAdapter1) {
            BaseWebviewActivity.open(mContext, mAdapter1.getItem(position).getRead_url(), mAdapter1.getItem(position).getTag_name());
        }
    }

    @Override
    public int getPageType() {
        return 1;
    }
}
