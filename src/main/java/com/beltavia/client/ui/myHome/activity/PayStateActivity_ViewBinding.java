/*
 * Wires PayStateActivity's four view fields to their views, sends clicks on the retry text view to
 * target.OnClick(), and undoes both in unbind. All binding happens in the constructor, so an
 * instance is bound as soon as it exists.
 */
package com.beltavia.client.ui.myHome.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class PayStateActivity_ViewBinding<T extends PayStateActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clicked view so unbind can still remove its listener after the target's own field
   * has been set to null.
   */
  private View view2131297594;

  public PayStateActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_payState, "field 'topbar'", Topbar.class);
    target.tvPayMsgPayState = finder.findRequiredViewAsType(source, R.id.tv_pay_msg_payState, "field 'tvPayMsgPayState'", TextView.class);
    // One lookup serves both the field and the click handler; findRequiredView fails with this
    // description if the id is not in the layout.
    view = finder.findRequiredView(source, R.id.tv_again_pay_payState, "field 'tvAgainPayPayState' and method 'OnClick'");
    target.tvAgainPayPayState = finder.castView(view, R.id.tv_again_pay_payState, "field 'tvAgainPayPayState'", TextView.class);
    view2131297594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
    target.tvDescribePayState = finder.findRequiredViewAsType(source, R.id.tv_describe_payState, "field 'tvDescribePayState'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.tvPayMsgPayState = null;
    target.tvAgainPayPayState = null;
    target.tvDescribePayState = null;

    view2131297594.setOnClickListener(null);
    view2131297594 = null;

    this.target = null;
  }
}
