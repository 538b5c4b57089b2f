/*
 * Looks up five required views in the source by id and stores them in the matching fields of a
 * MessageAuthenticationActivity target, then clears those fields again in unbind. Each lookup
 * throws an exception naming the described field when the view is missing or has another type.
 */
package com.beltavia.client.ui.my.activity.authentication;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class MessageAuthenticationActivity_ViewBinding<T extends MessageAuthenticationActivity> implements Unbinder {
  protected T target;

  public MessageAuthenticationActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.topbarAboutWe = finder.findRequiredViewAsType(source, R.id.topbar_aboutWe, "field 'topbarAboutWe'", Topbar.class);
    target.etMobileRegister = finder.findRequiredViewAsType(source, R.id.et_mobile_register, "field 'etMobileRegister'", EditText.class);
    target.etMsgRegister = finder.findRequiredViewAsType(source, R.id.et_msg_register, "field 'etMsgRegister'", EditText.class);
    target.tvVerificationCodeRegister = finder.findRequiredViewAsType(source, R.id.tv_verification_code_register, "field 'tvVerificationCodeRegister'", TextView.class);
    target.tvSubmit = finder.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works only once: it sets target to null at the end, so a second call finds null here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbarAboutWe = null;
    target.etMobileRegister = null;
    target.etMsgRegister = null;
    target.tvVerificationCodeRegister = null;
    target.tvSubmit = null;

    this.target = null;
  }
}
