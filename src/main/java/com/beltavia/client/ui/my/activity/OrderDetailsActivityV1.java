/*
 * Shows one project's contract and payment details. fetchData checks connectivity, then asks
 * ContractDetailsPresenter for the "fenleicontractDetail" result, keyed by the projectId extra
 * read in init. onSuccess passes the returned bean to setValue, which fills the bound views and
 * builds the list of outstanding payments. Pull-to-refresh calls fetchData again, and a receiver
 * registered in init and unregistered in onDestroy reloads the data when a pay-state broadcast
 * carries state 0. setValue also stores payPrice, signMoney, contratNo and customerId, which the
 * pay button and the payment-record click pass on to PayDepositActivity and CostInfoActivity.
 */
package com.beltavia.client.ui.my.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavia.client.R;
import com.beltavia.client.customview.refreshlayout.MaterialRefreshLayout;
import com.beltavia.client.customview.refreshlayout.MaterialRefreshListener;
import com.beltavia.client.data.my.FenleicontractDetailBean;
import com.beltavia.client.data.my.OrderDetailsPayBean;
import com.beltavia.client.presenter.my.ContractDetailsPresenter;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.my.adapter.OrderDetailsPayAdapter;
import com.beltavia.client.ui.myHome.activity.PayDepositActivity;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.MyFindList;
import com.beltavia.client.utils.NetUtils;
import com.beltavia.client.view.ViewImpl;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own ViewImpl, so the presenter reports back through onSuccess and onError, and as
 * the Topbar listener set in init.
 */
public class OrderDetailsActivityV1 extends BaseMvpActivity<ViewImpl, ContractDetailsPresenter> implements Topbar.TopbarClickListener, ViewImpl {
    @BindView(R.id.topbar_new_order_details)
    Topbar topbar;
    @BindView(R.id.tv_order_details_taocan_kaigong)
    TextView tv_order_details_taocan_kaigong;
    @BindView(R.id.tv_order_details_taocan_pinkong)
    TextView tv_order_details_taocan_pinkong;
    @BindView(R.id.order_details_taocan_yh_ll)
    LinearLayout order_details_taocan_yh_ll;
    @BindView(R.id.order_details_taocan_tk_ll)
    LinearLayout order_details_taocan_tk_ll;
    @BindView(R.id.order_details_taocan_ll)
    LinearLayout order_details_taocan_ll;
    @BindView(R.id.order_details_taocan_wgje_ll)
    LinearLayout order_details_taocan_wgje_ll;
    @BindView(R.id.order_details_taocan_gcbg_ll)
    LinearLayout order_details_taocan_gcbg_ll;
    @BindView(R.id.tv_order_details_taocan_zcbg)
    TextView tv_order_details_taocan_zcbg;
    @BindView(R.id.tv_order_details_taocan_gcbg)
    TextView tv_order_details_taocan_gcbg;
    @BindView(R.id.tv_order_details_taocan_wgje)
    TextView tv_order_details_taocan_wgje;
    @BindView(R.id.tv_order_details_taocan_xfje)
    TextView tv_order_details_taocan_xfje;
    @BindView(R.id.order_details_to_pay)
    TextView order_details_to_pay;
    @BindView(R.id.tv_order_details_taocan_yfje)
    TextView yingfujine;

    @BindView(R.id.newwork_OrderDetails)
    LinearLayout newworkOrderDetails;
    @BindView(R.id.tv_again_connect_noNetwork)
    TextView tvAgainConnectNoNetwork;
    @BindView(R.id.content_orderDetails)
    RelativeLayout contentOrderDetails;
    @BindView(R.id.order_details_daifukuantitle)
    TextView order_details_daifukuantitle;


