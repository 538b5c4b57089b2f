/*
 * ButterKnife's entry point for AuthenticationFailActivity: bind hands target, finder and source
 * to a new AuthenticationFailActivity_ViewBinding and returns it as the Unbinder.
 */
package com.beltavia.client.ui.my.activity.authentication;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuthenticationFailActivity_ViewBinder implements ViewBinder<AuthenticationFailActivity> {
  @Override
  public Unbinder bind(Finder finder, AuthenticationFailActivity target, Object source) {
    return new AuthenticationFailActivity_ViewBinding<>(target, finder, source);
  }
}
