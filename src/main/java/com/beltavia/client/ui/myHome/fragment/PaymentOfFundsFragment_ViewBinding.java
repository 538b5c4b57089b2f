/*
 * Binds the three amount text views and the pay button of PaymentOfFundsFragment, and routes
 * debounced clicks on the button to its no-argument onClick. unbind nulls all four fields and
 * removes the listener; a second call throws.
 */
package com.beltavia.client.ui.myHome.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;

public class PaymentOfFundsFragment_ViewBinding<T extends PaymentOfFundsFragment> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the fragment's field so unbind can still remove the listener after nulling
     * tv_goPay_payMent.
     */
    private View tvGoPayView;

    public PaymentOfFundsFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.tvOrderZhongEPayMent = finder.findRequiredViewAsType(source, R.id.tv_orderZhongE_payMent, "field 'tvOrderZhongEPayMent'", TextView.class);
        target.tvYixiangjinPayMent = finder.findRequiredViewAsType(source, R.id.tv_yixiangjin_payMent, "field 'tvYixiangjinPayMent'", TextView.class);
        target.tvYufushoufukuanPayMent = finder.findRequiredViewAsType(source, R.id.tv_yufushoufukuan_payMent, "field 'tvYufushoufukuanPayMent'", TextView.class);

        // The pay button is both a field and a click target, so it is found once and then cast
        // rather than looked up twice.
        view = finder.findRequiredView(source, R.id.tv_goPay_payMent, "field 'tv_goPay_payMent' and method 'onClick'");
        target.tv_goPay_payMent = finder.castView(view, R.id.tv_goPay_payMent, "field 'tv_goPay_payMent'", TextView.class);
        tvGoPayView = view;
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
        // target is cleared last, so this null check is what detects a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvOrderZhongEPayMent = null;
        target.tvYixiangjinPayMent = null;
        target.tvYufushoufukuanPayMent = null;
        target.tv_goPay_payMent = null;

        tvGoPayView.setOnClickListener(null);
        tvGoPayView = null;

        this.target = null;
    }
}
