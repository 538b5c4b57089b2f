/*
 * Binds the views of an inflated layout into fields of a CommentBeCompletedFragment and sends
 * clicks on seven of them to the fragment's single onclick method. The constructor does all the
 * work: it looks up each view by id through the Finder, casts it to the field's type and, for
 * clickable ones, attaches a debouncing listener. The click views are also kept in private fields
 * so unbind can detach their listeners later. unbind reverses the constructor, and it may run only
 * once per instance because it clears the target reference that it checks first.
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

/**
 * T is bounded by the fragment type, so the same binding also works when the target is a subclass
 * of CommentBeCompletedFragment.
 */
public class CommentBeCompletedFragment_ViewBinding<T extends CommentBeCompletedFragment> implements Unbinder {
    /**
     * Stays set from construction until unbind; null means the bindings are already cleared.
     */
    protected T target;
    /**
     * The click views are held here as well as on the target, because unbind nulls the target's
     * fields before it removes the listeners.
     */
    private View satisfiedTv3ClickView;
    private View satisfiedTv2ClickView;
    private View satisfiedTv1ClickView;
    private View satisfiedTv4ClickView;
    private View satisfiedTv5ClickView;
    private View satisfiedTv6ClickView;
    /**
     * The confirm button has no field on the target, so this is the only reference through which
     * its listener can be removed.
     */
    private View confirmCompleteClickView;

