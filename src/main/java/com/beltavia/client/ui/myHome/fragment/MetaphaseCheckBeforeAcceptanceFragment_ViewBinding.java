/*
 * Wires the acceptance-check fragment's layout views into its fields and routes clicks back to it.
 * The constructor looks up each required view in source through finder, casts it to the field's
 * type and stores it on target. Three of the views also get a debouncing click listener that
 * forwards to target.onClick(View), and those views are kept in fields here. unbind reverses all
 * of this and may run only once per binding.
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

public class MetaphaseCheckBeforeAcceptanceFragment_ViewBinding<T extends MetaphaseCheckBeforeAcceptanceFragment>
        implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null here to detect a second call and
     * throws.
     */
    protected T target;

    /**
     * Held only so unbind can remove the click listeners it set; the fragment's own fields are
     * nulled separately.
     */
    private View ivIconMetaphaseView;
    private View tvLookDetailsMetaphaseView;
    private View tvConfirmView;

    public MetaphaseCheckBeforeAcceptanceFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming this description if the id is missing
        // from source, so the layout must contain every id bound here.
        view = finder.findRequiredView(source, R.id.iv_icon_metaphase, "field 'ivIconMetaphase' and method 'onClick'");
        target.ivIconMetaphase = finder.castView(view, R.id.iv_icon_metaphase, "field 'ivIconMetaphase'", ImageView.class);
        ivIconMetaphaseView = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession before forwarding,
        // so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views call the same onClick with the clicked view, so the
                // fragment must tell them apart by view id.
                target.onClick(p0);
            }
        });
        
        view = finder.findRequiredView(source, R.id.tv_look_details_metaphase, "field 'tvLookDetailsMetaphase' and method 'onClick'");
        target.tvLookDetailsMetaphase = finder.castView(view, R.id.tv_look_details_metaphase, "field 'tvLookDetailsMetaphase'", TextView.class);
        tvLookDetailsMetaphaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        
        // findRequiredViewAsType combines lookup and cast. These views get no listener, so nothing
        // is stored for them here.
        target.serviceRatingBar = finder.findRequiredViewAsType(source, R.id.ratingbar_service_confirmStart, "field 'serviceRatingBar'", RatingBar.class);
        target.tvServiceStar = finder.findRequiredViewAsType(source, R.id.tv_service_star_confirmStart, "field 'tvServiceStar'", TextView.class);
        target.workRatingBar = finder.findRequiredViewAsType(source, R.id.ratingbar__work_confirmStart, "field 'workRatingBar'", RatingBar.class);
        target.tvWorkStar = finder.findRequiredViewAsType(source, R.id.tv_work_star_confirmStart, "field 'tvWorkStar'", TextView.class);
        
        view = finder.findRequiredView(source, R.id.tv_confirm_complete_confirmStart, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = finder.castView(view, R.id.tv_confirm_complete_confirmStart, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.evaluateRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_evaluate_todo, "field 'evaluateRecyclerView'", RecyclerView.class);
        target.mEditText = finder.findRequiredViewAsType(source, R.id.et_confirmStart, "field 'mEditText'", EditText.class);
        target.tvPhotoSize = finder.findRequiredViewAsType(source, R.id.tv_photosNo, "field 'tvPhotoSize'", TextView.class);
        target.fuwu_pingjia = finder.findRequiredViewAsType(source, R.id.fuwu_pingjia, "field 'fuwu_pingjia'", TextView.class);
        target.fuwu_shifoumanyi = finder.findRequiredViewAsType(source, R.id.fuwu_shifoumanyi, "field 'fuwu_shifoumanyi'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the last step clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivIconMetaphase = null;
        target.tvLookDetailsMetaphase = null;
        target.serviceRatingBar = null;
        target.tvServiceStar = null;
        target.workRatingBar = null;
        target.tvWorkStar = null;
        target.tvConfirm = null;
        target.evaluateRecyclerView = null;
        target.mEditText = null;
        target.tvPhotoSize = null;
        target.fuwu_pingjia = null;
        target.fuwu_shifoumanyi = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference target.
        ivIconMetaphaseView.setOnClickListener(null);
        ivIconMetaphaseView = null;
        tvLookDetailsMetaphaseView.setOnClickListener(null);
        tvLookDetailsMetaphaseView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;

        this.target = null;
    }
}
