/*
 * Shows a paged list of resources from one fixed tag, drawing each row's image from the resource's
 * read_url and marking the selected rows. reqLoadData fetches a page through StkApi for the
 * load-more base. On failure it shows a toast with the server message before reporting the
 * failure.
 */
package app.adapter.resource;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.adapter.databinding.ReadResourceItemBinding;

import feng.xinyikan.pro.R;

import java.util.List;

import app.callback.ApiCallback;

import stark.common.api.StkApi;
import stark.common.basic.adapter.BaseLoadMoreAdapter;
import stark.common.bean.StkResourceBean;

public class ReadResourceAdapter extends BaseLoadMoreAdapter<StkResourceBean, ReadResourceItemBinding> {
    public ReadResourceAdapter() {
        super(R.layout.item1_frg3, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ReadResourceItemBinding> holder, StkResourceBean item) {
        super.convert(holder, item);
        ReadResourceItemBinding itemDB = holder.getDataBinding();
        // The image is loaded from getRead_url, not from a thumbnail field.
        Glide.with(itemDB.ivImage).load(item.getRead_url()).into(itemDB.ivImage);
        // The mark follows the item's selected flag only when a row is bound. Changing the flag
        // therefore needs a rebind before it shows.
        itemDB.selectedMark.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void reqLoadData(int page, int pageSize, ILoadDataCallback<StkResourceBean> callback) {
        // The tag id is fixed in the path, so every instance pages through the same tag. Only the
        // page and pageSize values change between calls.
        StkApi.getTagResourceList("https://content.example/resource/getTagResourceList/nRrCHT9yuJe", StkApi.createParamMap(page, pageSize), new ApiCallback<List<StkResourceBean>>() {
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
