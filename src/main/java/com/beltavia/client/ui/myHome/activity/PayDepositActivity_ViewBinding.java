/*
 * Binds PayDepositActivity's title bar, its three payment-method radio buttons and their group,
 * the confirm label and the amount label into the activity's fields. It also wires the confirm
 * label to the activity's no-argument onClick through a debouncing listener. unbind clears those
 * fields, detaches that one listener and nulls the target, so a second call throws.
 */
package com.beltavia.client.ui.myHome.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.autowidget.AutoRadioGroup;
import com.beltavia.client.ui.widget.Topbar;

public class PayDepositActivity_ViewBinding<T extends PayDepositActivity> implements Unbinder {
  protected T target;

  /**
   * Only the confirm label gets a listener, so it is the only view held for unbind to detach.
   */
  private View clickConfirmView;

  public PayDepositActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_payDeposit, "field 'topbar'", Topbar.class);
    target.rbAlipayPayDeposit = finder.findRequiredViewAsType(source, R.id.rb_alipay_payDeposit, "field 'rbAlipayPayDeposit'", RadioButton.class);
    target.rbWechatPayDeposit = finder.findRequiredViewAsType(source, R.id.rb_wechat_payDeposit, "field 'rbWechatPayDeposit'", RadioButton.class);
    target.rbUnionPayDeposit = finder.findRequiredViewAsType(source, R.id.rb_union_payDeposit, "field 'rbUnionPayDeposit'", RadioButton.class);
    // The group is bound as well as its buttons, so the activity can read the checked choice
    // either from the group or from each button.
    target.rgPayDeposit = finder.findRequiredViewAsType(source, R.id.rg_payDeposit, "field 'rgPayDeposit'", AutoRadioGroup.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_confirm_payDeposit, "field 'tvConfirmPayDeposit' and method 'onClick'");
    target.tvConfirmPayDeposit = finder.castView(view, R.id.tv_confirm_payDeposit, "field 'tvConfirmPayDeposit'", TextView.class);
    clickConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler passes no view, because the confirm label is the only clickable view on this
        // screen.
        target.onClick();
      }
    });
    target.tvDaiFuJinE=finder.findRequiredViewAsType(source,R.id.tv_daifujine_payDeposit,"field 'tvDaiFuJinE'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled only at the end, so this throws on any call after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.rbAlipayPayDeposit = null;
    target.rbWechatPayDeposit = null;
    target.rbUnionPayDeposit = null;
    target.rgPayDeposit = null;
    target.tvConfirmPayDeposit = null;
    target.tvDaiFuJinE=null;

    // The listener captures target, so it is removed before the view reference is dropped.
    clickConfirmView.setOnClickListener(null);
    clickConfirmView = null;

    this.target = null;
  }
}
