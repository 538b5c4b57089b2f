/*
 * Creates the CostInfoActivity_ViewBinding that fills the activity's four view fields; the
 * returned Unbinder later clears them.
 */
package com.beltavia.client.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CostInfoActivity_ViewBinder implements ViewBinder<CostInfoActivity> {
    @Override
    public Unbinder bind(Finder finder, CostInfoActivity target, Object source) {
        return new CostInfoActivity_ViewBinding<>(target, finder, source);
    }
}
