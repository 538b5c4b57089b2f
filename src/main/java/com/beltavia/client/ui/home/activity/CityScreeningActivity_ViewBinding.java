/*
 * Connects a CityScreeningActivity to its layout: two fields get the top bar and the location
 * text, and three buttons send their clicks to the activity's single onClick, which tells them
 * apart by the view it receives. The button views are kept only so that unbind can remove their
 * listeners; unbind then clears everything and refuses a second call.
 */
package com.beltavia.client.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class CityScreeningActivity_ViewBinding<T extends CityScreeningActivity> implements Unbinder {
  protected T target;

  private View bt_location_cityView;

  private View bt_city_tianjinView;

  private View bt_city_beijingView;

  public CityScreeningActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the member in that error message.
    target.topbar_city_screen = finder.findRequiredViewAsType(source, R.id.topbar_city_screen, "field 'topbar_city_screen'", Topbar.class);
    target.location_city_tv = finder.findRequiredViewAsType(source, R.id.location_city_tv, "field 'location_city_tv'", TextView.class);
    view = finder.findRequiredView(source, R.id.bt_location_city, "method 'onClick'");
    bt_location_cityView = view;
    // The debouncing listener ignores any further debounced click until its posted re-enable runs
    // on the main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_city_tianjin, "method 'onClick'");
    bt_city_tianjinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_city_beijing, "method 'onClick'");
    bt_city_beijingView = view;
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

    target.topbar_city_screen = null;
    target.location_city_tv = null;

    bt_location_cityView.setOnClickListener(null);
    bt_location_cityView = null;
    bt_city_tianjinView.setOnClickListener(null);
    bt_city_tianjinView = null;
    bt_city_beijingView.setOnClickListener(null);
    bt_city_beijingView = null;

    this.target = null;
  }
}
