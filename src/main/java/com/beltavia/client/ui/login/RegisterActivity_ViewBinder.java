/*
 * A Butter Knife binder that hands the RegisterActivity target, finder and source to a new
 * RegisterActivity_ViewBinding and returns it.
 */
package com.beltavia.client.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterActivity_ViewBinder implements ViewBinder<RegisterActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterActivity target, Object source) {
    return new RegisterActivity_ViewBinding<>(target, finder, source);
  }
}
