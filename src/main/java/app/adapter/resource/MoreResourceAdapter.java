/*
 * Shows a paged list of resources for one tag, each with a thumbnail, name and description. The
 * load-more base calls reqLoadData with a page and page size. The request URL ends with the tag
 * hash id that was passed to the constructor, and the API result is handed straight back to the
 * base.
 */
package app.adapter.resource;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.adapter.databinding.MoreResourceItemBinding;

import feng.xinyikan.pro.R;

import java.util.List;

import app.callback.ApiCallback;

import stark.common.api.StkApi;
import stark.common.basic.adapter.BaseLoadMoreAdapter;
import stark.common.bean.StkResourceBean;

public class MoreResourceAdapter extends BaseLoadMoreAdapter<StkResourceBean, MoreResourceItemBinding> {
    /**
     * Appended to the request path on every page load. Changing it affects only the requests made
     * after the change.
     */
    public String tagHashid;

    public MoreResourceAdapter(String tag_hashid) {
        super(R.layout.item_more, 0);
        this.tagHashid = tag_hashid;
    }

    @Override
    public void convert(BaseDataBindingHolder<MoreResourceItemBinding> holder, StkResourceBean item) {
        super.convert(holder, item);
        MoreResourceItemBinding itemDB = holder.getDataBinding();
        Glide.with(itemDB.ivImage).load(item.getThumbnail_url()).into(itemDB.ivImage);
        itemDB.tvName.setText(item.getName());
        itemDB.tvDesc.setText(item.getDesc());
    }

    @Override
    public void reqLoadData(int page, int pageSize, ILoadDataCallback<StkResourceBean> callback) {
        // The success flag and list are forwarded unchanged and msg is dropped, so a failure shows
        // no toast here.
        StkApi.getTagResourceList("https://content.example/resource/getTagResourceList/" + tagHashid, StkApi.createParamMap(page, pageSize), new ApiCallback<List<StkResourceBean>>() {
            @Override
            public void onResult(boolean success, String msg, List<StkResourceBean> list) {
                callback.onLoadedData(success, list);
            }
        });
    }
}
