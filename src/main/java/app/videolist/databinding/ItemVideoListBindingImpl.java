/*
 * Concrete binding for item_video_list; it adds nothing beyond the protected parent constructor.
 */
package app.videolist.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemVideoListBindingImpl extends ItemVideoListBinding {
    public ItemVideoListBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
