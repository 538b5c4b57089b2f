/*
 * Shows a contract's final-payment summary (total signed price, amount already paid and the
 * remaining balance) and starts payment of that balance. When a result tagged contractDetails
 * arrives, onSuccess fills the three amounts and keeps the contract number and the balance string.
 * onClick sends these to the presenter's payOrder, and a result tagged payOrder opens
 * PayDepositActivity with the same balance. The balance shown and paid is therefore whatever the
 * last contractDetails result produced.
 */
package com.beltavia.client.ui.myHome.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavia.client.R;
import com.beltavia.client.data.my.ContractDetailsBean;
import com.beltavia.client.data.my.PayOrderNoBean;
import com.beltavia.client.presenter.my.ContractDetailsPresenter;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.base.BaseMvpFragment;
import com.beltavia.client.ui.myHome.activity.PayDepositActivity;
import com.beltavia.client.utils.ToastUtil;
import com.beltavia.client.view.ViewImpl;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PaymentOfFundsFragment extends BaseMvpFragment<ViewImpl, ContractDetailsPresenter> implements ViewImpl {
    @BindView(R.id.tv_orderZhongE_payMent)
    TextView tvOrderZhongEPayMent;
    @BindView(R.id.tv_yixiangjin_payMent)
    TextView tvYixiangjinPayMent;
    @BindView(R.id.tv_yufushoufukuan_payMent)
    TextView tvYufushoufukuanPayMent;
    @BindView(R.id.tv_goPay_payMent)
    TextView tv_goPay_payMent;
    /**
     * Holds the instance handed out by getInstance: the first call creates it and later calls
     * return the same object, and nothing in this class resets it.
     */
    private static PaymentOfFundsFragment sFragment;
    private String contratNo;
    private PayStateReceiver mReceiver;
    private DecimalFormat df = new DecimalFormat("######0.00");

    public static PaymentOfFundsFragment getInstance() {
        if (sFragment == null) {
            sFragment = new PaymentOfFundsFragment();
        }
        return sFragment;
    }

    @Override
    protected void init(Bundle savedInstanceState, View view) {
        IntentFilter intentFilter = new IntentFilter("com.beltavia.client.pay.state");
        getActivity().registerReceiver(mReceiver, intentFilter);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_payment_of_funds;
    }


    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(String tag, Object o) {
        if ("contractDetails".equals(tag)) {
            ContractDetailsBean bean = (ContractDetailsBean) o;
            contratNo = bean.getProject().getContractNo();
            String realPrice = bean.getProject().getRealMoney();//已付定金
            String signPrice = bean.getProject().getSignMoney();//签约总价
            // new BigDecimal throws NumberFormatException if either amount is not a plain decimal
            // string, so both must be numeric.
            BigDecimal realMoneyDecimal = new BigDecimal(realPrice);
            BigDecimal signMoneyDecimal = new BigDecimal(signPrice);

            tvOrderZhongEPayMent.setText("￥" + String.format("%.2f", signMoneyDecimal));
            tvYixiangjinPayMent.setText("￥" + String.format("%.2f", realMoneyDecimal));
            unpaidMoney = signMoneyDecimal.subtract(realMoneyDecimal);
            // Locale.US forces a dot separator so payPrice can be parsed and sent as is. For
            // example, sign 1000 and real 300 give unpaid 700 and payPrice 700.00.
            payPrice = String.format(Locale.US, "%.2f", unpaidMoney);
            tvYufushoufukuanPayMent.setText("￥" + payPrice);
            // The button hides when nothing is left or the amount paid exceeds the total. For
            // example, sign 500 and real 500 give 0.00 and GONE; real 600 gives -100.00 and GONE.
            if (Double.parseDouble(payPrice) <= 0) {
                tv_goPay_payMent.setVisibility(View.GONE);
            } else {
                tv_goPay_payMent.setVisibility(View.VISIBLE);
            }
        } else if ("payOrder".equals(tag)) {
            PayOrderNoBean payOrderNoBean = (PayOrderNoBean) o;
            // payPrice stays null until a contractDetails result has arrived. TextUtils.isEmpty
            // treats null as empty, so in that case only a toast is shown.
            if (!TextUtils.isEmpty(payPrice)) {
                Intent intent = new Intent(getActivity(), PayDepositActivity.class);
                intent.putExtra("price", payPrice);
                intent.putExtra("contratNo", contratNo);
                // pay_type carries the same value as the amountType sent in onClick.
                intent.putExtra("pay_type", "尾款");
                startActivity(intent);
            } else {
                ToastUtil.makeShortText(getActivity(), "支付尾款为0");
            }


        }

    }

    @Override
    protected ContractDetailsPresenter initPresenter() {
        return new ContractDetailsPresenter();
    }

    /**
     * Starts at zero and is replaced with sign money minus real money on each contractDetails
     * result.
     */
    BigDecimal unpaidMoney = new BigDecimal("0.00");
    private String payPrice;
    private double signMoney;

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        fetchData();
    }

    @Override
    protected void fetchData() {
    }


    class PayStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if ("com.beltavia.client.pay.state".equals(intent.getAction())) {
                intent.getIntExtra("state", -2);
            }
        }
    }

    @OnClick(R.id.tv_goPay_payMent)
    public void onClick() {
        StatisticsManager.getInstance().onEvent(getActivity(), "event_mentoffundsfragment_go_pay");
        Map<String, String> params = new HashMap<>();
        // contractNo and amount come from the latest contractDetails result and are null if none
        // has arrived yet.
        params.put("contractNo", contratNo);
        params.put("amount", payPrice);
        params.put("amountType", "尾款");
        params.put("signMoney", "" + signMoney);
        mPresenter.payOrder(getActivity(), params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and reset keep a repeated onDestroy from unregistering twice.
        if (mReceiver != null) {
            getActivity().unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }
}
