/*
 * A Butter Knife binding that finds the top bar and content text view in the source by id, assigns
 * them to the activity's fields, and sets them back to null on unbind.
 */
package com.beltavia.client.ui.login;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class UserAgreementActivity_ViewBinding<T extends UserAgreementActivity> implements Unbinder {
  protected T target;

  public UserAgreementActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_Agreement, "field 'topbar'", Topbar.class);
    target.tvContentAgreement = finder.findRequiredViewAsType(source, R.id.tv_content_Agreement, "field 'tvContentAgreement'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.tvContentAgreement = null;

    this.target = null;
  }
}
