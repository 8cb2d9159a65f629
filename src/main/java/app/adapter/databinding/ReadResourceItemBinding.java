/*
 * Holds two views of the item1_frg3 row: the image and a plain View marking selection. Each is set
 * once in the constructor through find.
 */
package app.adapter.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import feng.xinyikan.pro.R;
import stark.common.basic.databinding.BaseViewBinding;

/**
 * Binding of layout item1_frg3.
 */
public class ReadResourceItemBinding extends BaseViewBinding {
    public final ImageView ivImage;
    public final View selectedMark;

    public ReadResourceItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivImage = find(R.id.ivImage);
        selectedMark = find(R.id.selectedMark);
    }
}
