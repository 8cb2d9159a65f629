/*
 * Concrete binding for activity_video_list; it only passes its arguments to the protected parent
 * constructor.
 */
package app.videolist.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityVideoListBindingImpl extends ActivityVideoListBinding {
    public ActivityVideoListBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
