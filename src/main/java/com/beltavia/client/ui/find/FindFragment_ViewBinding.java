/*
 * Fills FindFragment's three bound view fields from the source on construction and nulls them
 * again on unbind.
 */
package com.beltavia.client.ui.find;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class FindFragment_ViewBinding<T extends FindFragment> implements Unbinder {
    protected T target;
    public FindFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or of the wrong type, with the quoted
        // field name in the message.
        target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_web_find, "field 'topbar'", Topbar.class);
        target.tv_statusbar_product = finder.findRequiredViewAsType(source, R.id.tv_statusbar_product, "field 'tv_statusbar_product'", TextView.class);
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView_find, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbind can run once; a second call finds target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topbar = null;
        target.tv_statusbar_product = null;
        target.mRecyclerView = null;

        this.target = null;
    }
}
