/*
 * Shows one contract's details, loaded by the project id passed in the launching intent, and lets
 * the user pay the balance still owed. init reads that id and registers a broadcast receiver,
 * which onDestroy unregisters. fetchData either shows the no-network layout or asks the presenter
 * for the details. The presenter answers through onSuccess; for "contractDetails", setValue fills
 * the views and stores the customer id, contract number, signed amount and unpaid balance. The pay
 * click sends those stored values to payOrder, and its "payOrder" answer opens the deposit payment
 * screen with the balance and the returned order id.
 */
package com.beltavia.client.ui.my.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavia.client.R;
import com.beltavia.client.constant.Api;
import com.beltavia.client.data.my.ContractDetailsBean;
import com.beltavia.client.data.my.PayOrderNoBean;
import com.beltavia.client.net.SpaceImageDetailActivity;
import com.beltavia.client.presenter.my.ContractDetailsPresenter;
import com.beltavia.client.thirdparty.glide.ImageLoader;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.myHome.activity.PayDepositActivity;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.NetUtils;
import com.beltavia.client.view.ViewImpl;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 合同详情
 */
public class OrderDetailsActivity extends BaseMvpActivity<ViewImpl, ContractDetailsPresenter> implements Topbar.TopbarClickListener, ViewImpl {

    @BindView(R.id.topbar_order_details)
    Topbar topbar;

    @BindView(R.id.iv_img_order_details)
    ImageView ivImgOrderDetails;

    @BindView(R.id.tv_address_order_details)
    TextView tvPackageName;

    @BindView(R.id.tv_order_money_myorderfragment_item)
    TextView tvOrderMoneyMyorderfragmentItem;

    @BindView(R.id.tv_order_money_details_order_details)
    TextView tvOrderMoney;

    @BindView(R.id.tv_dfjine_center_order_details)
    TextView tvUnpaidMoney;

    /**
     * Acts as the pay button: its click starts payOrder, and setValue shows it only while a
     * positive balance is owed.
     */
    @BindView(R.id.tv_dfjine_right_order_details)
    TextView tvDfjineRightOrderDetails;

    @BindView(R.id.tv_dfjine_left_order_details)
    TextView tvDfjineLeftOrderDetails;

    @BindView(R.id.tv_yxj_center_order_details)
    TextView tvRealMoney;

    @BindView(R.id.tv_take_people_order_details)
    TextView tvTakePeopleOrderDetails;

    @BindView(R.id.tv_take_people_value_order_details)
    TextView renovationOwner;

    @BindView(R.id.tv_take_address_order_details)
    TextView tvTakeAddressOrderDetails;

    @BindView(R.id.tv_take_address_value_value_order_details)
    TextView constructionAddress;

    @BindView(R.id.tv_take_pks_value_order_details)
    TextView tvTakePksValueOrderDetails;

    @BindView(R.id.tv_take_designManager_value_order_details)
    TextView tvDesignManager;

    @BindView(R.id.tv_htqytime_value_order_details)
    TextView tvHtqytimeValueOrderDetails;

    @BindView(R.id.tv_kgtime_value_order_details)
    TextView tvKgtimeValueOrderDetails;

    @BindView(R.id.tv_jgtime_value_order_details)
    TextView tvJgtimeValueOrderDetails;

    @BindView(R.id.tv_Cost)
    TextView tv_Cost;

    @BindView(R.id.tv_order_number_order_details)
    TextView tvContratNo;

    @BindView(R.id.ll_dfjine_order_details)
    LinearLayout llDfjineOrderDetails;

    /**
     * Unpaid balance as a two-decimal string set by setValue; it stays null until the details
     * load, so onSuccess will not open the payment screen before then.
     */
    private String payPrice;
    /**
     * Signed contract amount, sent in the pay request through its double string form, e.g. 10000.0
     * becomes "10000.0".
     */
    private double signMoney;
    /**
     * Contract number shown on screen and sent with the pay request, or "暂无" when the server gave
     * none.
     */
    private String contratNo;
    /**
     * Customer id from the loaded contract, passed on to the cost screen.
     */
    private String customerId;
    /**
     * Project id from the launching intent; every details request and the cost screen are keyed by
     * it.
     */
    private String projectId;
    private DecimalFormat df = new DecimalFormat("######0.00");

    /**
     * Registered in init and released in onDestroy, which nulls it so the receiver is unregistered
     * only once.
     */
    private PayStateReceiver mReceiver;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        topbar.setListener(this);
        projectId = getIntent().getStringExtra("projectId");
        mReceiver = new PayStateReceiver();
        IntentFilter filter = new IntentFilter("com.beltavia.client.pay.state");
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void fetchData() {
        // Without a connection the content layout is hidden and the retry view shown; tapping
        // retry calls this method again.
        if (!NetUtils.isConnected(this)) {
            newworkOrderDetails.setVisibility(View.VISIBLE);
            contentOrderDetails.setVisibility(View.GONE);
            Snackbar.make(tvAgainConnectNoNetwork, "网络竟然崩溃了，请检查网络，刷新试一试。", Snackbar.LENGTH_SHORT).show();
        } else {
            newworkOrderDetails.setVisibility(View.GONE);
            contentOrderDetails.setVisibility(View.VISIBLE);
            mPresenter.contractDetails(this, projectId);
        }
    }

