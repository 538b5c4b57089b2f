/*
 * Binds the invoice activity's topbar field to the Topbar with id topbar_dzfp in source, failing
 * if that view is missing, and nulls the field again on unbind.
 */
package com.beltavia.client.ui.myHome.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class ElectronicInvoiceActivity_ViewBinding<T extends ElectronicInvoiceActivity> implements Unbinder {
  protected T target;

  public ElectronicInvoiceActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_dzfp, "field 'topbar'", Topbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;

    this.target = null;
  }
}
