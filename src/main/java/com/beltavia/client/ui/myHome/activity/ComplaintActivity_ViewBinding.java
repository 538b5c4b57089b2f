/*
 * Binds the complaint screen's topbar, text field, image grid and confirm button into
 * ComplaintActivity's fields and sends confirm clicks to its no-argument onClick. unbind nulls
 * those fields, detaches the listener and throws if called a second time.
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
import com.beltavia.client.ui.widget.Topbar;

public class ComplaintActivity_ViewBinding<T extends ComplaintActivity> implements Unbinder {
  protected T target;

  private View tvConfirmView;

  public ComplaintActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTopbar = finder.findRequiredViewAsType(source, R.id.topbar_complaint, "field 'mTopbar'", Topbar.class);
    target.etComplaint = finder.findRequiredViewAsType(source, R.id.et_complaint, "field 'etComplaint'", EditText.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_complaint, "field 'mRecyclerView'", RecyclerView.class);
    // The confirm view is looked up once, cast into tvConfirm and kept in tvConfirmView so unbind
    // can remove its listener.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Debouncing drops repeat taps before the pending one is handled, so a quick double tap
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopbar = null;
    target.etComplaint = null;
    target.mRecyclerView = null;
    target.tvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    this.target = null;
  }
}
