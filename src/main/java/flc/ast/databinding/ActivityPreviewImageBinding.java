/*
 * Holds the views of layout activity_preview_image, built by DataBinderMapperImpl for that id. The
 * constructor looks up each view once by id through find, so the fields stay fixed.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import feng.xinyikan.pro.R;
import stark.common.basic.databinding.BaseViewBinding;

/**
 * Binding of layout activity_preview_image.
 */
public class ActivityPreviewImageBinding extends BaseViewBinding {
    public final View ivBack;
    public final ViewGroup eventContainer;
    public final ImageView ivImage;

    public ActivityPreviewImageBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivBack = find(R.id.ivBack);
        eventContainer = find(R.id.eventContainer);
        ivImage = find(R.id.ivImage);
    }
}
