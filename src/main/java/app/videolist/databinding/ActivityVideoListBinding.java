/*
 * Holds the RecyclerView, SwipeRefreshLayout and TitleBar of activity_video_list. Each is final
 * and is set once in the constructor through find with its layout id.
 */
package app.videolist.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hjq.bar.TitleBar;

import feng.xinyikan.pro.R;
import stark.common.basic.databinding.BaseViewBinding;

/**
 * Binding of layout activity_video_list.
 */
public abstract class ActivityVideoListBinding extends BaseViewBinding {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TitleBar titleBar;

    /**
     * The constructor is protected, so the binding is made through a subclass such as
     * ActivityVideoListBindingImpl.
     */
    protected ActivityVideoListBinding(DataBindingComponent component, View root) {
        super(component, root);
        recyclerView = find(R.id.recyclerView);
        refreshLayout = find(R.id.refreshLayout);
        titleBar = find(R.id.titleBar);
    }
}
