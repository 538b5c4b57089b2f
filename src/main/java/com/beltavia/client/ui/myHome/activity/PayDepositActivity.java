/*
 * Pays a contract deposit: the launching intent supplies price, contract number, sign money and
 * amount type, a radio group picks the channel, and confirming asks the presenter to create a pay
 * order. When the presenter reports the "payOrder" tag, onSuccess builds a channel-specific
 * request and calls goPay. Any other tag is read as a payment state string. WeChat results come
 * separately as a local broadcast to the inner receiver, which is registered in init and
 * unregistered in onDestroy. Success and failure both open PayStateActivity with an int state and
 * the price.
 */
package com.beltavia.client.ui.myHome.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.utils.Log;
import com.beltavia.client.R;
import com.beltavia.client.data.my.PayOrderNoBean;
import com.beltavia.client.presenter.pay.PayDepositPresenter;
import com.beltavia.client.thirdparty.statistics.StatisticsManager;
import com.beltavia.client.ui.autowidget.AutoRadioGroup;
import com.beltavia.client.ui.base.BaseMvpActivity;
import com.beltavia.client.ui.widget.Topbar;
import com.beltavia.client.utils.L;
import com.beltavia.client.utils.ToastUtil;
import com.beltavia.client.view.ViewImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * 文件描述：支付定金
 */
