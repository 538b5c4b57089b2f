/*
 * Creates the AddressManagementActivity_ViewBinding that assigns the activity's three view fields,
 * returned as its Unbinder.
 */
package com.beltavia.client.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressManagementActivity_ViewBinder implements ViewBinder<AddressManagementActivity> {
  @Override
  public Unbinder bind(Finder finder, AddressManagementActivity target, Object source) {
    return new AddressManagementActivity_ViewBinding<>(target, finder, source);
  }
}
