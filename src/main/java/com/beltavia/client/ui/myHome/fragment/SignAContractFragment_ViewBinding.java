/*
 * Fills the fragment's @BindView fields by looking each id up in the source and connects the
 * submit view's click to the fragment's onClick. Each lookup carries a field description that
 * Butter Knife uses in its error when a required view is missing or has the wrong type. unbind
 * undoes this by clearing every field, removing the click listener and dropping the target.
 */
package com.beltavia.client.ui.myHome.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;

public class SignAContractFragment_ViewBinding<T extends SignAContractFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it attaches.
   */
  private View tvConfirmView;

  public SignAContractFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvContractNoSignAcontract = finder.findRequiredViewAsType(source, R.id.tv_contractNo_sign_acontract, "field 'tvContractNoSignAcontract'", TextView.class);
    target.tvContractNoMoneySignAcontract = finder.findRequiredViewAsType(source, R.id.tv_contractNo_money_signAcontract, "field 'tvContractNoMoneySignAcontract'", TextView.class);
    target.tvSignTimeSignAcontract = finder.findRequiredViewAsType(source, R.id.tv_sign_time_signAcontract, "field 'tvSignTimeSignAcontract'", TextView.class);
    target.fuwu_pingjia = finder.findRequiredViewAsType(source, R.id.fuwu_pingjia, "field 'fuwu_pingjia'", TextView.class);
    target.fuwu_shifoumanyi = finder.findRequiredViewAsType(source, R.id.fuwu_shifoumanyi, "field 'fuwu_shifoumanyi'", TextView.class);
    target.serviceRatingBar = finder.findRequiredViewAsType(source, R.id.ratingbar_service_confirmStart, "field 'serviceRatingBar'", RatingBar.class);
    target.tvServiceStar = finder.findRequiredViewAsType(source, R.id.tv_service_star_confirmStart, "field 'tvServiceStar'", TextView.class);
    target.workRatingBar = finder.findRequiredViewAsType(source, R.id.ratingbar__work_confirmStart, "field 'workRatingBar'", RatingBar.class);
    target.tvWorkStar = finder.findRequiredViewAsType(source, R.id.tv_work_star_confirmStart, "field 'tvWorkStar'", TextView.class);
    // This view is looked up once and used both for the tvConfirm field and for the click
    // listener.
    view = finder.findRequiredView(source, R.id.tv_confirm_complete_confirmStart, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm_complete_confirmStart, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a double tap does not run
    // the submit in onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.evaluateRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_evaluate_todo, "field 'evaluateRecyclerView'", RecyclerView.class);
    target.mEditText = finder.findRequiredViewAsType(source, R.id.et_confirmStart, "field 'mEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContractNoSignAcontract = null;
    target.tvContractNoMoneySignAcontract = null;
    target.tvSignTimeSignAcontract = null;
    target.fuwu_pingjia = null;
    target.fuwu_shifoumanyi = null;
    target.serviceRatingBar = null;
    target.tvServiceStar = null;
    target.workRatingBar = null;
    target.tvWorkStar = null;
    target.tvConfirm = null;
    target.evaluateRecyclerView = null;
    target.mEditText = null;

    // Removing the listener drops its reference to the fragment, which it holds through target.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    this.target = null;
  }
}
