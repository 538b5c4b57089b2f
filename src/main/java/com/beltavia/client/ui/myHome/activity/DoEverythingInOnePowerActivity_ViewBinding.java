/*
 * Assigns the power screen's top bar, appointment button and RecyclerView from the source to the
 * activity's fields. It also routes debounced clicks on the appointment button to the activity's
 * onClick. The button is kept in a field so unbind can remove its listener before clearing the
 * target. A second call to unbind throws IllegalStateException.
 */
package com.beltavia.client.ui.myHome.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

public class DoEverythingInOnePowerActivity_ViewBinding<T extends DoEverythingInOnePowerActivity> implements Unbinder {
  protected T target;

  private View view2131296943;

  public DoEverythingInOnePowerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_doeverythingpower, "field 'topbar'", Topbar.class);
    view = finder.findRequiredView(source, R.id.make_appointment, "field 'makeAppointment' and method 'onClick'");
    target.makeAppointment = finder.castView(view, R.id.make_appointment, "field 'makeAppointment'", TextView.class);
    view2131296943 = view;
    // The activity later replaces this listener with its own in onSuccess, so this debounced
    // listener only covers clicks made before the first successful load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.power_rv = finder.findRequiredViewAsType(source, R.id.power_rv, "field 'power_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.topbar = null;
    target.makeAppointment = null;
    target.power_rv = null;

    // Detaching the listener drops the anonymous class that captures the target.
    view2131296943.setOnClickListener(null);
    view2131296943 = null;

    this.target = null;
  }
}
