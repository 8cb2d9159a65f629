/*
 * Holds the four views of layout activity_home that HomeActivity uses: the container its fragments
 * are added to and the three tab views it switches between. Each is looked up once by id in the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import feng.xinyikan.pro.R;
import stark.common.basic.databinding.BaseViewBinding;

/**
 * Binding of layout activity_home.
 */
public class ActivityHomeBinding extends BaseViewBinding {
    public final FrameLayout container;
    public final TextView tab1;
    public final TextView tab2;
    public final TextView tab3;

    public ActivityHomeBinding(DataBindingComponent component, View root) {
        super(component, root);
        container = find(R.id.container);
        tab1 = find(R.id.tab1);
        tab2 = find(R.id.tab2);
        tab3 = find(R.id.tab3);
    }
}