public class PayDepositActivity extends BaseMvpActivity<ViewImpl, PayDepositPresenter>
		implements Topbar.TopbarClickListener,
		RadioGroup.OnCheckedChangeListener,
		ViewImpl<Object> {

	@BindView(R.id.topbar_payDeposit) Topbar topbar;
	@BindView(R.id.rb_alipay_payDeposit) RadioButton rbAlipayPayDeposit;
	@BindView(R.id.rb_wechat_payDeposit) RadioButton rbWechatPayDeposit;
	@BindView(R.id.rb_union_payDeposit) RadioButton rbUnionPayDeposit;
	@BindView(R.id.rg_payDeposit) AutoRadioGroup rgPayDeposit;
  /**
   * Both get the same id from the PayOrderNoBean in onSuccess, so orderId and vl_pay_no always
   * match in goPay requests.
   */
  String testPayNo,testOrderId;
  /**
   * Filled from the "price" extra, like payPrice. It is shown as the amount due and sent as price
   * to goPay, while payPrice is sent as amount to payOrder.
   */
  String testPrice="";
  @BindView(R.id.tv_confirm_payDeposit) TextView tvConfirmPayDeposit;
  @BindView(R.id.tv_daifujine_payDeposit) TextView tvDaiFuJinE;
  /**
   * Sent as the title of every goPay request.
   */
  String testTitle="待付金额";

	//传递给后台的支付方式
	public String payType = "alipay";
	private String payPrice;
	private String contratNo;
	private double signMoney;
  /**
   * Sent as amountType. It stays null or empty when the extra is absent, which init reports with a
   * toast.
   */
  String pay_type="";
	@Override
	protected int getLayoutID() {
		return R.layout.activity_pay_deposit;
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatisticsManager.getInstance().onPageStart("支付定金");

	}

	@Override
	protected void onPause() {
		super.onPause();
		StatisticsManager.getInstance().onPageEnd("支付定金");

	}

	@Override
	protected void init(Bundle savedInstanceState) {
		//初始化
		topbar.setListener(this);
		payPrice = getIntent().getStringExtra("price");
		contratNo = getIntent().getStringExtra("contratNo");
		// Defaults to 0 when the extra is missing, which later becomes the string "0.0" in the
		// request.
		signMoney = getIntent().getDoubleExtra("signMoney", 0);
		pay_type=getIntent().getStringExtra("pay_type");

		rgPayDeposit.setOnCheckedChangeListener(this);
		//注册广播
		mReceiver = new WeChatSuccessReceiver();
		IntentFilter mFilter = new IntentFilter("com.beltavia.client.weChat.state");
		// A local broadcast reaches only this app. The registration must be undone in onDestroy so
		// a finished activity cannot leak through the receiver.
		LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, mFilter);
    testPrice = getIntent().getStringExtra("price");
    tvDaiFuJinE.setText("￥"+testPrice);
		Log.e("PayDepositActivity", "init(PayDepositActivity.java:106)" + "pay_type="+getIntent().getStringExtra("pay_type"));
		// This only warns the user. Confirm stays usable and would send the empty amountType.
		if(TextUtils.isEmpty(pay_type)){
			Toast.makeText(this,"获取信息失败,请退出重新尝试",Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void fetchData() {
	}

	//确认
	@OnClick(R.id.tv_confirm_payDeposit)
	public void onClick() {
		//统计
		StatisticsManager.getInstance().onEvent(this,"event_to_pay");
		Map<String, String> params = new HashMap<>();
		params.put("contractNo", contratNo);
		params.put("amount", payPrice);
		params.put("amountType",pay_type);
		// For "union" no payType entry is added, and onSuccess later shows only a visit-the-store
		// toast for that channel.
		if (payType.equals("alipay")) {
			params.put("payType", "alipay");
		} else if (payType.equals("weChat")) {
			params.put("payType", "weixin");
		}
		// Concatenation turns the double into text, e.g. 500 becomes "500.0".
		params.put("signMoney", signMoney + "");
		Log.e("PayDepositActivity", "onClick(PayDepositActivity.java:113)" + "params=" + params.toString());
		mPresenter.payOrder(this, params);
	}

	@Override
	protected PayDepositPresenter initPresenter() {
		return new PayDepositPresenter();
	}

	@Override
	public void leftClick() {
		finishActivities(getClass());
	}

	@Override
	public void rightClick() {
	}

	/**
	 * checkedID  某个RadioId
	 */
	@Override
	public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedID) {
		// An id not listed here leaves payType as it was, initially "alipay".
		switch (checkedID) {
			case R.id.rb_alipay_payDeposit:    //支付宝付款
				payType = "alipay";
				break;
			case R.id.rb_wechat_payDeposit:    //微信付款
				payType = "weChat";
				break;
			case R.id.rb_union_payDeposit:    //银联付款
				payType = "union";
				break;
		}
	}

	@Override
	public void onError() {
	}

	@Override
	public void onSuccess(String tag, Object object) {
		L.e(TAG, "当前线程" + Thread.currentThread());
		// payType is read when the response arrives, not when confirm was pressed, so changing the
		// selection in between changes the channel used.
		if ("payOrder".equals(tag)) {
			PayOrderNoBean orderId = (PayOrderNoBean) object;
			testPayNo=orderId.getId();
			testOrderId=orderId.getId();
		//支付定金
			switch (payType) {
				case "alipay":
					Map<String, String> alipay = new HashMap<>();
					alipay.put("orderId", testOrderId + "");
					alipay.put("pay_channel", "app_alipay");
					alipay.put("title",testTitle);
					alipay.put("price", testPrice);
					alipay.put("vl_pay_no", testPayNo + "");

					Log.e("PayDepositActivity", "onSuccess(PayDepositActivity.java:168)" + " alipay=" + alipay.toString());
					mPresenter.goPay(this, alipay, "app_alipay");
					break;
				case "weChat":
					Map<String, String> weChat = new HashMap<>();
					weChat.put("orderId", testOrderId + "");
					weChat.put("pay_channel", "app_weixin");
					weChat.put("title", testTitle);
					weChat.put("price", testPrice);
					weChat.put("vl_pay_no", testPayNo + "");
					Log.e("PayDepositActivity", "onSuccess(PayDepositActivity.java:180)" + "weChat=" + weChat.toString());
					mPresenter.goPay(this, weChat, "app_weixin");
					break;
				case "union":
					ToastUtil.makeShortText(this, "请及时到门店支付款项哦~");
					break;
			}
		} else {
			// Any tag other than "payOrder" must carry a String. "0" means success, "1" only
			// toasts a cancel, "-1" means failure, and any other value does nothing.
			String state = (String) object;
			//接收支付宝返回的消息
			if ("0".equals(state)) {
				L.e(TAG, "支付宝成功");
				paySuccess();
			} else if ("1".equals(state)) {
				ToastUtil.makeShortText(this, "取消支付");
				L.e(TAG, "用户取消");
			} else if ("-1".equals(state)) {
				L.e(TAG, "支付宝失败");
				payFail();
			}
		}
	}

	private void paySuccess() {
		Intent intent = new Intent(this, PayStateActivity.class);
		// PayStateActivity gets 0 here and -1 from payFail, along with the displayed price.
		intent.putExtra("state", 0);
		intent.putExtra("price",testPrice);
		startActivity(intent);
	}

	private void payFail() {
		Intent intent = new Intent(this, PayStateActivity.class);
		intent.putExtra("state", -1);
		intent.putExtra("price",testPrice);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check covers the case where init never created the receiver.
		if (mReceiver != null)
			LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
	}

	private WeChatSuccessReceiver mReceiver;

	class WeChatSuccessReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent == null) {
				return;
			}
			String action = intent.getAction();
			// The registered filter already limits actions. This check also drops stray intents
			// without the action.
			if ("com.beltavia.client.weChat.state".equals(action)) {
				String state = intent.getStringExtra("state");
				// Only "success" and "fail" lead anywhere. Any other or missing state is ignored
				// silently.
				if ("success".equals(state)) {
					paySuccess();
				} else if ("fail".equals(state)) {
					payFail();
				}
			}
		}
	}

}
