/*
 * Looks up the views of the all-decoration-log screen in the given source, stores them in fields
 * of AllDecorationLogActivity, and sends clicks on two of them to the activity's onclick method.
 * The constructor does all of the binding at once. unbind later nulls every field it set, detaches
 * both click listeners, and may run only once per instance. The two private view references exist
 * so unbind can reach the clickable views, one of which has no field on the target.
 */
package com.beltavia.client.ui.myHome.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class AllDecorationLogActivity_ViewBinding<T extends AllDecorationLogActivity> implements Unbinder {
  /**
   * target is non-null from construction until unbind, and a null target marks the binding as
   * already cleared.
   */
  protected T target;

  private View evaluateLlView;

  private View logMessageCloseView;

  public AllDecorationLogActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing from the source or the view is
    // not of the named class, and the quoted text names the field in that error.
    target.all_decoration_log_rv = finder.findRequiredViewAsType(source, R.id.all_decoration_log_rv, "field 'all_decoration_log_rv'", ListView.class);
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_decoration_all_log_t, "field 'topbar'", Topbar.class);
    // One lookup serves both the field and the click listener, so the same view is cast into
    // evaluate_ll and kept in evaluateLlView for unbind.
    view = finder.findRequiredView(source, R.id.evaluate_ll, "field 'evaluate_ll' and method 'onclick'");
    target.evaluate_ll = finder.castView(view, R.id.evaluate_ll, "field 'evaluate_ll'", LinearLayout.class);
    evaluateLlView = view;
    // The debouncing listener drops extra clicks that arrive before the pending one is handled, so
    // a fast double tap reaches onclick once; onclick gets the clicked view and must tell the two
    // bound views apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.guide_my_log_cor = finder.findRequiredViewAsType(source, R.id.guide_my_log_cor, "field 'guide_my_log_cor'", ImageView.class);
    target.guide_all_log_node = finder.findRequiredViewAsType(source, R.id.guide_all_log_node, "field 'guide_all_log_node'", ImageView.class);
    target.guide_all_log_img = finder.findRequiredViewAsType(source, R.id.guide_all_log_img, "field 'guide_all_log_img'", ImageView.class);
    target.guide_all_log_iknow = finder.findRequiredViewAsType(source, R.id.guide_all_log_iknow, "field 'guide_all_log_iknow'", ImageView.class);
    target.guide_all_log_rl = finder.findRequiredViewAsType(source, R.id.guide_all_log_rl, "field 'guide_all_log_rl'", RelativeLayout.class);
    target.guide_all_log_node3 = finder.findRequiredViewAsType(source, R.id.guide_all_log_node3, "field 'guide_all_log_node3'", ImageView.class);
    target.guide_all_log_touchrl = finder.findRequiredViewAsType(source, R.id.guide_all_log_touchrl, "field 'guide_all_log_touchrl'", RelativeLayout.class);
    target.guide_all_log_tou_rl2 = finder.findRequiredViewAsType(source, R.id.guide_all_log_tou_rl2, "field 'guide_all_log_tou_rl2'", RelativeLayout.class);
    target.guide_all_log_touch_scroll_iv = finder.findRequiredViewAsType(source, R.id.guide_all_log_touch_scroll_iv, "field 'guide_all_log_touch_scroll_iv'", ImageView.class);
    target.no_project_ll = finder.findRequiredViewAsType(source, R.id.no_project_ll, "field 'no_project_ll'", LinearLayout.class);
    target.noprojectll = finder.findRequiredViewAsType(source, R.id.noprojectll, "field 'noprojectll'", LinearLayout.class);
    target.ho_ll = finder.findRequiredViewAsType(source, R.id.ho_ll, "field 'ho_ll'", LinearLayout.class);
    target.ho_sc = finder.findRequiredViewAsType(source, R.id.ho_sc, "field 'ho_sc'", HorizontalScrollView.class);
    target.tv_tishi = finder.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    // log_message_close only gets a listener and has no field on the target, so
    // logMessageCloseView is the only reference kept to it, used by unbind to detach the listener.
    view = finder.findRequiredView(source, R.id.log_message_close, "method 'onclick'");
    logMessageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.all_decoration_log_rv = null;
    target.topbar = null;
    target.evaluate_ll = null;
    target.guide_my_log_cor = null;
    target.guide_all_log_node = null;
    target.guide_all_log_img = null;
    target.guide_all_log_iknow = null;
    target.guide_all_log_rl = null;
    target.guide_all_log_node3 = null;
    target.guide_all_log_touchrl = null;
    target.guide_all_log_tou_rl2 = null;
    target.guide_all_log_touch_scroll_iv = null;
    target.no_project_ll = null;
    target.noprojectll = null;
    target.ho_ll = null;
    target.ho_sc = null;
    target.tv_tishi = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the activity after unbinding.
    evaluateLlView.setOnClickListener(null);
    evaluateLlView = null;
    logMessageCloseView.setOnClickListener(null);
    logMessageCloseView = null;

    this.target = null;
  }
}
