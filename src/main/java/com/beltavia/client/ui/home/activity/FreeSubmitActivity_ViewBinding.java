/*
 * Connects a FreeSubmitActivity to its form: the top bar, two text inputs, the house radio group
 * and its two buttons fill fields, and four text views act both as fields and as click targets
 * sent to onClick. Each click target is looked up once, stored in its field through castView and
 * kept aside so unbind can remove its listener. unbind clears all ten fields, then the four
 * listeners, then the target; a second call throws.
 */
package com.beltavia.client.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.autowidget.AutoRadioGroup;
import com.beltavia.client.ui.widget.Topbar;

public class FreeSubmitActivity_ViewBinding<T extends FreeSubmitActivity> implements Unbinder {
  protected T target;

  private View tv_choose_product_freeSubmitView;

  private View tv_choose_experienceStore_freeSubmitView;

  private View tv_choose_houseType_freeSubmitView;

  private View tv_save_freeSubmitView;

  public FreeSubmitActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_freeSubmit, "field 'topbar'", Topbar.class);
    // One findRequiredView serves both the field and the listener; the quoted text names both uses
    // in the error raised if the id is missing.
    view = finder.findRequiredView(source, R.id.tv_choose_product_freeSubmit, "field 'tvChooseProductFreeSubmit' and method 'onClick'");
    // castView only checks and casts the view already found to TextView, failing with the field's
    // name if the type differs.
    target.tvChooseProductFreeSubmit = finder.castView(view, R.id.tv_choose_product_freeSubmit, "field 'tvChooseProductFreeSubmit'", TextView.class);
    tv_choose_product_freeSubmitView = view;
    // Clicks pass through the debouncer, which ignores further debounced clicks until its posted
    // re-enable runs, so a double tap on the save view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_choose_experienceStore_freeSubmit, "field 'tvChooseExperienceStoreFreeSubmit' and method 'onClick'");
    target.tvChooseExperienceStoreFreeSubmit = finder.castView(view, R.id.tv_choose_experienceStore_freeSubmit, "field 'tvChooseExperienceStoreFreeSubmit'", TextView.class);
    tv_choose_experienceStore_freeSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMobileFreeSubmit = finder.findRequiredViewAsType(source, R.id.et_mobile_freeSubmit, "field 'etMobileFreeSubmit'", EditText.class);
    // The group is an AutoRadioGroup, so its buttons were already scaled as they were added during
    // inflation, before this lookup.
    target.rgHouseFreeSubmit = finder.findRequiredViewAsType(source, R.id.rg_house_freeSubmit, "field 'rgHouseFreeSubmit'", AutoRadioGroup.class);
    // The two house buttons are bound apart from their group, so the activity can read or check
    // each one directly.
    target.rbNewHouseFreeSubmit = finder.findRequiredViewAsType(source, R.id.rb_new_house_freeSubmit, "field 'rbNewHouseFreeSubmit'", RadioButton.class);
    target.rbOldHouseFreeSubmit = finder.findRequiredViewAsType(source, R.id.rb_old_house_freeSubmit, "field 'rbOldHouseFreeSubmit'", RadioButton.class);
    view = finder.findRequiredView(source, R.id.tv_choose_houseType_freeSubmit, "field 'tvChooseHouseTypeFreeSubmit' and method 'onClick'");
    target.tvChooseHouseTypeFreeSubmit = finder.castView(view, R.id.tv_choose_houseType_freeSubmit, "field 'tvChooseHouseTypeFreeSubmit'", TextView.class);
    tv_choose_houseType_freeSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAreaFreeSubmit = finder.findRequiredViewAsType(source, R.id.et_area_freeSubmit, "field 'etAreaFreeSubmit'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_save_freeSubmit, "field 'tvSaveFreeSubmit' and method 'onClick'");
    target.tvSaveFreeSubmit = finder.castView(view, R.id.tv_save_freeSubmit, "field 'tvSaveFreeSubmit'", TextView.class);
    tv_save_freeSubmitView = view;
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

    // Fields are cleared before the listeners, and every listener is removed because each one
    // captures the target and would otherwise keep it reachable from the views.
    target.topbar = null;
    target.tvChooseProductFreeSubmit = null;
    target.tvChooseExperienceStoreFreeSubmit = null;
    target.etMobileFreeSubmit = null;
    target.rgHouseFreeSubmit = null;
    target.rbNewHouseFreeSubmit = null;
    target.rbOldHouseFreeSubmit = null;
    target.tvChooseHouseTypeFreeSubmit = null;
    target.etAreaFreeSubmit = null;
    target.tvSaveFreeSubmit = null;

    tv_choose_product_freeSubmitView.setOnClickListener(null);
    tv_choose_product_freeSubmitView = null;
    tv_choose_experienceStore_freeSubmitView.setOnClickListener(null);
    tv_choose_experienceStore_freeSubmitView = null;
    tv_choose_houseType_freeSubmitView.setOnClickListener(null);
    tv_choose_houseType_freeSubmitView = null;
    tv_save_freeSubmitView.setOnClickListener(null);
    tv_save_freeSubmitView = null;

    // With the target dropped, a second unbind hits the null check above and throws.
    this.target = null;
  }
}
