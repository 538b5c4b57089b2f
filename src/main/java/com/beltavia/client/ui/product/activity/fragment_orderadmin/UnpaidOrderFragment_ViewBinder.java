/*
 * Lets ButterKnife bind UnpaidOrderFragment's views by returning an
 * UnpaidOrderFragment_ViewBinding as the Unbinder.
 */
package com.beltavia.client.ui.product.activity.fragment_orderadmin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnpaidOrderFragment_ViewBinder implements ViewBinder<UnpaidOrderFragment> {
  @Override public Unbinder bind(Finder finder, UnpaidOrderFragment target, Object source) {
    return new UnpaidOrderFragment_ViewBinding<>(target, finder, source);
  }
}
