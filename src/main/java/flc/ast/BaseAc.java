package flc.ast;

import android.app.ProgressDialog;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import stark.common.basic.base.BaseActivity;
import stark.common.basic.base.IClickCallback;

/**
 * Activity of this app without a view model, and the click listener of its views and adapters.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends BaseActivity<ViewModel, DB>
        implements IClickCallback {

    private ProgressDialog mDialog;

    /**
     * These activities have no view model, so the base class gets null.
     */
    @Override
    protected ViewModel initViewModel() {
        return null;
    }

    /**
     * Errors are not shown by this base.
     */
    @Override
    public void showError(Object errorTip) {
    }

    protected void showDialog(String msg) {
        // The reference is kept so that dismissDialog can close this dialog.
        mDialog = ProgressDialog.show(this, null, msg);
    }

    protected void dismissDialog() {
        // Does nothing if showDialog was never called.
        if (mDialog != null) mDialog.dismiss();
    }
}
