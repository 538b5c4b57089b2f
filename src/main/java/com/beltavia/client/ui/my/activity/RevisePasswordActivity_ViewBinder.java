/*
 * Creates a RevisePasswordActivity_ViewBinding for a target and a view source and returns it as
 * the Unbinder that later releases those views.
 */
package com.beltavia.client.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RevisePasswordActivity_ViewBinder implements ViewBinder<RevisePasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, RevisePasswordActivity target, Object source) {
    return new RevisePasswordActivity_ViewBinding<>(target, finder, source);
  }
}
