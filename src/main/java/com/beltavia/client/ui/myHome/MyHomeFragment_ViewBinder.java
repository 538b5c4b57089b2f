/*
 * Lets ButterKnife create MyHomeFragment's bindings. Each bind call returns a new
 * MyHomeFragment_ViewBinding, whose unbind clears them again.
 */
package com.beltavia.client.ui.myHome;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyHomeFragment_ViewBinder implements ViewBinder<MyHomeFragment> {
  @Override public Unbinder bind(Finder finder, MyHomeFragment target, Object source) {
    return new MyHomeFragment_ViewBinding<>(target, finder, source);
  }
}
