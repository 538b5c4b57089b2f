/*
 * Connects an OrderDetailsActivityV1 to the views of its layout through ButterKnife's Finder. The
 * constructor assigns each required view to a field of the activity and hooks one clickable view
 * to the activity's onclick method. All lookups happen at once, so the constructor must run after
 * the layout exists. A missing id or a wrong view type stops it with an exception that quotes the
 * field description string. unbind reverses the work: it clears every field it set, detaches the
 * click listener and drops the activity reference, after which the object cannot be reused.
 */
package com.beltavia.client.ui.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.beltavia.client.R;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.MyFindList;

/**
 * Typed on T so that any subclass of OrderDetailsActivityV1 can use this binding; the caller must
 * keep the instance to unbind it later.
 */
public class OrderDetailsActivityV1_ViewBinding<T extends OrderDetailsActivityV1> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  protected T target;

  /**
   * Holds the clickable view apart from the activity's field because unbind nulls that field first
   * and still needs the view to remove the listener.
   */
  private View tvOrderDetailsTaocanJfjlView;

  public OrderDetailsActivityV1_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not the requested class,
    // and the quoted description appears in that error, so keep it matching the field name.
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar_new_order_details, "field 'topbar'", Topbar.class);
    target.tvAgainConnectNoNetwork = finder.findRequiredViewAsType(source, R.id.tv_again_connect_noNetwork, "field 'tvAgainConnectNoNetwork'", TextView.class);
    target.newworkOrderDetails = finder.findRequiredViewAsType(source, R.id.newwork_OrderDetails, "field 'newworkOrderDetails'", LinearLayout.class);
    target.contentOrderDetails = finder.findRequiredViewAsType(source, R.id.content_orderDetails, "field 'contentOrderDetails'", RelativeLayout.class);
    // The description names both the field and the onclick method because this one lookup serves
    // both bindings.
    View view = finder.findRequiredView(source, R.id.tv_order_details_taocan_jfjl, "field 'tv_order_details_taocan_jfjl' and method 'onclick'");
    // castView reuses the view found above instead of searching again, checking only that it is a
    // TextView.
    target.tv_order_details_taocan_jfjl = finder.castView(view, R.id.tv_order_details_taocan_jfjl, "field 'tv_order_details_taocan_jfjl'", TextView.class);
    tvOrderDetailsTaocanJfjlView = view;
    // The debouncing listener drops clicks that arrive before clicking is re-enabled on the main
    // thread, so a fast double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the target captured at construction, not this.target, so while the
        // listener stays on the view it keeps the activity reachable even after unbind clears
        // this.target.
        target.onclick(v);
      }
    });
    target.tv_order_details_orderid = finder.findRequiredViewAsType(source, R.id.tv_order_details_orderid, "field 'tv_order_details_orderid'", TextView.class);
    target.tv_order_details_taocan_name = finder.findRequiredViewAsType(source, R.id.tv_order_details_taocan_name, "field 'tv_order_details_taocan_name'", TextView.class);
    target.tv_order_details_taocan_people_name = finder.findRequiredViewAsType(source, R.id.tv_order_details_taocan_people_name, "field 'tv_order_details_taocan_people_name'", TextView.class);
    target.tv_order_details_taocan_address = finder.findRequiredViewAsType(source, R.id.tv_order_details_taocan_address, "field 'tv_order_details_taocan_address'", TextView.class);
    target.tv_order_details_taocan_designer = finder.findRequiredViewAsType(source, R.id.tv_order_details_taocan_designer, "field 'tv_order_details_taocan_designer'", TextView.class);
    target.tv_order_details_taocan_pinkong = finder.findRequiredViewAsType(source, R.id.tv_order_details_taocan_pinkong, "field 'tv_order_details_taocan_pinkong'", TextView.class);
    target.tv_order_details_taocan_qianyue = finder.findRequiredViewAsType(source, R.id.tv_order_details_taocan_qianyue, "field 'tv_order_details_taocan_qianyue'", TextView.class);
    target.tv_order_details_taocan_kaigong = finder.findRequiredViewAsType(source, R.id.tv_order_details_taocan_kaigong, "field 'tv_order_details_taocan_kaigong'", TextView.class);
    target.tv_order_details_taocan_jungong = finder.findRequiredViewAsType(source, R.id.tv_order_details_taocan_jungong, "field 'tv_order_details_taocan_jungong'", TextView.class);
    target.tv_order_details_taocan_htje = finder.findRequiredViewAsType(source, R.id.tv_order_details_taocan_htje, "field 'tv_order_details_taocan_htje'", TextView.class);
    target.tv_order_details_taocan_zcbg = finder.findRequiredViewAsType(source, R.id.tv_order_details_taocan_zcbg, "field 'tv_order_details_taocan_zcbg'", TextView.class);
    target.tv_order_details_taocan_gcbg = finder.findRequiredViewAsType(source, R.id.tv_order_details_taocan_gcbg, "field 'tv_order_details_taocan_gcbg'", TextView.class);
    target.tv_order_details_taocan_wgje = finder.findRequiredViewAsType(source, R.id.tv_order_details_taocan_wgje, "field 'tv_order_details_taocan_wgje'", TextView.class);
    target.tv_order_details_taocan_yh = finder.findRequiredViewAsType(source, R.id.tv_order_details_taocan_yh, "field 'tv_order_details_taocan_yh'", TextView.class);
    target.tv_order_details_taocan_tk = finder.findRequiredViewAsType(source, R.id.tv_order_details_taocan_tk, "field 'tv_order_details_taocan_tk'", TextView.class);
    target.tv_order_details_taocan_yjje = finder.findRequiredViewAsType(source, R.id.tv_order_details_taocan_yjje, "field 'tv_order_details_taocan_yjje'", TextView.class);
    target.order_details_to_pay = finder.findRequiredViewAsType(source, R.id.order_details_to_pay, "field 'order_details_to_pay'", TextView.class);
    target.tv_order_details_taocan_xfje = finder.findRequiredViewAsType(source, R.id.tv_order_details_taocan_xfje, "field 'tv_order_details_taocan_xfje'", TextView.class);
    target.order_details_taocan_ll = finder.findRequiredViewAsType(source, R.id.order_details_taocan_ll, "field 'order_details_taocan_ll'", LinearLayout.class);
    target.order_details_taocan_gcbg_ll = finder.findRequiredViewAsType(source, R.id.order_details_taocan_gcbg_ll, "field 'order_details_taocan_gcbg_ll'", LinearLayout.class);
    target.order_details_taocan_wgje_ll = finder.findRequiredViewAsType(source, R.id.order_details_taocan_wgje_ll, "field 'order_details_taocan_wgje_ll'", LinearLayout.class);
    target.order_details_taocan_yh_ll = finder.findRequiredViewAsType(source, R.id.order_details_taocan_yh_ll, "field 'order_details_taocan_yh_ll'", LinearLayout.class);
    target.order_details_taocan_tk_ll = finder.findRequiredViewAsType(source, R.id.order_details_taocan_tk_ll, "field 'order_details_taocan_tk_ll'", LinearLayout.class);
    // MyFindList is a project class, so the layout element with this id must be that class or a
    // subclass, or the type check throws.
    target.order_pay_lv = finder.findRequiredViewAsType(source, R.id.order_pay_lv, "field 'order_pay_lv'", MyFindList.class);
    // The field name yingfujine does not follow the id tv_order_details_taocan_yfje, so match by
    // the id argument when editing the layout.
    target.yingfujine = finder.findRequiredViewAsType(source, R.id.tv_order_details_taocan_yfje, "field 'yingfujine'", TextView.class);
    target.order_details_daifukuantitle = finder.findRequiredViewAsType(source, R.id.order_details_daifukuantitle, "field 'order_details_daifukuantitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: after the first call target is null, and repeating the call
    // throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, activity code that reads any of these fields gets null, so such code must not
    // run once the binding is released.
    target.topbar = null;
    target.tvAgainConnectNoNetwork = null;
    target.newworkOrderDetails = null;
    target.contentOrderDetails = null;
    target.tv_order_details_taocan_jfjl = null;
    target.tv_order_details_orderid = null;
    target.tv_order_details_taocan_name = null;
    target.tv_order_details_taocan_people_name = null;
    target.tv_order_details_taocan_address = null;
    target.tv_order_details_taocan_designer = null;
    target.tv_order_details_taocan_pinkong = null;
    target.tv_order_details_taocan_qianyue = null;
    target.tv_order_details_taocan_kaigong = null;
    target.tv_order_details_taocan_jungong = null;
    target.tv_order_details_taocan_htje = null;
    target.tv_order_details_taocan_zcbg = null;
    target.tv_order_details_taocan_gcbg = null;
    target.tv_order_details_taocan_wgje = null;
    target.tv_order_details_taocan_yh = null;
    target.tv_order_details_taocan_tk = null;
    target.tv_order_details_taocan_yjje = null;
    target.order_details_to_pay = null;
    target.tv_order_details_taocan_xfje = null;
    target.order_details_taocan_ll = null;
    target.order_details_taocan_gcbg_ll = null;
    target.order_details_taocan_wgje_ll = null;
    target.order_details_taocan_yh_ll = null;
    target.order_details_taocan_tk_ll = null;
    target.order_pay_lv = null;
    target.yingfujine = null;
    target.order_details_daifukuantitle = null;

    // Removing the listener drops the anonymous class and the target it captured, so the view no
    // longer keeps the activity reachable.
    tvOrderDetailsTaocanJfjlView.setOnClickListener(null);
    tvOrderDetailsTaocanJfjlView = null;

    // Cleared last, so the guard above treats the binding as spent only after every reference has
    // been released.
    this.target = null;
  }
}
