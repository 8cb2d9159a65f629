/*
 * Holds the VListJzvdStd player view of item_video_list, set once through find. It also holds the
 * one bound variable, a VListModel, which setVariable stores and getVlModel returns.
 */
package app.videolist.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import feng.xinyikan.pro.R;
import stark.common.basic.databinding.BaseViewBinding;
import stark.vlist.base.VListModel;
import stark.vlist.gsy.VListJzvdStd;

/**
 * Binding of layout item_video_list, with the variable vlModel (BR id 1).
 */
public abstract class ItemVideoListBinding extends BaseViewBinding {
    public final VListJzvdStd videoPlayer;
    protected VListModel mVlModel;

    protected ItemVideoListBinding(DataBindingComponent component, View root) {
        super(component, root);
        videoPlayer = find(R.id.videoPlayer);
    }

    public VListModel getVlModel() {
        return mVlModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any id other than 1 is refused with false and leaves mVlModel as it was. A null value
        // clears the model, and a value of another type throws ClassCastException.
        if (variableId != 1) return false;
        mVlModel = (VListModel) value;
        return true;
    }
}
