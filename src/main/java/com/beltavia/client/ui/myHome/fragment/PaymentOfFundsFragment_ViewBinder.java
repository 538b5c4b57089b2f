/*
 * Creates the view binding for a PaymentOfFundsFragment; the returned Unbinder clears the bound
 * text views and the pay button's listener.
 */
package com.beltavia.client.ui.myHome.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaymentOfFundsFragment_ViewBinder implements ViewBinder<PaymentOfFundsFragment> {
    @Override
    public Unbinder bind(Finder finder, PaymentOfFundsFragment target, Object source) {
        return new PaymentOfFundsFragment_ViewBinding<>(target, finder, source);
    }
}
