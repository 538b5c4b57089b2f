/*
 * Factory that Butterknife calls to bind an OpenPdfActivity; each bind creates a new
 * OpenPdfActivity_ViewBinding for the given source.
 */
package com.beltavia.client.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OpenPdfActivity_ViewBinder implements ViewBinder<OpenPdfActivity> {
  @Override
  public Unbinder bind(Finder finder, OpenPdfActivity target, Object source) {
    return new OpenPdfActivity_ViewBinding<>(target, finder, source);
  }
}
