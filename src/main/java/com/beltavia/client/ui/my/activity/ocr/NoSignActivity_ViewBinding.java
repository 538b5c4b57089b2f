/*
 * Binds NoSignActivity's single top bar field by id, and findRequiredViewAsType fails if the view
 * is missing or of another type; unbind clears it once and throws on a second call.
 */
package com.beltavia.client.ui.my.activity.ocr;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class NoSignActivity_ViewBinding<T extends NoSignActivity> implements Unbinder {
  protected T target;

  public NoSignActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_no_sign, "field 'topbar'", Topbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.topbar = null;

    this.target = null;
  }
}
