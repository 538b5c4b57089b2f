/*
 * Hands Butter Knife's bind request for a ConfirmStartActivity to a new
 * ConfirmStartActivity_ViewBinding, which does the lookups and serves as the Unbinder.
 */
package com.beltavia.client.ui.myHome.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmStartActivity_ViewBinder implements ViewBinder<ConfirmStartActivity> {
  @Override
  public Unbinder bind(Finder finder, ConfirmStartActivity target, Object source) {
    return new ConfirmStartActivity_ViewBinding<>(target, finder, source);
  }
}
