/*
 * Binds the views of a CommentSignFragment layout to the fragment's fields and routes clicks to
 * its onclick method, then undoes all of it on unbind. The constructor looks each id up in source
 * through the Finder and casts it to the field's type. For the six satisfied_tv text views and the
 * confirm-complete view, it also keeps the view and attaches a debouncing click listener that
 * passes the clicked view to target.onclick. unbind must follow construction exactly once: it
 * nulls every bound field, detaches the seven listeners and drops the target.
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

public class CommentSignFragment_ViewBinding<T extends CommentSignFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the other six ...ClickView fields below
   * serve the same purpose.
   */
  private View satisfiedTv3ClickView;

  private View satisfiedTv2ClickView;

  private View satisfiedTv1ClickView;

  private View satisfiedTv4ClickView;

  private View satisfiedTv5ClickView;

  private View satisfiedTv6ClickView;

  private View tvConfirmCompleteClickView;

  /**
   * Each findRequired... call throws if the id is missing from source or, for the typed variants,
   * if the view is of another class, so the layout must contain every one of these ids before the
   * fragment can be bound.
   */
  public CommentSignFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw view just long enough to cast it into the
    // field, store it for unbind and attach its listener.
    View view;
    target.mEditText = finder.findRequiredViewAsType(source, R.id.et_confirmStart, "field 'mEditText'", EditText.class);
    target.text_count_hiht = finder.findRequiredViewAsType(source,R.id.text_count_hiht,"field 'text_count_hiht'",TextView.class);//计数
    view = finder.findRequiredView(source, R.id.satisfied_tv3, "field 'satisfied_tv3' and method 'onclick'");
    target.satisfied_tv3 = finder.castView(view, R.id.satisfied_tv3, "field 'satisfied_tv3'", TextView.class);
    this.satisfiedTv3ClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so a rapid double tap reaches onclick once; onclick receives the tapped view and
    // must tell the items apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.satisfied_tv2, "field 'satisfied_tv2' and method 'onclick'");
    target.satisfied_tv2 = finder.castView(view, R.id.satisfied_tv2, "field 'satisfied_tv2'", TextView.class);
    this.satisfiedTv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.satisfied_tv1, "field 'satisfied_tv1' and method 'onclick'");
    target.satisfied_tv1 = finder.castView(view, R.id.satisfied_tv1, "field 'satisfied_tv1'", TextView.class);
    this.satisfiedTv1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.serviceRatingBar = finder.findRequiredViewAsType(source, R.id.ratingbar_service_confirmStart, "field 'serviceRatingBar'", RatingBar.class);
    target.workRatingBar = finder.findRequiredViewAsType(source, R.id.ratingbar__work_confirmStart, "field 'workRatingBar'", RatingBar.class);
    target.tvWorkStar = finder.findRequiredViewAsType(source, R.id.tv_work_star_confirmStart, "field 'tvWorkStar'", TextView.class);
    target.tvServiceStar = finder.findRequiredViewAsType(source, R.id.tv_service_star_confirmStart, "field 'tvServiceStar'", TextView.class);
 //评价界面 linearlayout

    target.nor_view = finder.findRequiredView(source, R.id.nor_evaluate, "field 'nor_view'");
    // have_view, like nor_view above, is bound as a plain View without a cast, so any view class
    // in the layout is accepted for these two ids.
    target.have_view = finder.findRequiredView(source, R.id.have_evaluate, "field 'have_view'");
    target.have_ratingbar_service = finder.findRequiredViewAsType(source, R.id.have_ratingbar_service, "field 'have_ratingbar_service'", RatingBar.class);
    target.have_ratingbar_work = finder.findRequiredViewAsType(source, R.id.have_ratingbar_work, "field 'have_ratingbar_work'", RatingBar.class);
    target.have_evaluate_service_tag = finder.findRequiredViewAsType(source, R.id.have_evaluate_service_tag, "field 'have_evaluate_service_tag'", TextView.class);
    target.default_completed=finder.findRequiredViewAsType(source,R.id.default_completed,"field 'default_completed'",TextView.class);
    target.have_evaluate_date = finder.findRequiredViewAsType(source, R.id.have_evaluate_date, "field 'have_evaluate_date'", TextView.class);
    target.have_evaluate_content = finder.findRequiredViewAsType(source, R.id.have_evaluate_content, "field 'have_evaluate_content'", TextView.class);
    target.have_tv_service_star = finder.findRequiredViewAsType(source, R.id.have_tv_service_star, "field 'have_tv_service_star'", TextView.class);
    target.have_tv_work_star = finder.findRequiredViewAsType(source, R.id.have_tv_work_star, "field 'have_tv_work_star'", TextView.class);
     //服务评价
    view = finder.findRequiredView(source, R.id.satisfied_tv4, "field 'satisfied_tv4' and method 'onclick'");
    target.satisfied_tv4 = finder.castView(view, R.id.satisfied_tv4, "field 'satisfied_tv4'", TextView.class);
    this.satisfiedTv4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.satisfied_tv5, "field 'satisfied_tv5' and method 'onclick'");
    target.satisfied_tv5 = finder.castView(view, R.id.satisfied_tv5, "field 'satisfied_tv5'", TextView.class);
    this.satisfiedTv5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.satisfied_tv6, "field 'satisfied_tv6' and method 'onclick'");
    target.satisfied_tv6 = finder.castView(view, R.id.satisfied_tv6, "field 'satisfied_tv6'", TextView.class);
    this.satisfiedTv6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    //倒计时秒
    target.count_down_second = finder.findRequiredViewAsType(source, R.id.count_down_second, "field 'count_down_second'", TextView.class);
    target.count_down_time = finder.findRequiredViewAsType(source, R.id.count_down_time, "field 'count_down_time'", TextView.class);
    target.count_down_branch = finder.findRequiredViewAsType(source, R.id.count_down_branch, "field 'count_down_branch'", TextView.class);


    target.count_down_ll = finder.findRequiredViewAsType(source, R.id.count_down_ll, "field 'count_down_ll'", LinearLayout.class);
    target.service_tag_ll = finder.findRequiredViewAsType(source, R.id.service_tag_ll, "field 'service_tag_ll'", LinearLayout.class);
    // The confirm-complete view has no field on the fragment; it is looked up only to carry a
    // click listener, which is why its description names the method alone.
    view = finder.findRequiredView(source, R.id.tv_confirm_complete_confirmStart, "method 'onclick'");
    this.tvConfirmCompleteClickView = view;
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
    // A second unbind, or one after the target was cleared, throws here instead of failing later
    // on a null field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding views after unbind, and any later access
    // to them fails at once instead of touching a detached view.
    target.mEditText = null;
    target.text_count_hiht=null;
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
    target.default_completed=null;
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

    // Listeners are removed before the stored views are dropped; the anonymous listeners capture
    // target, so leaving them attached would keep the fragment reachable from its views.
    this.satisfiedTv3ClickView.setOnClickListener(null);
    this.satisfiedTv3ClickView = null;
    this.satisfiedTv2ClickView.setOnClickListener(null);
    this.satisfiedTv2ClickView = null;
    this.satisfiedTv1ClickView.setOnClickListener(null);
    this.satisfiedTv1ClickView = null;
    this.satisfiedTv4ClickView.setOnClickListener(null);
    this.satisfiedTv4ClickView = null;
    this.satisfiedTv5ClickView.setOnClickListener(null);
    this.satisfiedTv5ClickView = null;
    this.satisfiedTv6ClickView.setOnClickListener(null);
    this.satisfiedTv6ClickView = null;
    this.tvConfirmCompleteClickView.setOnClickListener(null);
    this.tvConfirmCompleteClickView = null;

    // Cleared last; this marks the binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
