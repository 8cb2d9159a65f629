/*
 * Shows saved wallpapers in a grid and lets the user tick them while edit mode is on. convert
 * loads each image URL with Glide and shows or hides the select icon from editMode. The icon's
 * click listener flips the item's selected flag in place.
 */
package app.adapter.resource;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.adapter.databinding.WallpaperItemBinding;

import feng.xinyikan.pro.R;

import flc.ast.fragment3.WallPapaerBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class WallpaperAdapter extends BaseDBRVAdapter<WallPapaerBean, WallpaperItemBinding> {
    /**
     * convert reads this field, so rows only show or hide the select icon after they are rebound.
     */
    public boolean editMode;//编辑模式

    public WallpaperAdapter() {
        super(R.layout.item_fav_wallpaper, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<WallpaperItemBinding> holder, WallPapaerBean item) {
        super.convert(holder, item);
        WallpaperItemBinding binding = holder.getDataBinding();
        Glide.with(binding.ivImage).load(item.getUrl()).into(binding.ivImage);
        binding.ivSelect.setVisibility(editMode ? View.VISIBLE : View.GONE);
        binding.ivSelect.setImageResource(item.isSelected() ? R.drawable.aaxuanze : R.drawable.aawxz);
        // The listener is set again on every bind and uses the item bound most recently. The
        // toggle changes the bean and the icon directly, without calling any adapter notify
        // method.
        binding.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelected(!item.isSelected());
                binding.ivSelect.setImageResource(item.isSelected() ? R.drawable.aaxuanze : R.drawable.aawxz);
            }
        });
    }
}
