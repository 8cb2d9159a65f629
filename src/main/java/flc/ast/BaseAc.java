package flc.ast;

import android.app.ProgressDialog;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.base.BaseActivity;

/**
 * Activity of this app without a view model. It is the click listener for its views and adapters:
 * clicks reach onClickCallback, item and item-child clicks onItemClickCallback.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends BaseActivity<ViewModel, DB>
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    private ProgressDialog mDialog;

    @Override
    protected ViewModel initViewModel() {
        return null;
    }

    @Override
    public void showError(Object errorTip) {
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    protected void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    protected void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    protected void showDialog(String msg) {
        mDialog = ProgressDialog.show(this, null, msg);
    }

    protected void dismissDialog() {
        if (mDialog != null) mDialog.dismiss();
    }
}
