/*
 * Butter Knife binder that builds a FaceAuthenticationActivity_ViewBinding, which assigns the
 * views found in source to the activity's annotated fields.
 */
package com.beltavia.client.ui.my.activity.authentication;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FaceAuthenticationActivity_ViewBinder implements ViewBinder<FaceAuthenticationActivity> {
  @Override
  public Unbinder bind(Finder finder, FaceAuthenticationActivity target, Object source) {
    return new FaceAuthenticationActivity_ViewBinding<>(target, finder, source);
  }
}
