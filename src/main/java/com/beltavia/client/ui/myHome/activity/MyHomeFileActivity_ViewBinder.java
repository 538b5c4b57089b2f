/*
 * Lets ButterKnife bind a MyHomeFileActivity by creating a MyHomeFileActivity_ViewBinding over the
 * given finder and source, whose unbind later clears the fields.
 */
package com.beltavia.client.ui.myHome.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyHomeFileActivity_ViewBinder implements ViewBinder<MyHomeFileActivity> {
  @Override
  public Unbinder bind(Finder finder, MyHomeFileActivity target, Object source) {
    return new MyHomeFileActivity_ViewBinding<>(target, finder, source);
  }
}