    /**
     * The Finder resolves ids against source, which is passed through unchanged, so the same code
     * serves whatever container the fragment's views come from.
     */
    public CommentBeCompletedFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // Each required lookup fails with an exception if the id is missing or the view has
        // another type, and the quoted description names the field in that error.
        target.mEditText = finder.findRequiredViewAsType(source, R.id.et_confirmStart, "field 'mEditText'", EditText.class);
        target.text_count_hiht = finder.findRequiredViewAsType(source, R.id.text_count_hiht, "field 'text_count_hiht'", TextView.class);
        // A view that is both a field and a click target is looked up once and then cast, so the
        // field and the listener share the same View instance.
        View satisfied_tv3View = finder.findRequiredView(source, R.id.satisfied_tv3, "field 'satisfied_tv3' and method 'onclick'");
        target.satisfied_tv3 = finder.castView(satisfied_tv3View, R.id.satisfied_tv3, "field 'satisfied_tv3'", TextView.class);
        satisfiedTv3ClickView = satisfied_tv3View;
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // has been handled, so a quick double tap runs onclick only once.
        satisfied_tv3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every bound click goes to the same onclick, which must tell the sources apart by
                // the view it receives.
                target.onclick(view);
            }
        });
        View satisfied_tv2View = finder.findRequiredView(source, R.id.satisfied_tv2, "field 'satisfied_tv2' and method 'onclick'");
        target.satisfied_tv2 = finder.castView(satisfied_tv2View, R.id.satisfied_tv2, "field 'satisfied_tv2'", TextView.class);
        satisfiedTv2ClickView = satisfied_tv2View;
        satisfied_tv2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
        });
        View satisfied_tv1View = finder.findRequiredView(source, R.id.satisfied_tv1, "field 'satisfied_tv1' and method 'onclick'");
        target.satisfied_tv1 = finder.castView(satisfied_tv1View, R.id.satisfied_tv1, "field 'satisfied_tv1'", TextView.class);
        satisfiedTv1ClickView = satisfied_tv1View;
        satisfied_tv1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
        });
        // The rating bars and star labels bound here are separate from the have_ fields below,
        // which hold the views for an existing evaluation.
        target.serviceRatingBar = finder.findRequiredViewAsType(source, R.id.ratingbar_service_confirmStart, "field 'serviceRatingBar'", RatingBar.class);
        target.workRatingBar = finder.findRequiredViewAsType(source, R.id.ratingbar__work_confirmStart, "field 'workRatingBar'", RatingBar.class);
        target.tvWorkStar = finder.findRequiredViewAsType(source, R.id.tv_work_star_confirmStart, "field 'tvWorkStar'", TextView.class);
        target.tvServiceStar = finder.findRequiredViewAsType(source, R.id.tv_service_star_confirmStart, "field 'tvServiceStar'", TextView.class);
        // nor_view and have_view are bound as plain View without a cast, so any view type at these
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
        View satisfied_tv4View = finder.findRequiredView(source, R.id.satisfied_tv4, "field 'satisfied_tv4' and method 'onclick'");
        target.satisfied_tv4 = finder.castView(satisfied_tv4View, R.id.satisfied_tv4, "field 'satisfied_tv4'", TextView.class);
        satisfiedTv4ClickView = satisfied_tv4View;
        satisfied_tv4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
        });
        View satisfied_tv5View = finder.findRequiredView(source, R.id.satisfied_tv5, "field 'satisfied_tv5' and method 'onclick'");
        target.satisfied_tv5 = finder.castView(satisfied_tv5View, R.id.satisfied_tv5, "field 'satisfied_tv5'", TextView.class);
        satisfiedTv5ClickView = satisfied_tv5View;
        satisfied_tv5View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
        });
        View satisfied_tv6View = finder.findRequiredView(source, R.id.satisfied_tv6, "field 'satisfied_tv6' and method 'onclick'");
        target.satisfied_tv6 = finder.castView(satisfied_tv6View, R.id.satisfied_tv6, "field 'satisfied_tv6'", TextView.class);
        satisfiedTv6ClickView = satisfied_tv6View;
        satisfied_tv6View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
        });
        // The three count-down labels and their container are required, so the layout must contain
        // them even when no count-down is shown.
        target.count_down_second = finder.findRequiredViewAsType(source, R.id.count_down_second, "field 'count_down_second'", TextView.class);
        target.count_down_time = finder.findRequiredViewAsType(source, R.id.count_down_time, "field 'count_down_time'", TextView.class);
        target.count_down_branch = finder.findRequiredViewAsType(source, R.id.count_down_branch, "field 'count_down_branch'", TextView.class);
        target.count_down_ll = finder.findRequiredViewAsType(source, R.id.count_down_ll, "field 'count_down_ll'", LinearLayout.class);
        target.service_tag_ll = finder.findRequiredViewAsType(source, R.id.service_tag_ll, "field 'service_tag_ll'", LinearLayout.class);
        target.default_completed = finder.findRequiredViewAsType(source, R.id.default_completed, "field 'default_completed'", TextView.class);
        // Bound only for its click, with no field on the target, so the description names just the
        // method.
        View tv_confirm_complete_confirmStartView = finder.findRequiredView(source, R.id.tv_confirm_complete_confirmStart, "method 'onclick'");
        confirmCompleteClickView = tv_confirm_complete_confirmStartView;
        tv_confirm_complete_confirmStartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the null check and the field clearing work on one reference.
        T target = this.target;
        // A second unbind throws instead of doing nothing, because the last step below sets target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields stops the fragment from holding views of a destroyed layout while
        // the fragment object itself lives on.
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

        // Each listener is an anonymous class that captures target, so it is removed before the
        // view reference is dropped.
        satisfiedTv3ClickView.setOnClickListener(null);
        satisfiedTv3ClickView = null;
        satisfiedTv2ClickView.setOnClickListener(null);
        satisfiedTv2ClickView = null;
        satisfiedTv1ClickView.setOnClickListener(null);
        satisfiedTv1ClickView = null;
        satisfiedTv4ClickView.setOnClickListener(null);
        satisfiedTv4ClickView = null;
        satisfiedTv5ClickView.setOnClickListener(null);
        satisfiedTv5ClickView = null;
        satisfiedTv6ClickView.setOnClickListener(null);
        satisfiedTv6ClickView = null;
        confirmCompleteClickView.setOnClickListener(null);
        confirmCompleteClickView = null;

        // Cleared last, so a later unbind call fails at the guard.
        this.target = null;
    }
}
