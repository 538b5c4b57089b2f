/*
 * Binds an OrderDetailsActivity to its layout. The constructor looks up every required view by id,
 * stores it in a field of the activity, and attaches a debounced click listener to five of them.
 * Each listener forwards to the activity's single onClick method, which receives the clicked view
 * and has to tell the five apart from it. An id missing from the layout, or a view of the wrong
 * class, makes the constructor throw before binding completes. unbind clears every field, detaches
 * all five listeners and drops the activity, and may only be called once.
 */
package com.beltavia.client.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;

/**
 * One instance serves one bind call; it lives from the constructor to unbind, and the caller must
 * keep it to release the views.
 */
public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * This field and the four below each hold one clickable view, kept here because unbind nulls the
   * activity's fields before it detaches the listeners.
   */
  private View ivImgOrderDetailsView;

  private View tvDfjineRightOrderDetailsView;

  private View tvAgainConnectNoNetworkView;

  private View tvProjectContractView;

  private View tvCostView;

  public OrderDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_order_details, "field 'topbar'", Topbar.class);
    target.tvTakePeopleOrderDetails = finder.findRequiredViewAsType(source, R.id.tv_take_people_order_details, "field 'tvTakePeopleOrderDetails'", TextView.class);
    // Several fields do not follow their ids; here renovationOwner holds
    // tv_take_people_value_order_details, so match by the id argument when editing the layout.
    target.renovationOwner = finder.findRequiredViewAsType(source, R.id.tv_take_people_value_order_details, "field 'renovationOwner'", TextView.class);
    target.tvTakeAddressOrderDetails = finder.findRequiredViewAsType(source, R.id.tv_take_address_order_details, "field 'tvTakeAddressOrderDetails'", TextView.class);
    target.constructionAddress = finder.findRequiredViewAsType(source, R.id.tv_take_address_value_value_order_details, "field 'constructionAddress'", TextView.class);
    target.tvDesignManagerOrderDetails = finder.findRequiredViewAsType(source, R.id.tv_designManager_order_details, "field 'tvDesignManagerOrderDetails'", TextView.class);
    target.tvDesignManager = finder.findRequiredViewAsType(source, R.id.tv_take_designManager_value_order_details, "field 'tvDesignManager'", TextView.class);
    target.tvPksOrderDetails = finder.findRequiredViewAsType(source, R.id.tv_pks_order_details, "field 'tvPksOrderDetails'", TextView.class);
    target.tvTakePksValueOrderDetails = finder.findRequiredViewAsType(source, R.id.tv_take_pks_value_order_details, "field 'tvTakePksValueOrderDetails'", TextView.class);
    // tvContratNo is bound to tv_order_number_order_details; keep its spelling, since the activity
    // refers to the field by that name.
    target.tvContratNo = finder.findRequiredViewAsType(source, R.id.tv_order_number_order_details, "field 'tvContratNo'", TextView.class);
    // findRequiredView without a type skips the class check, so any view class in the layout is
    // accepted and the field receives a plain View.
    target.viewLine1OrderDetails = finder.findRequiredView(source, R.id.view_line1_order_details, "field 'viewLine1OrderDetails'");
    // One local is reused for all five clickable lookups. Each view is copied into its own field
    // before the next reassignment; otherwise unbind could detach only the last listener.
    View view;
    // The description names both the field and onClick because this single lookup feeds the field
    // and the listener.
    view = finder.findRequiredView(source, R.id.iv_img_order_details, "field 'ivImgOrderDetails' and method 'onClick'");
    target.ivImgOrderDetails = finder.castView(view, R.id.iv_img_order_details, "field 'ivImgOrderDetails'", ImageView.class);
    ivImgOrderDetailsView = view;
    // Debouncing drops clicks that arrive before clicking is re-enabled on the main thread, so a
    // quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the target captured at construction, so while this listener stays on the view it
        // keeps the activity reachable even after this.target is cleared.
        target.onClick(v);
      }
    });
    // tvPackageName reads from tv_address_order_details, another field whose name is not derived
    // from its id.
    target.tvPackageName = finder.findRequiredViewAsType(source, R.id.tv_address_order_details, "field 'tvPackageName'", TextView.class);
    target.tvOrderMoneyMyorderfragmentItem = finder.findRequiredViewAsType(source, R.id.tv_order_money_myorderfragment_item, "field 'tvOrderMoneyMyorderfragmentItem'", TextView.class);
    target.tvOrderMoney = finder.findRequiredViewAsType(source, R.id.tv_order_money_details_order_details, "field 'tvOrderMoney'", TextView.class);
    target.tvYjjineStateOrderDetails = finder.findRequiredViewAsType(source, R.id.tv_yjjine_state_order_details, "field 'tvYjjineStateOrderDetails'", TextView.class);
    target.tvYxjLeftOrderDetails = finder.findRequiredViewAsType(source, R.id.tv_yxj_left_order_details, "field 'tvYxjLeftOrderDetails'", TextView.class);
    target.tvRealMoney = finder.findRequiredViewAsType(source, R.id.tv_yxj_center_order_details, "field 'tvRealMoney'", TextView.class);
    target.tvYxjRightOrderDetails = finder.findRequiredViewAsType(source, R.id.tv_yxj_right_order_details, "field 'tvYxjRightOrderDetails'", TextView.class);
    target.llYxjOrderDetails = finder.findRequiredViewAsType(source, R.id.ll_yxj_order_details, "field 'llYxjOrderDetails'", LinearLayout.class);
    target.tvLine1OrderDetails = finder.findRequiredView(source, R.id.tv_line1_order_details, "field 'tvLine1OrderDetails'");
    target.tvDfjineTimeStateOrderDetails = finder.findRequiredViewAsType(source, R.id.tv_dfjineTime_state_order_details, "field 'tvDfjineTimeStateOrderDetails'", TextView.class);
    target.tvDfjineLeftOrderDetails = finder.findRequiredViewAsType(source, R.id.tv_dfjine_left_order_details, "field 'tvDfjineLeftOrderDetails'", TextView.class);
    target.tvUnpaidMoney = finder.findRequiredViewAsType(source, R.id.tv_dfjine_center_order_details, "field 'tvUnpaidMoney'", TextView.class);
    // Of the texts in this row, only the right-hand one gets a listener.
    view = finder.findRequiredView(source, R.id.tv_dfjine_right_order_details, "field 'tvDfjineRightOrderDetails' and method 'onClick'");
    target.tvDfjineRightOrderDetails = finder.castView(view, R.id.tv_dfjine_right_order_details, "field 'tvDfjineRightOrderDetails'", TextView.class);
    tvDfjineRightOrderDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llDfjineOrderDetails = finder.findRequiredViewAsType(source, R.id.ll_dfjine_order_details, "field 'llDfjineOrderDetails'", LinearLayout.class);
    target.tvWkStateOrderDetails = finder.findRequiredViewAsType(source, R.id.tv_wk_state_order_details, "field 'tvWkStateOrderDetails'", TextView.class);
    target.tvWkLeftOrderDetails = finder.findRequiredViewAsType(source, R.id.tv_wk_left_order_details, "field 'tvWkLeftOrderDetails'", TextView.class);
    target.tvWkCenterOrderDetails = finder.findRequiredViewAsType(source, R.id.tv_wk_center_order_details, "field 'tvWkCenterOrderDetails'", TextView.class);
    target.tvWkRightOrderDetails = finder.findRequiredViewAsType(source, R.id.tv_wk_right_order_details, "field 'tvWkRightOrderDetails'", TextView.class);
    target.llWkOrderDetails = finder.findRequiredViewAsType(source, R.id.ll_wk_order_details, "field 'llWkOrderDetails'", LinearLayout.class);
    target.tvHtqytimeOrderDetails = finder.findRequiredViewAsType(source, R.id.tv_htqytime_order_details, "field 'tvHtqytimeOrderDetails'", TextView.class);
    target.tvHtqytimeValueOrderDetails = finder.findRequiredViewAsType(source, R.id.tv_htqytime_value_order_details, "field 'tvHtqytimeValueOrderDetails'", TextView.class);
    target.tvKgtimeOrderDetails = finder.findRequiredViewAsType(source, R.id.tv_kgtime_order_details, "field 'tvKgtimeOrderDetails'", TextView.class);
    target.tvKgtimeValueOrderDetails = finder.findRequiredViewAsType(source, R.id.tv_kgtime_value_order_details, "field 'tvKgtimeValueOrderDetails'", TextView.class);
    target.tvWkJgtimeOrderDetails = finder.findRequiredViewAsType(source, R.id.tv_wk_jgtime_order_details, "field 'tvWkJgtimeOrderDetails'", TextView.class);
    target.tvJgtimeValueOrderDetails = finder.findRequiredViewAsType(source, R.id.tv_jgtime_value_order_details, "field 'tvJgtimeValueOrderDetails'", TextView.class);
    // This view shares the onClick handler with the order views, so onClick must handle it too.
    view = finder.findRequiredView(source, R.id.tv_again_connect_noNetwork, "field 'tvAgainConnectNoNetwork' and method 'onClick'");
    target.tvAgainConnectNoNetwork = finder.castView(view, R.id.tv_again_connect_noNetwork, "field 'tvAgainConnectNoNetwork'", TextView.class);
    tvAgainConnectNoNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // newworkOrderDetails and contentOrderDetails are both required, so the layout must contain
    // both containers.
    target.newworkOrderDetails = finder.findRequiredViewAsType(source, R.id.newwork_OrderDetails, "field 'newworkOrderDetails'", LinearLayout.class);
    // Cast to LinearLayout here, while the V1 binding asks for a RelativeLayout under the same id,
    // so each activity's layout must match its own binding.
    target.contentOrderDetails = finder.findRequiredViewAsType(source, R.id.content_orderDetails, "field 'contentOrderDetails'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_project_contract_order_details, "field 'tvProjectContract' and method 'onClick'");
    target.tvProjectContract = finder.castView(view, R.id.tv_project_contract_order_details, "field 'tvProjectContract'", TextView.class);
    tvProjectContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last lookup. If any earlier lookup throws, no binding object is returned, so
    // unbind cannot run and the listeners already attached stay on their views.
    view = finder.findRequiredView(source, R.id.tv_Cost, "field 'tv_Cost' and method 'onClick'");
    target.tv_Cost = finder.castView(view, R.id.tv_Cost, "field 'tv_Cost'", TextView.class);
    tvCostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws because target is already null, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Every field set in the constructor is nulled here, including the two untyped line views; a
    // field added to the constructor needs a matching line here.
    target.topbar = null;
    target.tvTakePeopleOrderDetails = null;
    target.renovationOwner = null;
    target.tvTakeAddressOrderDetails = null;
    target.constructionAddress = null;
    target.tvDesignManagerOrderDetails = null;
    target.tvDesignManager = null;
    target.tvPksOrderDetails = null;
    target.tvTakePksValueOrderDetails = null;
    target.tvContratNo = null;
    target.viewLine1OrderDetails = null;
    target.ivImgOrderDetails = null;
    target.tvPackageName = null;
    target.tvOrderMoneyMyorderfragmentItem = null;
    target.tvOrderMoney = null;
    target.tvYjjineStateOrderDetails = null;
    target.tvYxjLeftOrderDetails = null;
    target.tvRealMoney = null;
    target.tvYxjRightOrderDetails = null;
    target.llYxjOrderDetails = null;
    target.tvLine1OrderDetails = null;
    target.tvDfjineTimeStateOrderDetails = null;
    target.tvDfjineLeftOrderDetails = null;
    target.tvUnpaidMoney = null;
    target.tvDfjineRightOrderDetails = null;
    target.llDfjineOrderDetails = null;
    target.tvWkStateOrderDetails = null;
    target.tvWkLeftOrderDetails = null;
    target.tvWkCenterOrderDetails = null;
    target.tvWkRightOrderDetails = null;
    target.llWkOrderDetails = null;
    target.tvHtqytimeOrderDetails = null;
    target.tvHtqytimeValueOrderDetails = null;
    target.tvKgtimeOrderDetails = null;
    target.tvKgtimeValueOrderDetails = null;
    target.tvWkJgtimeOrderDetails = null;
    target.tvJgtimeValueOrderDetails = null;
    target.tvAgainConnectNoNetwork = null;
    target.newworkOrderDetails = null;
    target.contentOrderDetails = null;
    target.tvProjectContract = null;
    target.tv_Cost = null;

    // Detaching the listeners releases the captured activity; the saved view fields are used
    // because the activity's own fields were nulled just above.
    ivImgOrderDetailsView.setOnClickListener(null);
    ivImgOrderDetailsView = null;
    tvDfjineRightOrderDetailsView.setOnClickListener(null);
    tvDfjineRightOrderDetailsView = null;
    tvAgainConnectNoNetworkView.setOnClickListener(null);
    tvAgainConnectNoNetworkView = null;
    tvProjectContractView.setOnClickListener(null);
    tvProjectContractView = null;
    tvCostView.setOnClickListener(null);
    tvCostView = null;

    // Cleared last, so the guard above treats the binding as spent only after every reference is
    // gone.
    this.target = null;
  }
}
