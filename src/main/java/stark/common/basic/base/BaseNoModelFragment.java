/*
 * Inflates the subclass's layout through data binding in onCreateView and keeps the binding and
 * context in public fields. After the view is created it runs initView and then initData, so both
 * can already use mDataBinding. It also shows and dismisses one progress dialog, and it inherits
 * IClickCallback's routing of clicks.
 */
package stark.common.basic.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Fragment whose view is the data-bound layout given by onCreate(), and the click listener of its
 * views and adapters.
 */
public abstract class BaseNoModelFragment<DB extends ViewDataBinding> extends Fragment
        implements IClickCallback {

    public DB mDataBinding;
    public Context mContext;
    private ProgressDialog mDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        // The layout id comes from the no-argument onCreate, not from the lifecycle
        // onCreate(Bundle). attachToParent is false because the fragment manager adds the returned
        // root to container itself.
        mDataBinding = DataBindingUtil.inflate(inflater, onCreate(), container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    /**
     * @return the layout of this page
     */
    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    public abstract int getPageType();

    protected void showDialog(String msg) {
        mDialog = ProgressDialog.show(mContext, null, msg);
    }

    /**
     * Does nothing when showDialog was never called, since mDialog is still null then.
     */
    protected void dismissDialog() {
        if (mDialog != null) mDialog.dismiss();
    }
}
