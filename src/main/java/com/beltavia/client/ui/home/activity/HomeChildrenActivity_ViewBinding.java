/*
 * Connects a HomeChildrenActivity to its layout: the top bar and the list fill two fields, and the
 * consultation and experience views route their clicks to onClick. Only the click views are kept,
 * so unbind can detach their listeners before clearing the fields and the target.
 */
package com.beltavia.client.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class HomeChildrenActivity_ViewBinding<T extends HomeChildrenActivity> implements Unbinder {
  protected T target;

  private View tv_consultation_homeChildrenView;

  private View tv_experience_homeChildrenView;

  public HomeChildrenActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_homeChildren, "field 'topbar'", Topbar.class);
    // rv_homeChildren fills mRecyclerView; a layout without it fails here, at bind time, rather
    // than at first use.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_homeChildren, "field 'mRecyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_consultation_homeChildren, "method 'onClick'");
    tv_consultation_homeChildrenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_experience_homeChildren, "method 'onClick'");
    tv_experience_homeChildrenView = view;
    // The debouncer lets one debounced click through per posted re-enable, so tapping both views
    // at once reaches onClick only for the first.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.mRecyclerView = null;

    tv_consultation_homeChildrenView.setOnClickListener(null);
    tv_consultation_homeChildrenView = null;
    tv_experience_homeChildrenView.setOnClickListener(null);
    tv_experience_homeChildrenView = null;

    this.target = null;
  }
}
