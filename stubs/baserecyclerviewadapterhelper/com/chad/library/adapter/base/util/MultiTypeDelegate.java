// Replacement of BaseRecyclerViewAdapterHelper (com.chad.library) for this app, not served here: maps items to view types and view types to layouts.
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import java.util.List;

/**
 * Decides the view type of each item of a {@link com.chad.library.adapter.base.BaseQuickAdapter}
 * (through {@link #getItemType}) and the layout of each view type (registered with
 * {@link #registerItemType}).
 */
public abstract class MultiTypeDelegate<T> {

    private final SparseIntArray layouts = new SparseIntArray();

    public MultiTypeDelegate() {
    }

    /** The view type of one item. */
    protected abstract int getItemType(T t);

    /** The view type of the item at {@code position} of {@code data}. */
    public final int getDefItemViewType(List<T> data, int position) {
        T item = data == null || position < 0 || position >= data.size() ? null : data.get(position);
        return getItemType(item);
    }

    /** Registers the layout of one view type; returns this delegate so that calls chain. */
    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    /**
     * The layout registered for {@code viewType}.
     *
     * @throws IllegalStateException when no layout was registered for that type
     */
    public final int getLayoutId(int viewType) {
        int index = layouts.indexOfKey(viewType);
        if (index < 0) {
            throw new IllegalStateException("No layout registered for item type " + viewType);
        }
        return layouts.valueAt(index);
    }
}
