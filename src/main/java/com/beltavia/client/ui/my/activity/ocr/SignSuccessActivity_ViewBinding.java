/*
 * Binds SignSuccessActivity's only bound field, the top bar, by id at construction and fails if
 * the view is missing; unbind clears it and rejects a second call with IllegalStateException.
 */
package com.beltavia.client.ui.my.activity.ocr;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class SignSuccessActivity_ViewBinding<T extends SignSuccessActivity> implements Unbinder {
  protected T target;

  public SignSuccessActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_sign_success, "field 'topbar'", Topbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.topbar = null;

    this.target = null;
  }
}
