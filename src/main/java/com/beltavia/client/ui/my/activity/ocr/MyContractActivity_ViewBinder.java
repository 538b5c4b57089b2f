/*
 * Creates a MyContractActivity_ViewBinding for the given activity and view source; that
 * constructor binds, and its Unbinder releases.
 */
package com.beltavia.client.ui.my.activity.ocr;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyContractActivity_ViewBinder implements ViewBinder<MyContractActivity> {
  @Override
  public Unbinder bind(Finder finder, MyContractActivity target, Object source) {
    return new MyContractActivity_ViewBinding<>(target, finder, source);
  }
}
