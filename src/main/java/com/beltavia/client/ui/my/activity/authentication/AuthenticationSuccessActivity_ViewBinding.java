/*
 * Binds AuthenticationSuccessActivity's top bar, sign text view and result image by id, and clears
 * them again on unbind.
 */
package com.beltavia.client.ui.my.activity.authentication;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class AuthenticationSuccessActivity_ViewBinding<T extends AuthenticationSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required, so a missing id or a view of the wrong type fails here, and the
   * quoted field name shows which one.
   */
  public AuthenticationSuccessActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.topbarAboutWe = finder.findRequiredViewAsType(source, R.id.topbar_aboutWe, "field 'topbarAboutWe'", Topbar.class);
    target.toSignTv = finder.findRequiredViewAsType(source, R.id.to_sign_tv, "field 'toSignTv'", TextView.class);
    target.authSuccessImg = finder.findRequiredViewAsType(source, R.id.auth_success_img, "field 'authSuccessImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end, a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbarAboutWe = null;
    target.toSignTv = null;
    target.authSuccessImg = null;

    this.target = null;
  }
}
