/*
 * Connects a ClassicCaseActivity to its layout: the top bar and the RecyclerView fill two fields,
 * and the consultation and experience views pass their clicks to onClick. unbind clears both
 * fields, detaches both listeners and drops the target, so any later unbind throws.
 */
package com.beltavia.client.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class ClassicCaseActivity_ViewBinding<T extends ClassicCaseActivity> implements Unbinder {
  protected T target;

  private View tv_consultation_classicCaseView;

  private View tv_experience_classicCaseView;

  public ClassicCaseActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The field is named topbar while its id is topbar_classicCase; the binding pairs them by the
    // id given here, not by name.
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_classicCase, "field 'topbar'", Topbar.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView_classicCase, "field 'mRecyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_consultation_classicCase, "method 'onClick'");
    tv_consultation_classicCaseView = view;
    // Both click views share onClick, so the activity has to tell them apart by the view it is
    // passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_experience_classicCase, "method 'onClick'");
    tv_experience_classicCaseView = view;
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

    tv_consultation_classicCaseView.setOnClickListener(null);
    tv_consultation_classicCaseView = null;
    tv_experience_classicCaseView.setOnClickListener(null);
    tv_experience_classicCaseView = null;

    this.target = null;
  }
}
