/*
 * Butter Knife binder for MyTodoDetailsActivity; bind passes the target, finder and source to
 * MyTodoDetailsActivity_ViewBinding and returns it as the Unbinder.
 */
package com.beltavia.client.ui.myHome.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyTodoDetailsActivity_ViewBinder implements ViewBinder<MyTodoDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, MyTodoDetailsActivity target, Object source) {
    return new MyTodoDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
