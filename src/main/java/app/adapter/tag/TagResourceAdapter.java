/*
 * Shows a paged list of resources from one fixed tag, each with a name and thumbnail. The
 * load-more base asks reqLoadData for each page, and the request goes through StkApi to a path
 * that ends in a fixed tag id. A failed request shows the server message as a toast and still
 * reports back, so loading can end.
 */
package app.adapter.tag;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.adapter.databinding.TagResourceItemBinding;

import feng.xinyikan.pro.R;

import java.util.List;

import app.callback.ApiCallback;

import stark.common.api.StkApi;
import stark.common.basic.adapter.BaseLoadMoreAdapter;
import stark.common.bean.StkResourceBean;

public class TagResourceAdapter extends BaseLoadMoreAdapter<StkResourceBean, TagResourceItemBinding> {
    public TagResourceAdapter() {
        super(R.layout.item_frg2, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<TagResourceItemBinding> holder, StkResourceBean item) {
        super.convert(holder, item);
        TagResourceItemBinding itemDB = holder.getDataBinding();
        itemDB.tvName.setText(item.getName());
        // Glide loads the thumbnail URL into ivImage and ties the request to that view.
        Glide.with(itemDB.ivImage).load(item.getThumbnail_url()).into(itemDB.ivImage);
    }

    @Override
    public void reqLoadData(int page, int pageSize, ILoadDataCallback<StkResourceBean> callback) {
        // Only page and pageSize vary between calls. The tag id in the path stays the same for
        // every request this adapter makes.
        StkApi.getTagResourceList("https://content.example/resource/getTagResourceList/Io24VDTejQX", StkApi.createParamMap(page, pageSize), new ApiCallback<List<StkResourceBean>>() {
            @Override
            public void onResult(boolean success, String msg, List<StkResourceBean> list) {
                // On failure a toast is shown and the callback is told too, so the load-more
                // state and the reload view learn that the request ended.
                if (success) {
                    callback.onLoadedData(success, list);
                } else {
                    ToastUtils.showShort(msg);
                    callback.onLoadedData(false, null);
                }
            }
        });
    }
}
