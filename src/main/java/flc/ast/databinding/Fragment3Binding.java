/*
 * Holds the views of layout fragment_3, which DataBinderMapperImpl builds as Fragment3Binding. The
 * constructor looks up each view once by its id through find, so every field is final and fixed
 * for the binding's life.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import feng.xinyikan.pro.R;
import stark.common.basic.databinding.BaseViewBinding;

/**
 * Binding of layout fragment_3.
 */
public class Fragment3Binding extends BaseViewBinding {
    public final View reloadView;
    public final ViewGroup eventContainer;
    public final RecyclerView rvList;
    public final ImageView ivImage;
    public final View ivFav;
    /**
     * ivFav and ivFav2 are separate ids with separate fields; only ivFav2 is typed ImageView.
     */
    public final ImageView ivFav2;
    public final View ivPreview;
    public final View ivDownload;

    public Fragment3Binding(DataBindingComponent component, View root) {
        super(component, root);
        reloadView = find(R.id.reloadView);
        eventContainer = find(R.id.eventContainer);
        rvList = find(R.id.rvList);
        ivImage = find(R.id.ivImage);
        ivFav = find(R.id.ivFav);
        ivFav2 = find(R.id.ivFav2);
        ivPreview = find(R.id.ivPreview);
        ivDownload = find(R.id.ivDownload);
    }
}
