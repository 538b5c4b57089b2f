/*
 * Looks up the settings views in a source through a Finder and stores four of them in the target
 * activity's fields. Clicks on eight views are sent to the target's single onclick method. Each
 * clicked view is also kept in a private field so that unbind can detach its listener. unbind is
 * meant to run once after construction: it nulls the target's fields, clears every listener and
 * then drops the target, so a second call throws.
 */
package com.beltavia.client.ui.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

/**
 * Binds the settings screen and wires its seven rows and the logout button to the activity's
 * onclick.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind reads null here as proof that the bindings
   * are already gone.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this row in the constructor; the activity
   * never sees it.
   */
  private View llGuanyuwomenView;

  private View llFuwutiaokuanView;

  private View llHaopingView;

  private View llJianiyyufankuiView;

  private View llQinglihuancunView;

  private View llTuijianhaoyouView;

  private View tvOutloginView;

  private View llDangqianbanbenView;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view found below; each view is copied to its own field before the
    // next lookup overwrites it.
    View view;
    // findRequiredViewAsType fails instead of returning null when the id is missing or the view
    // has another type, and the quoted text names the field in that error.
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_setting, "field 'topbar'", Topbar.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView_Setting, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_cache = finder.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    target.tv_version = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_guanyuwomen, "method 'onclick'");
    llGuanyuwomenView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap runs onclick once. Because all eight views share one target method, the View passed in
    // is the only thing that tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fuwutiaokuan, "method 'onclick'");
    llFuwutiaokuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_haoping, "method 'onclick'");
    llHaopingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jianiyyufankui, "method 'onclick'");
    llJianiyyufankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qinglihuancun, "method 'onclick'");
    llQinglihuancunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tuijianhaoyou, "method 'onclick'");
    llTuijianhaoyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The logout text is wired like the rows but has no field in the activity, so only its click
    // is bound.
    view = finder.findRequiredView(source, R.id.tv_outlogin, "method 'onclick'");
    tvOutloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_dangqianbanben, "method 'onclick'");
    llDangqianbanbenView = view;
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
    // Fails fast on a second unbind instead of calling setOnClickListener on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.mRecyclerView = null;
    target.tv_cache = null;
    target.tv_version = null;

    // Clearing the listener is needed because each anonymous listener holds the final target,
    // which would keep the activity reachable from the view.
    llGuanyuwomenView.setOnClickListener(null);
    llGuanyuwomenView = null;
    llFuwutiaokuanView.setOnClickListener(null);
    llFuwutiaokuanView = null;
    llHaopingView.setOnClickListener(null);
    llHaopingView = null;
    llJianiyyufankuiView.setOnClickListener(null);
    llJianiyyufankuiView = null;
    llQinglihuancunView.setOnClickListener(null);
    llQinglihuancunView = null;
    llTuijianhaoyouView.setOnClickListener(null);
    llTuijianhaoyouView = null;
    tvOutloginView.setOnClickListener(null);
    tvOutloginView = null;
    llDangqianbanbenView.setOnClickListener(null);
    llDangqianbanbenView = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
