/*
 * Creates a FeedBookAndComplaintListActivity_ViewBinding for target and source and returns it as
 * the Unbinder that later clears left_img and right_tv.
 */
package com.beltavia.client.ui.myHome.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedBookAndComplaintListActivity_ViewBinder implements ViewBinder<FeedBookAndComplaintListActivity> {
  @Override
  public Unbinder bind(Finder finder, FeedBookAndComplaintListActivity target, Object source) {
    return new FeedBookAndComplaintListActivity_ViewBinding<>(target, finder, source);
  }
}
