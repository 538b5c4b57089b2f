/*
 * Supplies the view binder for HomeActivity: bind wraps the activity, finder and source in a new
 * HomeActivity_ViewBinding and returns it as the Unbinder.
 */
package com.beltavia.client.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeActivity_ViewBinder implements ViewBinder<HomeActivity> {
  @Override
  public Unbinder bind(Finder finder, HomeActivity target, Object source) {
    return new HomeActivity_ViewBinding<>(target, finder, source);
  }
}
