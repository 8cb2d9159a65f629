/*
 * Default methods turn three listener interfaces into two hooks. A view click goes to
 * onClickCallback, while item clicks and item-child clicks both go to onItemClickCallback with the
 * same adapter, view and position. An implementer overrides only the hooks it needs.
 */
package stark.common.basic.base;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A page as the click listener of its views and adapters: clicks reach onClickCallback, item and
 * item-child clicks onItemClickCallback.
 */
public interface IClickCallback extends View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    @Override
    default void onClick(View v) {
        onClickCallback(v);
    }

    @Override
    default void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    default void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Item-child clicks share the item hook, so an implementer tells them apart by the view
        // passed in.
        onItemClickCallback(adapter, view, position);
    }

    /**
     * Both hooks are empty by default, so clicks nobody handles are ignored.
     */
    default void onClickCallback(View v) {
    }

    default void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }
}
