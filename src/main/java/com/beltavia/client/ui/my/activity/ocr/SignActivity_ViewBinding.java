/*
 * Binds SignActivity's RecyclerView and top bar by id when constructed, and fails through
 * findRequiredViewAsType if either is missing. unbind nulls both fields and throws if the bindings
 * were already cleared.
 */
package com.beltavia.client.ui.my.activity.ocr;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class SignActivity_ViewBinding<T extends SignActivity> implements Unbinder {
  protected T target;

  public SignActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.sign_rv = finder.findRequiredViewAsType(source, R.id.sign_rv, "field 'sign_rv'", RecyclerView.class);
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_sign, "field 'topbar'", Topbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.sign_rv = null;
    target.topbar = null;

    this.target = null;
  }
}
