/*
 * Fills the account screen's view fields and attaches click handlers to its three tappable rows,
 * each of which forwards to the activity's onClick. Every view is required, so a layout that lacks
 * one of the ids fails at bind time. unbind reverses this: it nulls the fields, removes the
 * listeners and drops the target, and it can run only once.
 */
package com.beltavia.client.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class MyAccountActivity_ViewBinding<T extends MyAccountActivity> implements Unbinder {
  protected T target;

  /**
   * Raw views kept only so that unbind can remove the listeners attached to them.
   */
  private View llCustomerMyAccountView;

  private View tvMypackageMyAccountView;

  private View tvAccountSecurityMyAccountView;

  /**
   * target is final because the anonymous click listeners capture it.
   */
  public MyAccountActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The quoted field names appear only in the error raised when a view is missing.
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_myAccount, "field 'topbar'", Topbar.class);
    target.ivHeadMyAccount = finder.findRequiredViewAsType(source, R.id.iv_head_myAccount, "field 'ivHeadMyAccount'", ImageView.class);
    target.tvCustomerNameMyAccount = finder.findRequiredViewAsType(source, R.id.tv_customerName_myAccount, "field 'tvCustomerNameMyAccount'", TextView.class);
    target.tvCustomerNameValueMyAccount = finder.findRequiredViewAsType(source, R.id.tv_customerName_value_myAccount, "field 'tvCustomerNameValueMyAccount'", TextView.class);
    target.tvMobileNameMyAccount = finder.findRequiredViewAsType(source, R.id.tv_mobileName_myAccount, "field 'tvMobileNameMyAccount'", TextView.class);
    target.tvMobileValueMyAccount = finder.findRequiredViewAsType(source, R.id.tv_mobile_value_myAccount, "field 'tvMobileValueMyAccount'", TextView.class);
    // Clickable views are first found as plain views so the listener can be set, then cast into
    // the typed field.
    view = finder.findRequiredView(source, R.id.ll_customer_myAccount, "field 'llCustomerMyAccount' and method 'onClick'");
    target.llCustomerMyAccount = finder.castView(view, R.id.ll_customer_myAccount, "field 'llCustomerMyAccount'", RelativeLayout.class);
    llCustomerMyAccountView = view;
    // The debouncing listener suppresses rapid repeat clicks and passes the clicked view on, so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mypackage_myAccount, "field 'tvMypackageMyAccount' and method 'onClick'");
    target.tvMypackageMyAccount = finder.castView(view, R.id.tv_mypackage_myAccount, "field 'tvMypackageMyAccount'", TextView.class);
    tvMypackageMyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_account_security_myAccount, "field 'tvAccountSecurityMyAccount' and method 'onClick'");
    target.tvAccountSecurityMyAccount = finder.castView(view, R.id.tv_account_security_myAccount, "field 'tvAccountSecurityMyAccount'", TextView.class);
    tvAccountSecurityMyAccountView = view;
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
    // The target is nulled last, so a second call stops here before it reaches the view fields
    // that the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.ivHeadMyAccount = null;
    target.tvCustomerNameMyAccount = null;
    target.tvCustomerNameValueMyAccount = null;
    target.tvMobileNameMyAccount = null;
    target.tvMobileValueMyAccount = null;
    target.llCustomerMyAccount = null;
    target.tvMypackageMyAccount = null;
    target.tvAccountSecurityMyAccount = null;

    // Removing each listener drops the anonymous object that still refers to the activity.
    llCustomerMyAccountView.setOnClickListener(null);
    llCustomerMyAccountView = null;
    tvMypackageMyAccountView.setOnClickListener(null);
    tvMypackageMyAccountView = null;
    tvAccountSecurityMyAccountView.setOnClickListener(null);
    tvAccountSecurityMyAccountView = null;

    this.target = null;
  }
}
