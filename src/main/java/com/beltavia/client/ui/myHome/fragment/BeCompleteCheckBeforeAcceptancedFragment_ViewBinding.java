/*
 * Binds the views of a BeCompleteCheckBeforeAcceptancedFragment to its fields and routes taps on
 * four of them to the fragment's onClick. The constructor looks up each view by id in the given
 * source, casts it, stores it on the target, and keeps the tappable ones so their listeners can be
 * removed later. unbind reverses all of this and can run only once per binding.
 */
package com.beltavia.client.ui.myHome.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;

public class BeCompleteCheckBeforeAcceptancedFragment_ViewBinding<T extends BeCompleteCheckBeforeAcceptancedFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * The four bound* fields hold the views that got click listeners, so unbind can detach those
   * listeners even after the target's fields are cleared.
   */
  private View boundIvIconCompleteCheck;

  private View boundTvLookDetailsCompleteCheck;

  private View boundTvConfirmCompleteCheck;

  private View boundTvConfirm;

  /**
   * Every lookup uses a required-view call, so a layout missing any of these ids fails here at
   * bind time, with the quoted field/method text in the error, rather than leaving a null field.
   */
  public BeCompleteCheckBeforeAcceptancedFragment_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    // The view is fetched once and reused both for the typed field and for the click listener,
    // which is why it goes through findRequiredView plus castView instead of
    // findRequiredViewAsType.
    view = finder.findRequiredView(source, R.id.iv_icon_complete_check, "field 'ivIconCompleteCheck' and method 'onClick'");
    target.ivIconCompleteCheck = finder.castView(view, R.id.iv_icon_complete_check, "field 'ivIconCompleteCheck'", ImageView.class);
    boundIvIconCompleteCheck = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding. All four tappable views
    // share target.onClick, so the fragment must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_look_details_complete_check, "field 'tvLookDetailsCompleteCheck' and method 'onClick'");
    target.tvLookDetailsCompleteCheck = finder.castView(view, R.id.tv_look_details_complete_check, "field 'tvLookDetailsCompleteCheck'", TextView.class);
    boundTvLookDetailsCompleteCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm_complete_check, "field 'tvConfirmCompleteCheck' and method 'onClick'");
    target.tvConfirmCompleteCheck = finder.castView(view, R.id.tv_confirm_complete_check, "field 'tvConfirmCompleteCheck'", TextView.class);
    boundTvConfirmCompleteCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rating bars, star labels and the views below are only assigned to fields and get no
    // listeners, so unbind does not need to keep references to them.
    target.serviceRatingBar = finder.findRequiredViewAsType(source, R.id.ratingbar_service_confirmStart, "field 'serviceRatingBar'", RatingBar.class);
    target.tvServiceStar = finder.findRequiredViewAsType(source, R.id.tv_service_star_confirmStart, "field 'tvServiceStar'", TextView.class);
    target.workRatingBar = finder.findRequiredViewAsType(source, R.id.ratingbar__work_confirmStart, "field 'workRatingBar'", RatingBar.class);
    target.tvWorkStar = finder.findRequiredViewAsType(source, R.id.tv_work_star_confirmStart, "field 'tvWorkStar'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_confirm_complete_confirmStart, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm_complete_confirmStart, "field 'tvConfirm'", TextView.class);
    boundTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.evaluateRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_evaluate_todo, "field 'evaluateRecyclerView'", RecyclerView.class);
    target.mEditText = finder.findRequiredViewAsType(source, R.id.et_confirmStart, "field 'mEditText'", EditText.class);
    target.tvPhotosNo = finder.findRequiredViewAsType(source, R.id.tv_photosNo_check, "field 'tvPhotosNo'", TextView.class);
    target.fuwu_pingjia = finder.findRequiredViewAsType(source, R.id.fuwu_pingjia, "field 'fuwu_pingjia'", TextView.class);
    target.fuwu_shifoumanyi = finder.findRequiredViewAsType(source, R.id.fuwu_shifoumanyi, "field 'fuwu_shifoumanyi'", TextView.class);
  }

  /**
   * Clears the target's view fields and detaches listeners so the fragment no longer holds the
   * view tree, then marks this binding as used up.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of hitting nulls in the bound* fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIconCompleteCheck = null;
    target.tvLookDetailsCompleteCheck = null;
    target.tvConfirmCompleteCheck = null;
    target.serviceRatingBar = null;
    target.tvServiceStar = null;
    target.workRatingBar = null;
    target.tvWorkStar = null;
    target.tvConfirm = null;
    target.evaluateRecyclerView = null;
    target.mEditText = null;
    target.tvPhotosNo = null;
    target.fuwu_pingjia = null;
    target.fuwu_shifoumanyi = null;

    // Listeners are removed before the references are dropped, so a stray tap after unbind cannot
    // reach the fragment.
    boundIvIconCompleteCheck.setOnClickListener(null);
    boundIvIconCompleteCheck = null;
    boundTvLookDetailsCompleteCheck.setOnClickListener(null);
    boundTvLookDetailsCompleteCheck = null;
    boundTvConfirmCompleteCheck.setOnClickListener(null);
    boundTvConfirmCompleteCheck = null;
    boundTvConfirm.setOnClickListener(null);
    boundTvConfirm = null;

    // Clearing target last means that if any step above threw, a later unbind would still run
    // rather than report the bindings as already cleared.
    this.target = null;
  }
}
