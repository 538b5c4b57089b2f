/*
 * Connects the login screen's views to the activity. The two text inputs are only stored. Seven
 * other views are stored and also forward taps to the activity's onClick, and a back view does the
 * same without a field. All eight click views are remembered here so unbind can clear their
 * listeners after nulling the activity's fields; unbind may run only once.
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

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these eight fields keeps a clicked view only so unbind can detach its listener.
   */
  private View viewTvCancleLogin;

  private View viewTvFastRegisterLogin;

  private View viewTvForgetPasswordLogin;

  private View viewTvLoginLogin;

  private View viewLookPassword;

  private View viewRemovePhone;

  private View viewRemovePassword;

  /**
   * ll_back has no field on the activity, so this is the only reference kept to it.
   */
  private View viewLlBack;

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView quotes this description in its exception when the id is missing from the
    // layout, naming both the field and the method.
    view = finder.findRequiredView(source, R.id.tv_cancle_login, "field 'tvCancleLogin' and method 'onClick'");
    target.tvCancleLogin = finder.castView(view, R.id.tv_cancle_login, "field 'tvCancleLogin'", TextView.class);
    viewTvCancleLogin = view;
    // Every listener forwards the tapped view to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fast_register_login, "field 'tvFastRegisterLogin' and method 'onClick'");
    target.tvFastRegisterLogin = finder.castView(view, R.id.tv_fast_register_login, "field 'tvFastRegisterLogin'", TextView.class);
    viewTvFastRegisterLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The inputs take no listener, so findRequiredViewAsType looks up and casts each one in a
    // single call.
    target.etMobileLogin = finder.findRequiredViewAsType(source, R.id.et_mobile_login, "field 'etMobileLogin'", EditText.class);
    target.etPasswordLogin = finder.findRequiredViewAsType(source, R.id.et_password_login, "field 'etPasswordLogin'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_forget_password_login, "field 'tvForgetPasswordLogin' and method 'onClick'");
    target.tvForgetPasswordLogin = finder.castView(view, R.id.tv_forget_password_login, "field 'tvForgetPasswordLogin'", TextView.class);
    viewTvForgetPasswordLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_login, "field 'tvLoginLogin' and method 'onClick'");
    target.tvLoginLogin = finder.castView(view, R.id.tv_login_login, "field 'tvLoginLogin'", TextView.class);
    viewTvLoginLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three icons are bound as ImageView. If the layout gave them another type, castView would
    // throw.
    view = finder.findRequiredView(source, R.id.look_password, "field 'look_password' and method 'onClick'");
    target.look_password = finder.castView(view, R.id.look_password, "field 'look_password'", ImageView.class);
    viewLookPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.remove_phone, "field 'remove_phone' and method 'onClick'");
    target.remove_phone = finder.castView(view, R.id.remove_phone, "field 'remove_phone'", ImageView.class);
    viewRemovePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.remove_password, "field 'remove_password' and method 'onClick'");
    target.remove_password = finder.castView(view, R.id.remove_password, "field 'remove_password'", ImageView.class);
    viewRemovePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method, because nothing on the activity receives this view.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewLlBack = view;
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
    // target is cleared last, so a repeat call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCancleLogin = null;
    target.tvFastRegisterLogin = null;
    target.etMobileLogin = null;
    target.etPasswordLogin = null;
    target.tvForgetPasswordLogin = null;
    target.tvLoginLogin = null;
    target.look_password = null;
    target.remove_phone = null;
    target.remove_password = null;

    // Each anonymous listener captures target, and setting the listener to null drops that
    // reference from the view.
    viewTvCancleLogin.setOnClickListener(null);
    viewTvCancleLogin = null;
    viewTvFastRegisterLogin.setOnClickListener(null);
    viewTvFastRegisterLogin = null;
    viewTvForgetPasswordLogin.setOnClickListener(null);
    viewTvForgetPasswordLogin = null;
    viewTvLoginLogin.setOnClickListener(null);
    viewTvLoginLogin = null;
    viewLookPassword.setOnClickListener(null);
    viewLookPassword = null;
    viewRemovePhone.setOnClickListener(null);
    viewRemovePhone = null;
    viewRemovePassword.setOnClickListener(null);
    viewRemovePassword = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;

    this.target = null;
  }
}
