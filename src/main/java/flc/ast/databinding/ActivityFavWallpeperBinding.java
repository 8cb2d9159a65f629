/*
 * Holds the views of layout activity_fav_wallpeper, which DataBinderMapperImpl builds for that
 * layout id. The constructor looks up each view once by its id through find, so every field is
 * final and points at the same view for the binding's life.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import feng.xinyikan.pro.R;
import stark.common.basic.databinding.BaseViewBinding;

/**
 * Binding of layout activity_fav_wallpeper.
 */
public class ActivityFavWallpeperBinding extends BaseViewBinding {
    public final View ivBack;
    public final TextView tvEdit;
    public final TextView tvAllSel;
    public final View tvDelete;
    public final View editBar;
    public final View emptyView;
    public final ViewGroup eventContainer;
    public final RecyclerView rvList;

    public ActivityFavWallpeperBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivBack = find(R.id.ivBack);
        tvEdit = find(R.id.tvEdit);
        tvAllSel = find(R.id.tvAllSel);
        tvDelete = find(R.id.tvDelete);
        editBar = find(R.id.editBar);
        emptyView = find(R.id.emptyView);
        eventContainer = find(R.id.eventContainer);
        rvList = find(R.id.rvList);
    }
}
