/*
 * Assigns AboutWeActivity's two view fields from the source layout when constructed, and sets them
 * back to null on unbind.
 */
package com.beltavia.client.ui.my.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class AboutWeActivity_ViewBinding<T extends AboutWeActivity> implements Unbinder {
  protected T target;

  public AboutWeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and checked against the field's class; the quoted field name
    // identifies the field if the lookup fails.
    target.topbarAboutWe = finder.findRequiredViewAsType(source, R.id.topbar_aboutWe, "field 'topbarAboutWe'", Topbar.class);
    target.tvAboutBeltavia = finder.findRequiredViewAsType(source, R.id.tv_about_Beltavia, "field 'tvAboutBeltavia'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind clears target at its end, so a second call finds it null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbarAboutWe = null;
    target.tvAboutBeltavia = null;

    this.target = null;
  }
}
