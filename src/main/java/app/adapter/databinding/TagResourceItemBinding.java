/*
 * Holds two views of the item_frg2 row: an image and its name text. Both are final and are set
 * once in the constructor through find.
 */
package app.adapter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import feng.xinyikan.pro.R;
import stark.common.basic.databinding.BaseViewBinding;

/**
 * Binding of layout item_frg2.
 */
public class TagResourceItemBinding extends BaseViewBinding {
    public final ImageView ivImage;
    public final TextView tvName;

    public TagResourceItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivImage = find(R.id.ivImage);
        tvName = find(R.id.tvName);
    }
}
