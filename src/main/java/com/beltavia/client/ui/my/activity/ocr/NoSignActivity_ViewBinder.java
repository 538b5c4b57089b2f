/*
 * Builds the NoSignActivity_ViewBinding, which binds the top bar when constructed; the returned
 * Unbinder clears that binding.
 */
package com.beltavia.client.ui.my.activity.ocr;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoSignActivity_ViewBinder implements ViewBinder<NoSignActivity> {
  @Override
  public Unbinder bind(Finder finder, NoSignActivity target, Object source) {
    return new NoSignActivity_ViewBinding<>(target, finder, source);
  }
}
