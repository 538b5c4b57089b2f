/*
 * Creates the BeltaviaBoxActivity_ViewBinding for an activity and returns it as the Unbinder that
 * later clears its views.
 */
package com.beltavia.client.ui.product.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BeltaviaBoxActivity_ViewBinder implements ViewBinder<BeltaviaBoxActivity> {
  @Override public Unbinder bind(Finder finder, BeltaviaBoxActivity target, Object source) {
    return new BeltaviaBoxActivity_ViewBinding<>(target, finder, source);
  }
}
