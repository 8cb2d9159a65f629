package stark.common.basic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the hand-written bindings: views are looked up once, and there are no binding
 * expressions, so the ViewDataBinding hooks do nothing.
 */
public abstract class BaseViewBinding extends ViewDataBinding {

    protected BaseViewBinding(Object bindingComponent, View root) {
        // Zero local fields, because there is nothing observable to track.
        super(bindingComponent, root, 0);
        // Tags the root so that DataBindingUtil.getBinding can find this binding from its view.
        setRootTag(root);
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V find(int id) {
        // An unchecked cast: a wrong V fails with ClassCastException at the caller.
        return (V) getRoot().findViewById(id);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Always false, so BaseDBRVAdapter's setVariable has no effect on these bindings.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
