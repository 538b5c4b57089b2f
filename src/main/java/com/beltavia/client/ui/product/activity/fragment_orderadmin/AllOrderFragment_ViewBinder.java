/*
 * Lets ButterKnife bind AllOrderFragment's views by returning an AllOrderFragment_ViewBinding as
 * the Unbinder.
 */
package com.beltavia.client.ui.product.activity.fragment_orderadmin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllOrderFragment_ViewBinder implements ViewBinder<AllOrderFragment> {
  @Override public Unbinder bind(Finder finder, AllOrderFragment target, Object source) {
    return new AllOrderFragment_ViewBinding<>(target, finder, source);
  }
}
