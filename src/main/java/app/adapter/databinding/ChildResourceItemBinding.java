/*
 * Holds three views of the item2_frg1 list item: a name text, a description text and a
 * RelativeLayout image container. Each is final and is set once in the constructor by calling find
 * with its layout id.
 */
package app.adapter.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import feng.xinyikan.pro.R;
import stark.common.basic.databinding.BaseViewBinding;

/**
 * Binding of layout item2_frg1.
 */
public class ChildResourceItemBinding extends BaseViewBinding {
    public final TextView tvName;
    public final TextView tvDesc;
    public final RelativeLayout imageContainer;

    public ChildResourceItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvName = find(R.id.tvName);
        tvDesc = find(R.id.tvDesc);
        imageContainer = find(R.id.imageContainer);
    }
}
