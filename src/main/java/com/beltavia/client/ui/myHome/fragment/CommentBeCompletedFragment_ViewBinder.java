/*
 * Supplies the binding for the fragment's annotated views and clicks by creating a
 * CommentBeCompletedFragment_ViewBinding for the target and source.
 */
package com.beltavia.client.ui.myHome.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentBeCompletedFragment_ViewBinder implements ViewBinder<CommentBeCompletedFragment> {
  @Override
  public Unbinder bind(Finder finder, CommentBeCompletedFragment target, Object source) {
    return new CommentBeCompletedFragment_ViewBinding<>(target, finder, source);
  }
}
