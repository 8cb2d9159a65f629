/*
 * Binds a resource's thumbnail and name into a top-of-home grid cell. Glide loads the thumbnail
 * URL into ivImage.
 */
package app.adapter.home;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.adapter.databinding.TopResourceItemBinding;

import feng.xinyikan.pro.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResourceBean;

public class TopResourceAdapter extends BaseDBRVAdapter<StkResourceBean, TopResourceItemBinding> {
    public TopResourceAdapter() {
        // Uses layout item1_frg1. Fragment1 fills this adapter with up to two resources through
        // setList.
        super(R.layout.item1_frg1, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<TopResourceItemBinding> holder, StkResourceBean item) {
        super.convert(holder, item);
        TopResourceItemBinding itemDB = holder.getDataBinding();
        Glide.with(itemDB.ivImage).load(item.getThumbnail_url()).into(itemDB.ivImage);
        itemDB.tvName.setText(item.getName());
    }
}
