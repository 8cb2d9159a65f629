/*
 * Holds the views of layout activity_more, which DataBinderMapperImpl builds for that layout id.
 * Each field is looked up once by its id through find in the constructor and stays fixed for the
 * binding's life.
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
 * Binding of layout activity_more.
 */
public class ActivityMoreBinding extends BaseViewBinding {
    public final View ivBack;
    public final TextView tvTitle;
    public final View reloadView;
    public final ViewGroup eventContainer;
    public final RecyclerView rvList;

    public ActivityMoreBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivBack = find(R.id.ivBack);
        tvTitle = find(R.id.tvTitle);
        reloadView = find(R.id.reloadView);
        eventContainer = find(R.id.eventContainer);
        rvList = find(R.id.rvList);
    }
}
