/*
 * Binds the registration screen to its activity. Three text inputs, the top bar and the shu label
 * are only stored in fields. Eight more views are stored and also send taps to the activity's
 * onClick, and re_back sends taps without a field. The nine click views are kept here so unbind
 * can remove their listeners after clearing the activity's thirteen fields.
 */
package com.beltavia.client.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * One field per click view, set in the constructor and used only by unbind to clear listeners.
   */
  private View viewRegisterRemovePhone;

  private View viewTvReturnRegister;

  private View viewRegisterLookPassword;

  private View viewRegisterRemovePassword;

  private View viewTvNextRegister;

  private View viewTvVerificationCodeRegister;

  private View viewTvUserAgreement;

  private View viewRegisterHuoquyanzhengma;

  /**
   * re_back gets no activity field, so this is the only reference kept to it.
   */
  private View viewReBack;

  /**
   * target is final so each anonymous listener can capture it.
   */
  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_register, "field 'topbar'", Topbar.class);
    target.etMobileRegister = finder.findRequiredViewAsType(source, R.id.et_mobile_register, "field 'etMobileRegister'", EditText.class);
    // findRequiredView throws with this description if the id is absent, and castView checks the
    // type before the field is set. A missing or mistyped view therefore stops binding before the
    // listener is attached.
    view = finder.findRequiredView(source, R.id.register_remove_phone, "field 'register_remove_phone' and method 'onClick'");
    target.register_remove_phone = finder.castView(view, R.id.register_remove_phone, "field 'register_remove_phone'", ImageView.class);
    viewRegisterRemovePhone = view;
    // The debouncing wrapper drops a tap that comes too quickly after another, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_return_register, "field 'tvReturnRegister' and method 'onClick'");
    target.tvReturnRegister = finder.castView(view, R.id.tv_return_register, "field 'tvReturnRegister'", TextView.class);
    viewTvReturnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The inputs take no listener, so one findRequiredViewAsType call finds and casts each.
    target.etMsgRegister = finder.findRequiredViewAsType(source, R.id.et_msg_register, "field 'etMsgRegister'", EditText.class);
    target.etPasswordRegister = finder.findRequiredViewAsType(source, R.id.et_password_register, "field 'etPasswordRegister'", EditText.class);
    view = finder.findRequiredView(source, R.id.register_look_password, "field 'register_look_password' and method 'onClick'");
    target.register_look_password = finder.castView(view, R.id.register_look_password, "field 'register_look_password'", ImageView.class);
    viewRegisterLookPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_remove_password, "field 'register_remove_password' and method 'onClick'");
    target.register_remove_password = finder.castView(view, R.id.register_remove_password, "field 'register_remove_password'", ImageView.class);
    viewRegisterRemovePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next_register, "field 'tvNextRegister' and method 'onClick'");
    target.tvNextRegister = finder.castView(view, R.id.tv_next_register, "field 'tvNextRegister'", TextView.class);
    viewTvNextRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_verification_code_register, "field 'tvVerificationCodeRegister' and method 'onClick'");
    target.tvVerificationCodeRegister = finder.castView(view, R.id.tv_verification_code_register, "field 'tvVerificationCodeRegister'", TextView.class);
    viewTvVerificationCodeRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_userAgreement, "field 'tvUserAgreement' and method 'onClick'");
    target.tvUserAgreement = finder.castView(view, R.id.tv_userAgreement, "field 'tvUserAgreement'", TextView.class);
    viewTvUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_huoquyanzhengma, "field 'register_huoquyanzhengma' and method 'onClick'");
    target.register_huoquyanzhengma = finder.castView(view, R.id.register_huoquyanzhengma, "field 'register_huoquyanzhengma'", TextView.class);
    viewRegisterHuoquyanzhengma = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // shu is only stored. No listener is set, so it has no entry among the click fields.
    target.shu = finder.findRequiredViewAsType(source, R.id.shu, "field 'shu'", TextView.class);
    // Bound only for its click. The description names just the method because no field receives
    // the view.
    view = finder.findRequiredView(source, R.id.re_back, "method 'onClick'");
    viewReBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since target is cleared only at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled, including those that also have a click field
    // below.
    target.topbar = null;
    target.etMobileRegister = null;
    target.register_remove_phone = null;
    target.tvReturnRegister = null;
    target.etMsgRegister = null;
    target.etPasswordRegister = null;
    target.register_look_password = null;
    target.register_remove_password = null;
    target.tvNextRegister = null;
    target.tvVerificationCodeRegister = null;
    target.tvUserAgreement = null;
    target.register_huoquyanzhengma = null;
    target.shu = null;

    // Detaching each listener drops the captured target from the view, and nulling the field
    // releases the view from this binding too.
    viewRegisterRemovePhone.setOnClickListener(null);
    viewRegisterRemovePhone = null;
    viewTvReturnRegister.setOnClickListener(null);
    viewTvReturnRegister = null;
    viewRegisterLookPassword.setOnClickListener(null);
    viewRegisterLookPassword = null;
    viewRegisterRemovePassword.setOnClickListener(null);
    viewRegisterRemovePassword = null;
    viewTvNextRegister.setOnClickListener(null);
    viewTvNextRegister = null;
    viewTvVerificationCodeRegister.setOnClickListener(null);
    viewTvVerificationCodeRegister = null;
    viewTvUserAgreement.setOnClickListener(null);
    viewTvUserAgreement = null;
    viewRegisterHuoquyanzhengma.setOnClickListener(null);
    viewRegisterHuoquyanzhengma = null;
    viewReBack.setOnClickListener(null);
    viewReBack = null;

    this.target = null;
  }
}
