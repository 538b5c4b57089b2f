// Replacement of BaseRecyclerViewAdapterHelper (com.chad.library) for this app, not served here: an item that names its own view type.
package com.chad.library.adapter.base.entity;

/**
 * An item of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}: its type picks the
 * layout registered with {@code addItemType}.
 */
public interface MultiItemEntity {
    int getItemType();
}
