/*
 * ButterKnife binder for MyOrderFragment; it creates MyOrderFragment_ViewBinding, which assigns
 * and later clears the fragment's view fields.
 */
package com.beltavia.client.ui.my.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyOrderFragment_ViewBinder
    implements ViewBinder<MyOrderFragment> {
  @Override
  public Unbinder bind(Finder finder, MyOrderFragment target, Object source) {
    return new MyOrderFragment_ViewBinding<>(target, finder, source);
  }
}
