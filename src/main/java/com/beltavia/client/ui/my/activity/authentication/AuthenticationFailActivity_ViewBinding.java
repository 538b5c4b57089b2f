/*
 * Binds AuthenticationFailActivity's top bar and its two text views by id, and clears them again
 * on unbind.
 */
package com.beltavia.client.ui.my.activity.authentication;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class AuthenticationFailActivity_ViewBinding<T extends AuthenticationFailActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required, so a missing id or a view of the wrong type fails here, and the
   * quoted field name shows which one.
   */
  public AuthenticationFailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.topbarAboutWe = finder.findRequiredViewAsType(source, R.id.topbar_aboutWe, "field 'topbarAboutWe'", Topbar.class);
    target.useFaceAuthTv = finder.findRequiredViewAsType(source, R.id.use_face_auth_tv, "field 'useFaceAuthTv'", TextView.class);
    target.reauthTv = finder.findRequiredViewAsType(source, R.id.reauth_tv, "field 'reauthTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end, a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbarAboutWe = null;
    target.useFaceAuthTv = null;
    target.reauthTv = null;

    this.target = null;
  }
}
