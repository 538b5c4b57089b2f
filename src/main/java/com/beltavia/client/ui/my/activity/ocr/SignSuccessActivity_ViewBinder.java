package com.beltavia.client.ui.my.activity.ocr;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the SignSuccessActivity_ViewBinding that binds this activity's top bar; the returned
 * Unbinder releases that binding later.
 */
public final class SignSuccessActivity_ViewBinder implements ViewBinder<SignSuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, SignSuccessActivity target, Object source) {
    return new SignSuccessActivity_ViewBinding<>(target, finder, source);
  }
}
