/*
 * Connects a CommentMetaphaseFragment to the views of its layout. The constructor finds each
 * required view by resource id in source through the Finder and assigns it to the matching field
 * of target. For the six satisfied_tv views and the confirm-complete view, it also attaches a
 * click listener that forwards to target.onclick. Views with a listener are kept in private fields
 * so unbind can detach them later. unbind may run once after the constructor: it clears every
 * field set on target, removes the seven listeners and drops its own reference to target.
 */
package com.beltavia.client.ui.myHome.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;

public class CommentMetaphaseFragment_ViewBinding<T extends CommentMetaphaseFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled. It is null after unbind, which is how a second unbind call
   * is detected.
   */
  protected T target;

  /**
   * Holds the satisfied_tv3 view so unbind can remove its listener. The view fields below do the
   * same for satisfied_tv2, tv1, tv4, tv5, tv6 and the confirm-complete view.
   */
  private View view2131297345;

  private View view2131297344;

  private View view2131297343;

  private View view2131297346;

  private View view2131297347;

  private View view2131297348;

  private View view2131297614;

  /**
   * The layout in source must contain every id looked up below, because Finder throws when a
   * required view is missing. Binding then stops at the first missing id, and the fields assigned
   * before it stay set.
   */
  public CommentMetaphaseFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A single variable reused for each view that gets a listener. Each such view is fetched once
    // without a type and then cast, so the same instance serves both the field and the listener.
    View view;
    target.mEditText = finder.findRequiredViewAsType(source, R.id.et_confirmStart, "field 'mEditText'", EditText.class);
    target.text_count_hiht = finder.findRequiredViewAsType(source, R.id.text_count_hiht, "field 'text_count_hiht'", TextView.class);
    // The description string only appears in the exception message when the view is missing or the
    // cast to TextView fails.
    view = finder.findRequiredView(source, R.id.satisfied_tv3, "field 'satisfied_tv3' and method 'onclick'");
    target.satisfied_tv3 = finder.castView(view, R.id.satisfied_tv3, "field 'satisfied_tv3'", TextView.class);
    view2131297345 = view;
    // DebouncingOnClickListener suppresses a click that arrives before the main thread has
    // finished with the previous one, so a quick double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same onclick with the clicked view, so onclick has to tell
        // the buttons apart itself.
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.satisfied_tv2, "field 'satisfied_tv2' and method 'onclick'");
    target.satisfied_tv2 = finder.castView(view, R.id.satisfied_tv2, "field 'satisfied_tv2'", TextView.class);
    view2131297344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.satisfied_tv1, "field 'satisfied_tv1' and method 'onclick'");
    target.satisfied_tv1 = finder.castView(view, R.id.satisfied_tv1, "field 'satisfied_tv1'", TextView.class);
    view2131297343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.serviceRatingBar = finder.findRequiredViewAsType(source, R.id.ratingbar_service_confirmStart, "field 'serviceRatingBar'", RatingBar.class);
    target.workRatingBar = finder.findRequiredViewAsType(source, R.id.ratingbar__work_confirmStart, "field 'workRatingBar'", RatingBar.class);
    target.tvWorkStar = finder.findRequiredViewAsType(source, R.id.tv_work_star_confirmStart, "field 'tvWorkStar'", TextView.class);
    target.tvServiceStar = finder.findRequiredViewAsType(source, R.id.tv_service_star_confirmStart, "field 'tvServiceStar'", TextView.class);
    // nor_view and have_view are bound as plain View with no cast, so a view of any type at these
    // ids is accepted.
    target.nor_view = finder.findRequiredView(source, R.id.nor_evaluate, "field 'nor_view'");
    target.have_view = finder.findRequiredView(source, R.id.have_evaluate, "field 'have_view'");
    target.have_ratingbar_service = finder.findRequiredViewAsType(source, R.id.have_ratingbar_service, "field 'have_ratingbar_service'", RatingBar.class);
    target.have_ratingbar_work = finder.findRequiredViewAsType(source, R.id.have_ratingbar_work, "field 'have_ratingbar_work'", RatingBar.class);
    target.have_evaluate_service_tag = finder.findRequiredViewAsType(source, R.id.have_evaluate_service_tag, "field 'have_evaluate_service_tag'", TextView.class);
    target.have_evaluate_date = finder.findRequiredViewAsType(source, R.id.have_evaluate_date, "field 'have_evaluate_date'", TextView.class);
    target.have_evaluate_content = finder.findRequiredViewAsType(source, R.id.have_evaluate_content, "field 'have_evaluate_content'", TextView.class);
    target.have_tv_service_star = finder.findRequiredViewAsType(source, R.id.have_tv_service_star, "field 'have_tv_service_star'", TextView.class);
    target.have_tv_work_star = finder.findRequiredViewAsType(source, R.id.have_tv_work_star, "field 'have_tv_work_star'", TextView.class);
    view = finder.findRequiredView(source, R.id.satisfied_tv4, "field 'satisfied_tv4' and method 'onclick'");
    target.satisfied_tv4 = finder.castView(view, R.id.satisfied_tv4, "field 'satisfied_tv4'", TextView.class);
    view2131297346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.satisfied_tv5, "field 'satisfied_tv5' and method 'onclick'");
    target.satisfied_tv5 = finder.castView(view, R.id.satisfied_tv5, "field 'satisfied_tv5'", TextView.class);
    view2131297347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.satisfied_tv6, "field 'satisfied_tv6' and method 'onclick'");
    target.satisfied_tv6 = finder.castView(view, R.id.satisfied_tv6, "field 'satisfied_tv6'", TextView.class);
    view2131297348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.count_down_second = finder.findRequiredViewAsType(source, R.id.count_down_second, "field 'count_down_second'", TextView.class);
    target.count_down_time = finder.findRequiredViewAsType(source, R.id.count_down_time, "field 'count_down_time'", TextView.class);
    target.count_down_branch = finder.findRequiredViewAsType(source, R.id.count_down_branch, "field 'count_down_branch'", TextView.class);
    target.count_down_ll = finder.findRequiredViewAsType(source, R.id.count_down_ll, "field 'count_down_ll'", LinearLayout.class);
    target.service_tag_ll = finder.findRequiredViewAsType(source, R.id.service_tag_ll, "field 'service_tag_ll'", LinearLayout.class);
    target.default_completed = finder.findRequiredViewAsType(source, R.id.default_completed, "field 'default_completed'", TextView.class);
    // This view gets only a listener and no field on target. unbind therefore removes its listener
    // but has no field to clear for it.
    view = finder.findRequiredView(source, R.id.tv_confirm_complete_confirmStart, "method 'onclick'");
    view2131297614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The last step of unbind nulls target, so a second call lands here and throws instead of
    // clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields leaves the fragment with no references to views from the layout it was
    // bound to.
    target.mEditText = null;
    target.text_count_hiht = null;
    target.satisfied_tv3 = null;
    target.satisfied_tv2 = null;
    target.satisfied_tv1 = null;
    target.serviceRatingBar = null;
    target.workRatingBar = null;
    target.tvWorkStar = null;
    target.tvServiceStar = null;
    target.nor_view = null;
    target.have_view = null;
    target.have_ratingbar_service = null;
    target.have_ratingbar_work = null;
    target.have_evaluate_service_tag = null;
    target.have_evaluate_date = null;
    target.have_evaluate_content = null;
    target.have_tv_service_star = null;
    target.have_tv_work_star = null;
    target.satisfied_tv4 = null;
    target.satisfied_tv5 = null;
    target.satisfied_tv6 = null;
    target.count_down_second = null;
    target.count_down_time = null;
    target.count_down_branch = null;
    target.count_down_ll = null;
    target.service_tag_ll = null;
    target.default_completed = null;

    // Each anonymous listener captures target. Removing the listeners means these views no longer
    // reference the fragment, and nulling the field releases the view from this binding.
    view2131297345.setOnClickListener(null);
    view2131297345 = null;
    view2131297344.setOnClickListener(null);
    view2131297344 = null;
    view2131297343.setOnClickListener(null);
    view2131297343 = null;
    view2131297346.setOnClickListener(null);
    view2131297346 = null;
    view2131297347.setOnClickListener(null);
    view2131297347 = null;
    view2131297348.setOnClickListener(null);
    view2131297348 = null;
    view2131297614.setOnClickListener(null);
    view2131297614 = null;

    // Marks this binding as used up, so the null check at the start of unbind rejects any later
    // call.
    this.target = null;
  }
}
