/*
 * Wires the complaint screen's topbar, text field, recycler, radio group and confirm button from
 * source, and sends confirm taps to target.onClick through a debouncing listener. Unbind nulls the
 * five view fields, detaches that listener and drops target, so a second call throws.
 */
package com.beltavia.client.ui.myHome.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.autowidget.AutoRadioGroup;
import com.beltavia.client.ui.widget.Topbar;

public class FeedbookAndComplaintActivity_ViewBinding<T extends FeedbookAndComplaintActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener set on the confirm view.
   */
  private View view2131297611;

  public FeedbookAndComplaintActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTopbar = finder.findRequiredViewAsType(source, R.id.topbar_complaint, "field 'mTopbar'", Topbar.class);
    target.etComplaint = finder.findRequiredViewAsType(source, R.id.et_complaint, "field 'etComplaint'", EditText.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_complaint, "field 'mRecyclerView'", RecyclerView.class);
    // Found untyped first so one instance feeds both the typed field and the listener.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131297611 = view;
    // Debouncing drops a tap that comes too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rg_complaint = finder.findRequiredViewAsType(source, R.id.rg_complaint, "field 'rg_complaint'", AutoRadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopbar = null;
    target.etComplaint = null;
    target.mRecyclerView = null;
    target.tvConfirm = null;
    target.rg_complaint = null;

    // Without this, the view would keep calling into and referencing target after unbinding.
    view2131297611.setOnClickListener(null);
    view2131297611 = null;

    this.target = null;
  }
}
