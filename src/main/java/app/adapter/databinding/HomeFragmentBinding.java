/*
 * Holds the views of layout fragment_1: two RecyclerView lists, each with a title text and a
 * "more" text, plus three images, a container and a network error view. Every field is final and
 * is set once in the constructor by calling find with the id of the same name.
 */
package app.adapter.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import feng.xinyikan.pro.R;
import stark.common.basic.databinding.BaseViewBinding;

/**
 * Binding of layout fragment_1.
 */
public class HomeFragmentBinding extends BaseViewBinding {
    public final ViewGroup container;
    public final TextView tvMore1;
    public final TextView tvMore2;
    public final ImageView iv1;
    public final ImageView iv2;
    public final ImageView iv3;
    /**
     * Typed as a plain View, so callers get only View methods, such as setting visibility, unless
     * they cast it.
     */
    public final View networkErrorView;
    public final RecyclerView rvList1;
    public final RecyclerView rvList2;
    public final TextView tvTitle1;
    public final TextView tvTitle2;

    public HomeFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
        container = find(R.id.container);
        tvMore1 = find(R.id.tvMore1);
        tvMore2 = find(R.id.tvMore2);
        iv1 = find(R.id.iv1);
        iv2 = find(R.id.iv2);
        iv3 = find(R.id.iv3);
        networkErrorView = find(R.id.networkErrorView);
        rvList1 = find(R.id.rvList1);
        rvList2 = find(R.id.rvList2);
        tvTitle1 = find(R.id.tvTitle1);
        tvTitle2 = find(R.id.tvTitle2);
    }
}
