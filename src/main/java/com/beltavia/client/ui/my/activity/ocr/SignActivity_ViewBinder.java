/*
 * Returns a SignActivity_ViewBinding, which binds the activity's views right away; the caller
 * keeps it as the Unbinder.
 */
package com.beltavia.client.ui.my.activity.ocr;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignActivity_ViewBinder implements ViewBinder<SignActivity> {
  @Override
  public Unbinder bind(Finder finder, SignActivity target, Object source) {
    return new SignActivity_ViewBinding<>(target, finder, source);
  }
}
