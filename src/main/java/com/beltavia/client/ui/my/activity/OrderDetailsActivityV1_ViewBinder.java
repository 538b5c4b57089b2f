/*
 * bind passes the finder, target and source to a new OrderDetailsActivityV1_ViewBinding and
 * returns it as the Unbinder.
 */
package com.beltavia.client.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailsActivityV1_ViewBinder implements ViewBinder<OrderDetailsActivityV1> {

    @Override
    public Unbinder bind(final Finder finder, final OrderDetailsActivityV1 target,
            Object source) {
        return new OrderDetailsActivityV1_ViewBinding<>(target, finder, source);
    }
}
