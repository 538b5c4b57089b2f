/*
 * Fills AddAddressActivity's five view fields from the source on construction and nulls them on
 * unbind. Only one unbind is allowed, because it clears target afterwards.
 */
package com.beltavia.client.ui.my.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
  protected T target;

  public AddAddressActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required and typed, so the layout must contain each id with a view of the
    // matching class; the quoted name identifies the field when a lookup fails.
    target.address_management_ll_city = finder.findRequiredViewAsType(source, R.id.address_management_ll_city, "field 'address_management_ll_city'", LinearLayout.class);
    target.address_city_tv = finder.findRequiredViewAsType(source, R.id.address_city_tv, "field 'address_city_tv'", TextView.class);
    target.tv_insert_address = finder.findRequiredViewAsType(source, R.id.tv_insert_address, "field 'tv_insert_address'", TextView.class);
    target.tv_del_address = finder.findRequiredViewAsType(source, R.id.tv_del_address, "field 'tv_del_address'", TextView.class);
    // The topbar field is found under the topbar_add_address id, matching the @BindView on that
    // field.
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_add_address, "field 'topbar'", Topbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.address_management_ll_city = null;
    target.address_city_tv = null;
    target.tv_insert_address = null;
    target.tv_del_address = null;
    target.topbar = null;

    this.target = null;
  }
}
