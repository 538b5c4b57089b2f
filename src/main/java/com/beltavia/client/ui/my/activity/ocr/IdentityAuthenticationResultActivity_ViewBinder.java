/*
 * Creates the ViewBinding for an IdentityAuthenticationResultActivity; that constructor does the
 * lookups, and the returned Unbinder clears them later.
 */
package com.beltavia.client.ui.my.activity.ocr;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IdentityAuthenticationResultActivity_ViewBinder implements ViewBinder<IdentityAuthenticationResultActivity> {
  @Override
  public Unbinder bind(Finder finder, IdentityAuthenticationResultActivity target, Object source) {
    return new IdentityAuthenticationResultActivity_ViewBinding<>(target, finder, source);
  }
}
