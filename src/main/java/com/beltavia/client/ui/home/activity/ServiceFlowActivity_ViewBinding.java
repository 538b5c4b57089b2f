/*
 * Assigns ServiceFlowActivity's topbar and ivServiceFlow fields from views found in source, and
 * sets them back to null on unbind.
 */
package com.beltavia.client.ui.home.activity;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class ServiceFlowActivity_ViewBinding<T extends ServiceFlowActivity> implements Unbinder {
  protected T target;

  public ServiceFlowActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails when the id is absent or of another type, and the quoted field name
    // appears in that error.
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_serviceFlow, "field 'topbar'", Topbar.class);
    target.ivServiceFlow = finder.findRequiredViewAsType(source, R.id.iv_serviceFlow, "field 'ivServiceFlow'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding works only once, because the first call nulls target and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.ivServiceFlow = null;

    // Dropping the reference keeps the binding from holding the activity and marks it cleared.
    this.target = null;
  }
}
