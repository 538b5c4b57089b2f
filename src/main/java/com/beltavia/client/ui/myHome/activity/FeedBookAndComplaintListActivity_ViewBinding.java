/*
 * Binds left_img as an ImageView and right_tv as a TextView from source into the list activity;
 * unbind nulls both fields, then drops target.
 */
package com.beltavia.client.ui.myHome.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;

public class FeedBookAndComplaintListActivity_ViewBinding<T extends FeedBookAndComplaintListActivity> implements Unbinder {
  protected T target;

  public FeedBookAndComplaintListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.left_img = finder.findRequiredViewAsType(source, R.id.left_img, "field 'left_img'", ImageView.class);
    target.right_tv = finder.findRequiredViewAsType(source, R.id.right_tv, "field 'right_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so any later call fails here rather than touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.left_img = null;
    target.right_tv = null;

    this.target = null;
  }
}
