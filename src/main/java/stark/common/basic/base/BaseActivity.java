package stark.common.basic.base;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

/**
 * Activity whose content is the data-bound layout given by onCreate(); the view model comes from
 * initViewModel, then initView and initData run in that order.
 */
public abstract class BaseActivity<VM extends ViewModel, DB extends ViewDataBinding> extends FragmentActivity {

    public VM mViewModel;
    public DB mDataBinding;
    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The binding is created before the view model, so initView can use both.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        mViewModel = initViewModel();
        // initView runs before initData, so the views are ready when data arrives.
        initView();
        initData();
    }

    /**
     * @return the layout of this screen
     */
    protected abstract int onCreate();

    protected abstract VM initViewModel();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Subclasses decide how errorTip, which may be of any type, is shown.
     */
    public abstract void showError(Object errorTip);
}
