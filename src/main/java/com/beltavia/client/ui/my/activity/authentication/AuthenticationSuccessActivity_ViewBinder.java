/*
 * ButterKnife's entry point for AuthenticationSuccessActivity: bind hands target, finder and
 * source to a new AuthenticationSuccessActivity_ViewBinding and returns it as the Unbinder.
 */
package com.beltavia.client.ui.my.activity.authentication;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuthenticationSuccessActivity_ViewBinder implements ViewBinder<AuthenticationSuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, AuthenticationSuccessActivity target, Object source) {
    return new AuthenticationSuccessActivity_ViewBinding<>(target, finder, source);
  }
}
