/*
 * Assigns topbar and new_name on UpdateNameActivity from the source views by id in the
 * constructor, and nulls them in unbind. No click listener is wired here; the activity gets its
 * clicks through Topbar. A second unbind throws IllegalStateException because target is already
 * null.
 */
package com.beltavia.client.ui.my.activity;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class UpdateNameActivity_ViewBinding<T extends com.beltavia.client.ui.my.activity.UpdateNameActivity> implements Unbinder {
  protected T target;

  public UpdateNameActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_update_name, "field 'topbar'", Topbar.class);
    target.new_name = finder.findRequiredViewAsType(source, R.id.new_name, "field 'new_name'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.new_name = null;

    this.target = null;
  }
}
