/*
 * Holds the two ImageViews of item_fav_wallpaper, the picture and its selection icon. Both are set
 * once in the constructor through find.
 */
package app.adapter.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import feng.xinyikan.pro.R;
import stark.common.basic.databinding.BaseViewBinding;

/**
 * Binding of layout item_fav_wallpaper.
 */
public class WallpaperItemBinding extends BaseViewBinding {
    public final ImageView ivImage;
    public final ImageView ivSelect;

    public WallpaperItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivImage = find(R.id.ivImage);
        ivSelect = find(R.id.ivSelect);
    }
}
