/*
 * Connects a BeCompletedFragment to its views for a Finder-based lookup. The bind method only
 * constructs a BeCompletedFragment_ViewBinding, which does every lookup and is returned as the
 * Unbinder.
 */
package com.beltavia.client.ui.myHome.activity.evaluate.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BeCompletedFragment_ViewBinder
  implements ViewBinder<BeCompletedFragment>
{
  @Override
  public Unbinder bind(Finder finder, BeCompletedFragment target, Object source)
  {
    return new BeCompletedFragment_ViewBinding<>(target, finder, source);
  }
}
