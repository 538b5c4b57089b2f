/*
 * Binds the background image and hint text of NotAddProjectFragment and forwards debounced clicks
 * on the add-project button to its no-argument onClick. unbind clears both fields and the
 * listener, and throws if called a second time.
 */
package com.beltavia.client.ui.myHome.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;

public class NotAddProjectFragment_ViewBinding<T extends NotAddProjectFragment> implements Unbinder {
    protected T target;

    /**
     * The button has no field on the fragment, so this reference is the only way unbind can reach
     * it to remove the listener.
     */
    private View btAddProjectView;

    public NotAddProjectFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.ivBgNotaddproject = finder.findRequiredViewAsType(source, R.id.iv_bg_notaddproject, "field 'ivBgNotaddproject'", ImageView.class);
        target.tvHintMyhomeNotAdd = finder.findRequiredViewAsType(source, R.id.tv_hint_myhome_notAdd, "field 'tvHintMyhomeNotAdd'", TextView.class);

        // Looked up only for its click method, so the description names no field.
        view = finder.findRequiredView(source, R.id.bt_addProject_notAddPrpject, "method 'onClick'");
        btAddProjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBgNotaddproject = null;
        target.tvHintMyhomeNotAdd = null;

        btAddProjectView.setOnClickListener(null);
        btAddProjectView = null;

        this.target = null;
    }
}
