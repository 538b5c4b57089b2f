/*
 * Binds the questionnaire screen. The top bar and list view go straight into the activity's
 * fields. Each of the four option labels is both stored in a field and given a listener that
 * forwards taps to the activity's onClick. Each option view is also kept here so unbind can detach
 * its listener; unbind then clears everything and refuses a second call.
 */
package com.beltavia.client.ui.home.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class QAActivity_ViewBinding<T extends QAActivity> implements Unbinder {
  protected T target;

  /**
   * There is one such field per option, set in the constructor and cleared in unbind.
   */
  private View viewTv1Qa;

  private View viewTv2Qa;

  private View viewTv3Qa;

  private View viewTv4Qa;

  public QAActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_qa, "field 'topbar'", Topbar.class);
    target.lvQa = finder.findRequiredViewAsType(source, R.id.lv_qa, "field 'lvQa'", ListView.class);
    // The view is looked up once as a plain View. castView then checks that it is a TextView
    // before storing it, so the same object carries both the field and the listener.
    view = finder.findRequiredView(source, R.id.tv1_qa, "field 'tv1' and method 'onClick'");
    target.tv1 = finder.castView(view, R.id.tv1_qa, "field 'tv1'", TextView.class);
    viewTv1Qa = view;
    // The debouncing listener drops a tap that follows another too quickly, so a double tap
    // records only one answer and moves on one question.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv2_qa, "field 'tv2' and method 'onClick'");
    target.tv2 = finder.castView(view, R.id.tv2_qa, "field 'tv2'", TextView.class);
    viewTv2Qa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv3_qa, "field 'tv3' and method 'onClick'");
    target.tv3 = finder.castView(view, R.id.tv3_qa, "field 'tv3'", TextView.class);
    viewTv3Qa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv4_qa, "field 'tv4' and method 'onClick'");
    target.tv4 = finder.castView(view, R.id.tv4_qa, "field 'tv4'", TextView.class);
    viewTv4Qa = view;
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
    target.lvQa = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;

    // Removing the listeners releases the anonymous classes that hold target.
    viewTv1Qa.setOnClickListener(null);
    viewTv1Qa = null;
    viewTv2Qa.setOnClickListener(null);
    viewTv2Qa = null;
    viewTv3Qa.setOnClickListener(null);
    viewTv3Qa = null;
    viewTv4Qa.setOnClickListener(null);
    viewTv4Qa = null;

    this.target = null;
  }
}
