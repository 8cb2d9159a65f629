/*
 * Holds the views of layout activity_wallpaper_detail, which DataBinderMapperImpl builds for that
 * layout id. The constructor looks up each view once by its id through find, so every field stays
 * fixed.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import feng.xinyikan.pro.R;
import stark.common.basic.databinding.BaseViewBinding;

/**
 * Binding of layout activity_wallpaper_detail.
 */
public class ActivityWallpaperDetailBinding extends BaseViewBinding {
    public final View ivBack;
    public final ImageView ivImage;
    public final View ivPreview;
    public final View ivDownload;
    public final ImageView ivFav2;

    public ActivityWallpaperDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivBack = find(R.id.ivBack);
        ivImage = find(R.id.ivImage);
        ivPreview = find(R.id.ivPreview);
        ivDownload = find(R.id.ivDownload);
        ivFav2 = find(R.id.ivFav2);
    }
}
