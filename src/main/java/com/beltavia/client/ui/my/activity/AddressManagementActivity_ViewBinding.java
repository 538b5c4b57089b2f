/*
 * Binds AddressManagementActivity's RecyclerView, add-address text and top bar from the source,
 * and nulls them again on a single allowed unbind.
 */
package com.beltavia.client.ui.my.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class AddressManagementActivity_ViewBinding<T extends AddressManagementActivity> implements Unbinder {
  protected T target;

  public AddressManagementActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each view is required and checked against the given class; the quoted field name is used
    // when a lookup fails.
    target.address_management_rv = finder.findRequiredViewAsType(source, R.id.address_management_rv, "field 'address_management_rv'", RecyclerView.class);
    target.tv_add_address = finder.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tv_add_address'", TextView.class);
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_address_management, "field 'topbar'", Topbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.address_management_rv = null;
    target.tv_add_address = null;
    target.topbar = null;

    this.target = null;
  }
}
