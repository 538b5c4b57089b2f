/*
 * Fills ConfirmStartFragment's five text view fields from source and clears them again on unbind.
 * The constructor looks each id up through the Finder and throws if an id is missing or is not a
 * TextView. unbind nulls the fields and then the target, so it can run only once.
 */
package com.beltavia.client.ui.myHome.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltavia.client.R;

public class ConfirmStartFragment_ViewBinding<T extends ConfirmStartFragment> implements Unbinder {
  protected T target;

  public ConfirmStartFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvConstructionAddressConfirm = finder.findRequiredViewAsType(source, R.id.tv_construction_address_confirm, "field 'tvConstructionAddressConfirm'", TextView.class);
    target.constructionCycleConfirm = finder.findRequiredViewAsType(source, R.id.construction_cycle_confirm, "field 'constructionCycleConfirm'", TextView.class);
    target.tvConstructionPersonnelConfirm = finder.findRequiredViewAsType(source, R.id.tv_constructionPersonnel_confirm, "field 'tvConstructionPersonnelConfirm'", TextView.class);
    target.tvConstructionPersonnelValueConfirm = finder.findRequiredViewAsType(source, R.id.tv_constructionPersonnel_value_confirm, "field 'tvConstructionPersonnelValueConfirm'", TextView.class);
    target.tvConstructionPlanConfirm = finder.findRequiredViewAsType(source, R.id.tv_construction_plan_confirm, "field 'tvConstructionPlanConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call lands here because the first call cleared the target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvConstructionAddressConfirm = null;
    target.constructionCycleConfirm = null;
    target.tvConstructionPersonnelConfirm = null;
    target.tvConstructionPersonnelValueConfirm = null;
    target.tvConstructionPlanConfirm = null;

    this.target = null;
  }
}
