/*
 * Butter Knife's binder entry point: bind only constructs the ViewBinding, which does the lookups
 * and click wiring for the activity.
 */
package com.beltavia.client.ui.my.activity.ocr;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class IdentityAuthenticationActivity_ViewBinder
    implements ViewBinder<IdentityAuthenticationActivity> {
  @Override
  public Unbinder bind(Finder finder, IdentityAuthenticationActivity target, Object source) {
    return new IdentityAuthenticationActivity_ViewBinding<>(target, finder, source);
  }
}
