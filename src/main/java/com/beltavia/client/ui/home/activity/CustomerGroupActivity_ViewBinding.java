/*
 * Binds CustomerGroupActivity's top bar field and routes clicks on the three service buttons to
 * target.onclick. It keeps each button view so that unbind can later detach its listener, clear
 * the field and drop the target.
 */
package com.beltavia.client.ui.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class CustomerGroupActivity_ViewBinding<T extends CustomerGroupActivity> implements Unbinder {
  protected T target;

  /**
   * These view references exist only so unbind can remove the listeners it installed.
   */
  private View shouhou1View;

  private View shouhou2View;

  private View shouhou3View;

  public CustomerGroupActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.customerGroupTopbar = finder.findRequiredViewAsType(source, R.id.topbar_customer_group, "field 'customerGroupTopbar'", Topbar.class);
    View view;
    view = finder.findRequiredView(source, R.id.shouhou1, "method 'onclick'");
    shouhou1View = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap does not start two chats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shouhou2, "method 'onclick'");
    shouhou2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shouhou3, "method 'onclick'");
    shouhou3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customerGroupTopbar = null;

    // The listener is detached before the reference is dropped; otherwise the view would keep
    // calling a binding that has already been unbound.
    shouhou1View.setOnClickListener(null);
    shouhou1View = null;
    shouhou2View.setOnClickListener(null);
    shouhou2View = null;
    shouhou3View.setOnClickListener(null);
    shouhou3View = null;

    this.target = null;
  }
}
