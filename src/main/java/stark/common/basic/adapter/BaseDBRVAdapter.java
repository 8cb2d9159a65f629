package stark.common.basic.adapter;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

/**
 * Adapter over a data-bound row layout. When variableId is above 0 the item is set as that binding
 * variable; subclasses bind the rest in convert.
 */
public class BaseDBRVAdapter<T, DB extends ViewDataBinding> extends BaseQuickAdapter<T, BaseDataBindingHolder<DB>>
        implements LoadMoreModule {

    private final int variableId;

    public BaseDBRVAdapter(int layoutId, int variableId) {
        super(layoutId);
        this.variableId = variableId;
    }

    @Override
    protected void convert(BaseDataBindingHolder<DB> holder, T item) {
        DB binding = holder.getDataBinding();
        // A variableId of 0 or below skips binding, and so does a row whose layout has no data
        // binding (null binding).
        if (variableId > 0 && binding != null) {
            binding.setVariable(variableId, item);
            // Binds at once instead of on the next frame, so the row shows this item before it is
            // measured.
            binding.executePendingBindings();
        }
    }
}
