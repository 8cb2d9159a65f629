/*
 * Holds the views of layout fragment_2, which DataBinderMapperImpl builds as Fragment2Binding. The
 * constructor looks up each view once by id through find, so the fields stay fixed.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import feng.xinyikan.pro.R;
import stark.common.basic.databinding.BaseViewBinding;

/**
 * Binding of layout fragment_2.
 */
public class Fragment2Binding extends BaseViewBinding {
    public final View reloadView;
    public final ViewGroup eventContainer;
    public final RecyclerView rvList;

    public Fragment2Binding(DataBindingComponent component, View root) {
        super(component, root);
        reloadView = find(R.id.reloadView);
        eventContainer = find(R.id.eventContainer);
        rvList = find(R.id.rvList);
    }
}