    /**
     * Looked up by id in init rather than bound; onSuccess and onError both call finishRefresh on
     * it, so it must be assigned before any result arrives.
     */
    private MaterialRefreshLayout materialRefreshLayout;
    @BindView(R.id.tv_order_details_taocan_htje)
    TextView tv_order_details_taocan_htje;//合同价格
    @BindView(R.id.tv_order_details_orderid)
    TextView tv_order_details_orderid;
    @BindView(R.id.tv_order_details_taocan_name)
    TextView tv_order_details_taocan_name;
    @BindView(R.id.tv_order_details_taocan_people_name)
    TextView tv_order_details_taocan_people_name;
    @BindView(R.id.tv_order_details_taocan_address)
    TextView tv_order_details_taocan_address;
    @BindView(R.id.tv_order_details_taocan_qianyue)
    TextView tv_order_details_taocan_qianyue;
    @BindView(R.id.tv_order_details_taocan_jungong)
    TextView tv_order_details_taocan_jungong;
    @BindView(R.id.tv_order_details_taocan_tk)
    TextView tv_order_details_taocan_tk;//退款
    @BindView(R.id.tv_order_details_taocan_yh)
    TextView tv_order_details_taocan_yh;//优惠
    @BindView(R.id.tv_order_details_taocan_designer)
    TextView tv_order_details_taocan_designer;//设计师
    @BindView(R.id.tv_order_details_taocan_yjje)
    TextView tv_order_details_taocan_yjje;//已交金额
    @BindView(R.id.tv_order_details_taocan_jfjl)
    TextView tv_order_details_taocan_jfjl;//付款记录
    PayStateReceiver mReceiver;
    /**
     * Outstanding balance string taken from the last setValue; it is null until data has loaded,
     * and the pay button passes it unchanged as the price extra.
     */
    private String payPrice;
    /**
     * Read from the launching intent in init and sent as the only request parameter on every load,
     * including reloads after payment.
     */
    String projectId;
    private String customerId;
    FenleicontractDetailBean contractDetailsBean;
    OrderDetailsPayAdapter orderDetailsPayAdapter;
    /**
     * Contract number, or the placeholder text when the server sends none; handed to the pay
     * adapter and to the pay screen.
     */
    private String contratNo;
    private double signMoney;
    @BindView(R.id.order_pay_lv)
    MyFindList order_pay_lv;

    /**
     * Only stops the refresh spinner; the views keep whatever the previous load showed.
     */
    @Override
    public void onError() {
        materialRefreshLayout.finishRefresh();
    }


