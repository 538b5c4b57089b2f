/*
 * Creates the binding for HandWritingActivity by passing target, finder and source to
 * HandWritingActivity_ViewBinding, which looks up the views.
 */
package com.beltavia.client.ui.my.activity.ocr;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HandWritingActivity_ViewBinder implements ViewBinder<HandWritingActivity> {
  @Override public Unbinder bind(Finder finder, HandWritingActivity target, Object source) {
    return new HandWritingActivity_ViewBinding<>(target, finder, source);
  }
}
