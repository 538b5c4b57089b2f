/*
 * Finds the decoration-progress screen's views in the source by resource id and stores each one in
 * a field of the target activity. The two calendar arrows and the diary link also get a debouncing
 * click listener that forwards to the target's onClick. Those three clickable views are kept in
 * fields of this binding so that unbind can detach their listeners later. unbind clears every
 * field it filled, then the clickable views, then the target, so calling it a second time throws
 * IllegalStateException.
 */
package com.beltavia.client.ui.myHome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.calendar.CalendarDateView;
import com.beltavia.client.ui.widget.Topbar;

/**
 * 装修进度
 */
public class DecorationProgressActivity_ViewBinding<T extends DecorationProgressActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Calendar-left arrow, kept only so unbind can remove its click listener; the same pattern is
   * used for the next two fields.
   */
  private View view2131296782;

  private View view2131296783;

  private View view2131297710;

  public DecorationProgressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field if the id is absent from
    // the source, so a layout change that drops one of these ids breaks binding at once.
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_decorationProgress, "field 'topbar'", Topbar.class);
    view = finder.findRequiredView(source, R.id.iv_calendar_left_decorationProgress, "field 'ivCalendarLeft' and method 'onClick'");
    target.ivCalendarLeft = finder.castView(view, R.id.iv_calendar_left_decorationProgress, "field 'ivCalendarLeft'", ImageView.class);
    // Reference kept after the cast because the target field alone would not let this binding
    // reach the view once unbind nulls that field.
    view2131296782 = view;
    // Butter Knife's debouncing listener drops further clicks until the one being handled
    // finishes, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCalendarTitle = finder.findRequiredViewAsType(source, R.id.tv_calendar_title_decorationProgress, "field 'tvCalendarTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_calendar_right_decorationProgress, "field 'ivCalendarRight' and method 'onClick'");
    target.ivCalendarRight = finder.castView(view, R.id.iv_calendar_right_decorationProgress, "field 'ivCalendarRight'", ImageView.class);
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.calendarDateView = finder.findRequiredViewAsType(source, R.id.calendarDateView, "field 'calendarDateView'", CalendarDateView.class);
    view = finder.findRequiredView(source, R.id.tv_look_renovation_diary_decorationProgress, "field 'tvLookRenovationDiary' and method 'onClick'");
    target.tvLookRenovationDiary = finder.castView(view, R.id.tv_look_renovation_diary_decorationProgress, "field 'tvLookRenovationDiary'", TextView.class);
    view2131297710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProgressDecoration = finder.findRequiredViewAsType(source, R.id.tv_progress_decoration, "field 'tvProgressDecoration'", TextView.class);
    target.progressDecoration = finder.findRequiredViewAsType(source, R.id.progress_decoration, "field 'progressDecoration'", ProgressBar.class);
    target.tvDelayStateDecoration = finder.findRequiredViewAsType(source, R.id.tv_delay_state_decoration, "field 'tvDelayStateDecoration'", TextView.class);
    target.tvConstructionStateDecoration = finder.findRequiredViewAsType(source, R.id.tv_construction_state_decoration, "field 'tvConstructionStateDecoration'", TextView.class);
    target.decoration_ll = finder.findRequiredViewAsType(source, R.id.decoration_ll, "field 'decoration_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guard against a second unbind: target is null after the first call completes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.topbar = null;
    target.ivCalendarLeft = null;
    target.tvCalendarTitle = null;
    target.ivCalendarRight = null;
    target.calendarDateView = null;
    target.tvLookRenovationDiary = null;
    target.tvProgressDecoration = null;
    target.progressDecoration = null;
    target.tvDelayStateDecoration = null;
    target.tvConstructionStateDecoration = null;
    target.decoration_ll = null;

    // Listeners are detached before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the target.
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131297710.setOnClickListener(null);
    view2131297710 = null;

    this.target = null;
  }
}