    /**
     * At least one integer digit and exactly two decimals, so 5 formats as "5.00" and 1234.567 as
     * "1234.57".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");

    @Override
    public void onSuccess(String type, Object t) {
        // Only the contract-detail result fills the page; any other type just ends the refresh
        // below.
        if ("fenleicontractDetail".equals(type)) {
            contractDetailsBean = (FenleicontractDetailBean) t;
            setValue((FenleicontractDetailBean) t);

            Log.e("OrderDetailsActivityV1", "onSuccess(OrderDetailsActivityV1.java:119)" + "contractDetailsBean = " + contractDetailsBean.toString());

        }
        // Runs for every result type, so the spinner stops even when the type is not matched.
        materialRefreshLayout.finishRefresh();
    }


    @Override
    protected ContractDetailsPresenter initPresenter() {
        return new ContractDetailsPresenter();
    }


    @Override
    protected void fetchData() {
        // When offline, the content is swapped for the no-network layout and no request is sent.
        if (!NetUtils.isConnected(OrderDetailsActivityV1.this)) { //无网络情况
            newworkOrderDetails.setVisibility(View.VISIBLE);
            contentOrderDetails.setVisibility(View.GONE);
            Snackbar.make(tvAgainConnectNoNetwork, "网络竟然崩溃了，请检查网络，刷新试一试。", Snackbar.LENGTH_SHORT).show();
        } else {
            newworkOrderDetails.setVisibility(View.GONE);
            contentOrderDetails.setVisibility(View.VISIBLE);
            Map<String, String> params = new HashMap<>();
            params.put("projectId", projectId);
            mPresenter.fenleicontractDetail(OrderDetailsActivityV1.this, params);
        }
    }

    /**
     * Expects the bean to have non-null project and customer objects. Text fields fall back to the
     * placeholder when empty, while amount strings go through Double.parseDouble, which throws
     * NumberFormatException on non-numeric text.
     */
    public void setValue(FenleicontractDetailBean bean) {
        // The raw contract number is shown even when empty, while contratNo keeps the placeholder
        // for the adapter and the pay screen.
        tv_order_details_orderid.setText(bean.getProject().getContractNo());
        contratNo = TextUtils.isEmpty(bean.getProject().getContractNo()) ? "暂无" : bean.getProject().getContractNo();
        tv_order_details_taocan_name.setText(bean.getProductName());
        tv_order_details_taocan_people_name.setText(bean.getCustomer().getName());
        tv_order_details_taocan_address.setText(TextUtils.isEmpty(bean.getProject().getName()) ? "暂无" : bean.getProject().getName());
        tv_order_details_taocan_designer.setText(TextUtils.isEmpty(bean.getDesigner()) ? "暂无" : bean.getDesigner());
        tv_order_details_taocan_pinkong.setText(TextUtils.isEmpty(bean.getPinkong()) ? "暂无" : bean.getPinkong());
        // An empty payable amount shows as ￥0.00; otherwise it is parsed and formatted, so "1200"
        // becomes ￥1200.00.
        yingfujine.setText(TextUtils.isEmpty(bean.getYingfu()) ? ("￥0.00") : ("￥" + df.format(Double.parseDouble(bean.getYingfu()))));

        if (TextUtils.isEmpty(bean.getProject().getSignDate())) {
            tv_order_details_taocan_qianyue.setText("暂无");
        } else {
            // Keeps only the text before the first space, so a value such as "day time" shows as
            // "day"; a value without a space is shown whole.
            String signdata = bean.getProject().getSignDate().split(" ")[0];
            tv_order_details_taocan_qianyue.setText(signdata);
        }
        // Begin and end dates get the same trimming at the first space as the sign date above.
        if (TextUtils.isEmpty(bean.getProject().getBeginDate())) {
            tv_order_details_taocan_kaigong.setText("暂无");
        } else {
            String beginData = bean.getProject().getBeginDate().split(" ")[0];
            tv_order_details_taocan_kaigong.setText(beginData);
        }
        if (TextUtils.isEmpty(bean.getProject().getEndDate())) {
            tv_order_details_taocan_jungong.setText("暂无");
        } else {
            String endDate = bean.getProject().getEndDate().split(" ")[0];
            tv_order_details_taocan_jungong.setText(endDate);
        }

        // signMoney arrives as a number and is formatted directly, without parsing.
        tv_order_details_taocan_htje.setText("￥" + df.format(bean.getProject().getSignMoney()));
        signMoney = bean.getProject().getSignMoney();
        // The row is hidden when the amount is empty or parses to zero. The text is set whenever
        // the value is non-empty, so "0" still writes ￥0.00 into the hidden row.
        order_details_taocan_ll.setVisibility(TextUtils.isEmpty(bean.getProject().getCaterialAmont()) || Double.parseDouble(bean.getProject().getCaterialAmont()) == 0 ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(bean.getProject().getCaterialAmont())) {
            Log.e("OrderDetailsActivityV1", "setValue(OrderDetailsActivityV1.java:200)" + "bean.getProject().getCaterialAmont()=" + bean.getProject().getCaterialAmont());
            tv_order_details_taocan_zcbg.setText("￥" + df.format(Double.parseDouble(bean.getProject().getCaterialAmont())));
        }
        // Same hide-on-empty-or-zero rule as the row above, applied to the project amount.
        order_details_taocan_gcbg_ll.setVisibility(TextUtils.isEmpty(bean.getProject().getProjectAmont()) || Double.parseDouble(bean.getProject().getProjectAmont()) == 0 ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(bean.getProject().getProjectAmont())) {
            tv_order_details_taocan_gcbg.setText("￥" + df.format(Double.parseDouble(bean.getProject().getProjectAmont())));
        }
        // Same rule again for the outsourcing amount.
        order_details_taocan_wgje_ll.setVisibility(TextUtils.isEmpty(bean.getProject().getOutsourcingAmont()) || Double.parseDouble(bean.getProject().getOutsourcingAmont()) == 0 ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(bean.getProject().getOutsourcingAmont())) {
            tv_order_details_taocan_wgje.setText("￥" + df.format(Double.parseDouble(bean.getProject().getOutsourcingAmont())));
        }
        // The discount row is hidden for an empty or zero value; "50" shows as ￥50.00.
        if (!TextUtils.isEmpty(bean.getYouhuijine())) {
            order_details_taocan_yh_ll.setVisibility(Double.parseDouble(bean.getYouhuijine()) == 0 ? View.GONE : View.VISIBLE);
            tv_order_details_taocan_yh.setText("￥" + df.format(Double.parseDouble(bean.getYouhuijine())));
        } else {
            order_details_taocan_yh_ll.setVisibility(View.GONE);
        }
        // The refund row shows whenever the string is non-empty, including a value of zero.
        if (!TextUtils.isEmpty(bean.getProject().getHydropowerReturnAmount())) {
            order_details_taocan_tk_ll.setVisibility(TextUtils.isEmpty(bean.getProject().getHydropowerReturnAmount()) ? View.GONE : View.VISIBLE);
            tv_order_details_taocan_tk.setText("￥" + df.format(Double.parseDouble(bean.getProject().getHydropowerReturnAmount())));
        } else {
            order_details_taocan_tk_ll.setVisibility(View.GONE);

        }
        // The paid amount is parsed with no empty check, so the realMoney string has to be
        // numeric.
        tv_order_details_taocan_yjje.setText("￥" + df.format(Double.parseDouble(bean.getProject().getRealMoney())));


        //填充待付款项
        List<OrderDetailsPayBean> orderDetailsPayBeen = new ArrayList<>();

        // The pay button of the page pays this outstanding balance.
        payPrice = bean.getXufujine();
        // Each outstanding item is added only when its amount is positive. With a balance of "300"
        // and every other amount 0, the list holds one entry, of type "尾款".
        if (!TextUtils.isEmpty(bean.getXufujine()) && (Double.parseDouble(bean.getXufujine()) > 0)) {
            orderDetailsPayBeen.add(new OrderDetailsPayBean("待付金额", bean.getXufujine(), "尾款"));
        }
        if (bean.getZhucai() > 0) {
            // These amounts are turned into strings by concatenation, without the two-decimal
            // format used for the rows above.
            orderDetailsPayBeen.add(new OrderDetailsPayBean("主材变更", "" + bean.getZhucai(), "主材变更"));
        }
        if (bean.getGongcheng() > 0) {
            orderDetailsPayBeen.add(new OrderDetailsPayBean("工程变更", "" + bean.getGongcheng(), "工程变更"));
        }
        if (bean.getBushouqi() > 0) {
            orderDetailsPayBeen.add(new OrderDetailsPayBean("合同尾款", "" + bean.getBushouqi(), "补首期"));
        }
        // The title shows only when at least one outstanding item was added.
        order_details_daifukuantitle.setVisibility(orderDetailsPayBeen.size() > 0 ? View.VISIBLE : View.GONE);
        // A new adapter is built on every load, so a reload after payment replaces the whole list.
        orderDetailsPayAdapter = new OrderDetailsPayAdapter(OrderDetailsActivityV1.this, orderDetailsPayBeen, signMoney, contratNo);
        order_pay_lv.setAdapter(orderDetailsPayAdapter);

        // Until the first load succeeds this stays null, and the payment-record click then passes
        // a null customerId.
        customerId = bean.getCustomer().getId();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        topbar.setListener(this);

        Intent intent = getIntent();
        // Every later request and reload uses this projectId.
        projectId = intent.getStringExtra("projectId");

        //注册广播接收器
        mReceiver = new PayStateReceiver();
        // The receiver listens only for the pay-state action and stays registered until onDestroy.
        IntentFilter intentFilter = new IntentFilter("com.beltavia.client.pay.state");
        registerReceiver(mReceiver, intentFilter);
        // Logs an event, then opens PayDepositActivity with the stored balance, contract amount
        // and contract number, always with pay type "尾款".
        order_details_to_pay.setOnClickListener(v -> {
            StatisticsManager.getInstance().onEvent(this, "event_order_detail_pay");
            Intent paypage = new Intent(OrderDetailsActivityV1.this, PayDepositActivity.class);
            paypage.putExtra("price", payPrice);
            paypage.putExtra("signMoney", signMoney);
            paypage.putExtra("contratNo", contratNo);
            paypage.putExtra("pay_type", "尾款");
            startActivity(paypage);
        });

        // 实例化MaterialRefreshLayout
        materialRefreshLayout = (MaterialRefreshLayout) findViewById(R.id.refresh_order_details);
        // Load-more is finished at once and its callback below is empty, so only pull-to-refresh
        // reloads.
        materialRefreshLayout.finishRefreshLoadMore();

        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {

            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh repeats the connectivity check and the request.
                fetchData();
            }

            @Override
            public void onfinish() {

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {

            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_details_v1;
    }

    @Override
    protected void onResume() {
        super.onResume( );
        // Page timing is paired with onPageEnd in onPause under the same page name.
        StatisticsManager.getInstance().onPageStart("装修订单");
    }


    @Override
    protected void onPause() {
        super.onPause( );
        StatisticsManager.getInstance().onPageEnd("装修订单");
    }

    @Override
    public void leftClick() {
        // Closing goes through the base-class finishActivities helper with this class.
        finishActivities(OrderDetailsActivityV1.class);
    }

    @Override
    public void rightClick() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy( );
        // The null check and reset prevent a second unregisterReceiver call, which would throw
        // IllegalArgumentException.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    /**
     * Non-static inner class, so it can reach projectId and mPresenter of the activity.
     */
    class PayStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if ("com.beltavia.client.pay.state".equals(intent.getAction())) {
                // A missing state defaults to -2, so only an explicit 0 reloads. This reload calls
                // the presenter directly, skipping the connectivity check in fetchData.
                int state = intent.getIntExtra("state", -2);
                if (state == 0) {
                    //支付成功刷新页面
                    Map<String, String> params = new HashMap<>();
                    params.put("projectId", projectId);
                    mPresenter.fenleicontractDetail(OrderDetailsActivityV1.this, params);
                }
            }
        }


    }

    /**
     * Opens CostInfoActivity with the customerId stored by setValue and the projectId from the
     * intent.
     */
    @OnClick({R.id.tv_order_details_taocan_jfjl})
    public void onclick(View view) {
        if (view.getId() == R.id.tv_order_details_taocan_jfjl) {
            StatisticsManager.getInstance().onEvent(this, "event_cost_info");
            Intent intent = new Intent(OrderDetailsActivityV1.this, CostInfoActivity.class);
            intent.putExtra("customerId", customerId);
            intent.putExtra("projectId", projectId);
            startActivity(intent);
        }
    }
}
