/*
 * Looks up ChangeSexActivity's submit text, back image, radio group and both radio buttons from
 * source and stores them in the activity's fields. The submit and back views also get click
 * listeners that forward to the activity's onClick(), which tells them apart by id. unbind()
 * clears every field and detaches both listeners; calling it twice throws IllegalStateException.
 */
package com.beltavia.client.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.autowidget.AutoRadioGroup;

public class ChangeSexActivity_ViewBinding<T extends ChangeSexActivity> implements Unbinder {
    protected T target;
    /**
     * Both clickable views are kept here so that unbind() can remove their listeners after the
     * activity fields are nulled.
     */
    private View tvChangeBtnView;
    private View changeBackView;

    /**
     * target is final because the anonymous listeners below capture it.
     */
    public ChangeSexActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View tvChangeBtnView = finder.findRequiredView(source, R.id.tv_change_btn, "field 'tv_change_btn' and method 'onClick'");
        target.tv_change_btn = finder.castView(tvChangeBtnView, R.id.tv_change_btn, "field 'tv_change_btn'", TextView.class);
        this.tvChangeBtnView = tvChangeBtnView;
        // DebouncingOnClickListener drops a click that arrives before the previous one has
        // finished being dispatched.
        tvChangeBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.radio_group = finder.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", AutoRadioGroup.class);
        target.nan = finder.findRequiredViewAsType(source, R.id.nan, "field 'nan'", RadioButton.class);
        target.nv = finder.findRequiredViewAsType(source, R.id.nv, "field 'nv'", RadioButton.class);
        View changeBackView = finder.findRequiredView(source, R.id.change_back, "field 'change_back' and method 'onClick'");
        target.change_back = finder.castView(changeBackView, R.id.change_back, "field 'change_back'", ImageView.class);
        this.changeBackView = changeBackView;
        changeBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_change_btn = null;
        target.radio_group = null;
        target.nan = null;
        target.nv = null;
        target.change_back = null;
        tvChangeBtnView.setOnClickListener(null);
        tvChangeBtnView = null;
        changeBackView.setOnClickListener(null);
        changeBackView = null;

        this.target = null;
    }
}
