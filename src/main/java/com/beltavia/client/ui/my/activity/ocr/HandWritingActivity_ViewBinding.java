/*
 * Fills HandWritingActivity's three view fields from the layout when constructed, and sets them to
 * null again on unbind.
 */
package com.beltavia.client.ui.my.activity.ocr;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.my.view.HandWriteView;
import com.beltavia.client.ui.widget.Topbar;

public class HandWritingActivity_ViewBinding<T extends HandWritingActivity> implements Unbinder {
  protected T target;

  public HandWritingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, raises an error naming the
    // field.
    target.view = finder.findRequiredViewAsType(source, R.id.view, "field 'view'", HandWriteView.class);
    target.iv_x = finder.findRequiredViewAsType(source, R.id.iv_x, "field 'iv_x'", ImageView.class);
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_hand_writing, "field 'topbar'", Topbar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view = null;
    target.iv_x = null;
    target.topbar = null;

    this.target = null;
  }
}
