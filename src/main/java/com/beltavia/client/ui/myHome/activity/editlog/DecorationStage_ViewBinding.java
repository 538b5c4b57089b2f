/*
 * Connects a DecorationStage to its views. The constructor assigns the three bound fields and
 * routes stage_btn clicks to onclick, and unbind undoes both. Each binding is meant for one
 * unbind; a second call throws because target is already null.
 */
package com.beltavia.client.ui.myHome.activity.editlog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.autowidget.AutoRadioGroup;
import com.beltavia.client.ui.widget.Topbar;

public class DecorationStage_ViewBinding<T extends DecorationStage> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener after the target's stage_btn field has been
   * cleared.
   */
  private View stageBtnView;

  public DecorationStage_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.rgHouseFreeSubmit = finder.findRequiredViewAsType(source, R.id.radioGroupID, "field 'rgHouseFreeSubmit'", AutoRadioGroup.class);
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_decoration_stage, "field 'topbar'", Topbar.class);
    View view;
    view = finder.findRequiredView(source, R.id.stage_btn, "field 'stage_btn' and method 'onclick'");
    target.stage_btn = finder.castView(view, R.id.stage_btn, "field 'stage_btn'", TextView.class);
    stageBtnView = view;
    // ButterKnife's debouncing listener drops a click that comes too soon after one it has just
    // handled.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rgHouseFreeSubmit = null;
    target.topbar = null;
    target.stage_btn = null;

    stageBtnView.setOnClickListener(null);
    stageBtnView = null;

    this.target = null;
  }
}
