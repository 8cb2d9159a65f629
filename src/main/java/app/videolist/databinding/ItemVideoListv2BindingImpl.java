package app.videolist.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.databinding.BaseViewBinding;

/**
 * Binding of layout item_video_listv2, which binds no views.
 */
public class ItemVideoListv2BindingImpl extends BaseViewBinding {
    /**
     * No views are looked up here, so the layout needs no particular ids.
     */
    public ItemVideoListv2BindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
