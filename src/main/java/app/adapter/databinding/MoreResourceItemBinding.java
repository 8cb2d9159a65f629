/*
 * Holds the views of the item_more list row: an image, a name text and a description text. Each is
 * final and is set once in the constructor by calling find with the id of the same name.
 */
package app.adapter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import feng.xinyikan.pro.R;
import stark.common.basic.databinding.BaseViewBinding;

/**
 * Binding of layout item_more.
 */
public class MoreResourceItemBinding extends BaseViewBinding {
    public final ImageView ivImage;
    public final TextView tvName;
    public final TextView tvDesc;

    public MoreResourceItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivImage = find(R.id.ivImage);
        tvName = find(R.id.tvName);
        tvDesc = find(R.id.tvDesc);
    }
}