    @Override
    protected ContractDetailsPresenter initPresenter() {
        return new ContractDetailsPresenter();
    }

    @Override
    public void leftClick() {
        finishActivities(this.getClass());
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onSuccess(String action, Object data) {
        // The presenter names each reply with an action string, so the data is cast according to
        // which request it answers.
        if ("contractDetails".equals(action)) {
            contractDetailsBean = (ContractDetailsBean) data;
            setValue(contractDetailsBean);
        } else if ("payOrder".equals(action)) {
            // 在线支付订单号
            PayOrderNoBean orderNoBean = (PayOrderNoBean) data;
            // A payment screen needs an amount, so a reply that arrives before any balance is
            // known opens nothing.
            if (!TextUtils.isEmpty(payPrice)) {
                Intent intent = new Intent(OrderDetailsActivity.this, PayDepositActivity.class);
                intent.putExtra("price", payPrice);
                intent.putExtra("orderNo", orderNoBean.getId());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onError() {

    }

    public void setValue(ContractDetailsBean contractDetailsBean) {
        customerId = contractDetailsBean.getCustomer().getId();
        renovationOwner.setText(contractDetailsBean.getCustomer().getName());
        constructionAddress.setText(contractDetailsBean.getCustomer().getAddress());
        // 合同编号
        contratNo = TextUtils.isEmpty(contractDetailsBean.getProject().getContractNo()) ? "暂无" : contractDetailsBean.getProject().getContractNo();
        tvContratNo.setText("合同号：" + contratNo);
        // 套餐名称
        tvPackageName.setText("套餐名称：" + contractDetailsBean.getProductName());
        // 合同金额
        BigDecimal bigRealMoney = new BigDecimal(contractDetailsBean.getProject().getRealMoney() + "");
        BigDecimal bigSignMoney = new BigDecimal(contractDetailsBean.getProject().getSignMoney() + "");
        signMoney = bigSignMoney.doubleValue();
        // Rounding mode 1 is BigDecimal.ROUND_DOWN, which cuts extra digits instead of rounding:
        // 1234.567 shows as 1234.56.
        tvOrderMoney.setText("\uffe5" + bigSignMoney.setScale(2, 1).toString());
        // 已付金额
        tvRealMoney.setText("\uffe5" + bigRealMoney.setScale(2, 1).toString());
        // 应付尾款
        String unpaidMoney = (bigSignMoney.subtract(bigRealMoney)).setScale(2, 1).toString();
        payPrice = unpaidMoney;
        tvUnpaidMoney.setText("\uffe5" + unpaidMoney);
        // A balance of zero or less, meaning fully paid or overpaid, hides the pay button;
        // otherwise it is shown again, since this method runs after every reload.
        if (Double.parseDouble(unpaidMoney) <= 0) {
            tvDfjineRightOrderDetails.setVisibility(View.GONE);
        } else {
            tvDfjineRightOrderDetails.setVisibility(View.VISIBLE);
        }

        // Any URL containing "http" is loaded as given; any other value, such as "/img/a.jpg", is
        // treated as a path and prefixed with Api.IMAGE_URL.
        if (contractDetailsBean.getProductUrl().indexOf("http") > -1) {
            ImageLoader.load(this, contractDetailsBean.getProductUrl(), ivImgOrderDetails, R.drawable.bg_jiazai);
        } else {
            ImageLoader.load(this, Api.IMAGE_URL + contractDetailsBean.getProductUrl(), ivImgOrderDetails, R.drawable.bg_jiazai);
        }
        // 合同签约时间
        tvHtqytimeValueOrderDetails.setText(TextUtils.isEmpty(contractDetailsBean.getProject().getSignDate()) ? "暂无" :
                contractDetailsBean.getProject().getSignDate().split(" ")[0]);
        // 开工时间
        tvKgtimeValueOrderDetails.setText(TextUtils.isEmpty(contractDetailsBean.getProject().getBeginDate()) ? "暂无" :
                contractDetailsBean.getProject().getBeginDate().split(" ")[0]);
        // 竣工时间
        tvJgtimeValueOrderDetails.setText(TextUtils.isEmpty(contractDetailsBean.getProject().getEndDate()) ? "暂无" :
                contractDetailsBean.getProject().getEndDate().split(" ")[0]);
        // 设计经理
        String designer = TextUtils.isEmpty(contractDetailsBean.getDesigner()) ? "暂无" : contractDetailsBean.getDesigner();
        tvDesignManager.setText(designer);
        // 品控
        String pinkong = TextUtils.isEmpty(contractDetailsBean.getPinkong()) ? "暂无" : contractDetailsBean.getPinkong();
        tvTakePksValueOrderDetails.setText(pinkong);
    }

    class PayStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // Only the action registered in init is handled; the "state" extra defaults to -2 when
            // absent.
            if ("com.beltavia.client.pay.state".equals(intent.getAction())) {
                intent.getIntExtra("state", -2);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start and end use the same page name, so each onPageStart here is paired with the
        // onPageEnd in onPause.
        StatisticsManager.getInstance().onPageStart("我的合同");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.getInstance().onPageEnd("我的合同");
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the registerReceiver in init, so the receiver does not
        // outlive the activity.
        super.onDestroy();
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    @BindView(R.id.tv_pks_order_details)
    TextView tvPksOrderDetails;

    @BindView(R.id.tv_designManager_order_details)
    TextView tvDesignManagerOrderDetails;

    @BindView(R.id.tv_yxj_left_order_details)
    TextView tvYxjLeftOrderDetails;

    @BindView(R.id.tv_wk_center_order_details)
    TextView tvWkCenterOrderDetails;

    @BindView(R.id.tv_htqytime_order_details)
    TextView tvHtqytimeOrderDetails;

    @BindView(R.id.tv_kgtime_order_details)
    TextView tvKgtimeOrderDetails;

    @BindView(R.id.tv_wk_left_order_details)
    TextView tvWkLeftOrderDetails;

    @BindView(R.id.tv_wk_jgtime_order_details)
    TextView tvWkJgtimeOrderDetails;

    @BindView(R.id.tv_wk_right_order_details)
    TextView tvWkRightOrderDetails;

    @BindView(R.id.tv_dfjineTime_state_order_details)
    TextView tvDfjineTimeStateOrderDetails;

    @BindView(R.id.tv_yxj_right_order_details)
    TextView tvYxjRightOrderDetails;

    @BindView(R.id.tv_yjjine_state_order_details)
    TextView tvYjjineStateOrderDetails;

    @BindView(R.id.tv_wk_state_order_details)
    TextView tvWkStateOrderDetails;

    @BindView(R.id.tv_project_contract_order_details)
    TextView tvProjectContract;

    @BindView(R.id.tv_line1_order_details)
    View tvLine1OrderDetails;

    @BindView(R.id.view_line1_order_details)
    View viewLine1OrderDetails;

    @BindView(R.id.ll_yxj_order_details)
    LinearLayout llYxjOrderDetails;

    @BindView(R.id.ll_wk_order_details)
    LinearLayout llWkOrderDetails;

    @BindView(R.id.content_orderDetails)
    LinearLayout contentOrderDetails;

    @BindView(R.id.tv_again_connect_noNetwork)
    TextView tvAgainConnectNoNetwork;

    @BindView(R.id.newwork_OrderDetails)
    LinearLayout newworkOrderDetails;

    /**
     * Null until the first successful details reply; the image click checks it before reading the
     * product URL.
     */
    ContractDetailsBean contractDetailsBean;

    @OnClick({2131297585, 2131297593, 2131297772, 2131297665, 2131296818})
    public void onClick(View v) {
        // The cost button, the retry view, the pay button and the product image each have a case
        // here.
        switch (v.getId()) {
            // 费用详情
            case R.id.tv_Cost:
                StatisticsManager.getInstance().onEvent(this, "event_cost_info");
                // Cost details are looked up by the project id; the customer id comes from the
                // loaded contract.
                Intent intent = new Intent(this, CostInfoActivity.class);
                intent.putExtra("customerId", customerId);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
            // 重新加载
            case R.id.tv_again_connect_noNetwork:
                fetchData();
                break;
            // 支付
            case R.id.tv_dfjine_right_order_details:
                StatisticsManager.getInstance().onEvent(this, "event_order_detail_pay");
                // The pay request carries the contract number, the unpaid balance as the amount, a
                // fixed amount type and the signed amount; the presenter's reply comes back to
                // onSuccess as "payOrder".
                Map<String, String> orderMap = new HashMap<>();
                orderMap.put("contractNo", contratNo);
                orderMap.put("amount", payPrice);
                orderMap.put("amountType", "尾款");
                orderMap.put("signMoney", signMoney + "");
                mPresenter.payOrder(this, orderMap);
                break;
            case R.id.iv_img_order_details:
                if (contractDetailsBean == null) {
                    break;
                }
                Intent intent1 = new Intent(this, SpaceImageDetailActivity.class);
                // The image URL is built the same way as in setValue, so the detail screen opens
                // the same picture.
                if (contractDetailsBean.getProductUrl().indexOf("http") > -1) {
                    intent1.putExtra("images_url", contractDetailsBean.getProductUrl());
                } else {
                    intent1.putExtra("images_url", Api.IMAGE_URL + contractDetailsBean.getProductUrl());
                }
                // The thumbnail's screen position and size are passed along, presumably so the
                // detail screen can grow the image from where it was tapped.
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                intent1.putExtra("locationX", location[0]);
                intent1.putExtra("locationY", location[1]);
                intent1.putExtra("width", v.getWidth());
                intent1.putExtra("height", v.getHeight());
                startActivity(intent1);
                // Passing 0 for both animations turns off the default window transition.
                overridePendingTransition(0, 0);
                break;
        }
    }
}
