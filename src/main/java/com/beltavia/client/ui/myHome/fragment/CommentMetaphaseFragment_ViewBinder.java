/*
 * For Butter Knife, bind hands the target fragment, the finder and the source to a new
 * CommentMetaphaseFragment_ViewBinding and returns it as the Unbinder.
 */
package com.beltavia.client.ui.myHome.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentMetaphaseFragment_ViewBinder implements ViewBinder<CommentMetaphaseFragment> {
  @Override
  public Unbinder bind(Finder finder, CommentMetaphaseFragment target, Object source) {
    return new CommentMetaphaseFragment_ViewBinding<>(target, finder, source);
  }
}
