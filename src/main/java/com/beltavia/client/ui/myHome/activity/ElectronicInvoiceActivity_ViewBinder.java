/*
 * Gives bind a way to build an ElectronicInvoiceActivity_ViewBinding over target and source; the
 * returned Unbinder later releases the topbar field.
 */
package com.beltavia.client.ui.myHome.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ElectronicInvoiceActivity_ViewBinder implements ViewBinder<ElectronicInvoiceActivity> {
  @Override
  public Unbinder bind(Finder finder, ElectronicInvoiceActivity target, Object source) {
    return new ElectronicInvoiceActivity_ViewBinding<>(target, finder, source);
  }
}
