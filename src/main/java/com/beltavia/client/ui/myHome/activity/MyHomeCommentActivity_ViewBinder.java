/*
 * Hands a MyHomeCommentActivity to a new MyHomeCommentActivity_ViewBinding, which does the binding
 * and is returned as the Unbinder.
 */
package com.beltavia.client.ui.myHome.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyHomeCommentActivity_ViewBinder implements ViewBinder<MyHomeCommentActivity> {
  @Override
  public Unbinder bind(Finder finder, MyHomeCommentActivity target, Object source) {
    return new MyHomeCommentActivity_ViewBinding<>(target, finder, source);
  }
}
