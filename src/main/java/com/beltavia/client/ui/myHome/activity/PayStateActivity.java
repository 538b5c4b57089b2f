/*
 * Shows the result of a payment, chosen by the integer "state" extra, and reports that result when
 * the user leaves. init reads the state once. A value of 0 shows the success title, the paid price
 * and a receipt note, with the retry label hidden. Any other value, including the -2 used when the
 * extra is absent, shows the failure texts with the retry label visible. The retry label, the
 * title bar's left button and the back key all call payState.
 */
package com.beltavia.client.ui.myHome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavia.client.R;
import com.beltavia.client.ui.base.BaseActivity;
import com.beltavia.client.ui.widget.Topbar;

/**
 * 支付成功失败界面
 *
 */
public class PayStateActivity extends BaseActivity implements Topbar.TopbarClickListener {

	@BindView(R.id.topbar_payState) Topbar topbar;
	@BindView(R.id.tv_again_pay_payState) TextView tvAgainPayPayState;
	@BindView(R.id.tv_describe_payState) TextView tvDescribePayState;
	@BindView(R.id.tv_pay_msg_payState)
	TextView tvPayMsgPayState;

	private int state;

	@Override
	protected int getLayoutID() {
		return R.layout.activity_pay_state;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		//初始化
		topbar.setListener(this);

		state = getIntent().getIntExtra("state", -2);

		if (state == 0) {    //支付成功
			topbar.setTitleT("支付成功");
			String price= getIntent().getStringExtra("price");
			tvPayMsgPayState.setText("已成功支付￥"+price);
			tvDescribePayState.setText("请到店面打印收据");
			tvAgainPayPayState.setVisibility(View.GONE);
		} else {    //支付失败
			topbar.setTitleT("支付失败");
			tvPayMsgPayState.setText("支付失败！");
			tvAgainPayPayState.setVisibility(View.VISIBLE);
			tvDescribePayState.setText("重新付款到合用详情页");
		}
	}


	//重新支付
	@OnClick( R.id.tv_again_pay_payState)
	public void OnClick() {
		payState();
	}

	@Override
	public void leftClick() {
		payState();
	}

	@Override
	public void rightClick() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			payState();
		}
		// Returns false without calling super, so after payState runs the key press is reported as
		// not handled.
		return false;

	}

	/**
	 * 发送广播通知那些界面支付结果,关闭多余的Activity
	 */
	public void payState() {
        /*
          发送广播，通知界面支付结果
         */
		Intent intent = new Intent("com.beltavia.client.pay.state");
		// Receivers get the same state value that chose the texts in init, so a missing extra is
		// broadcast as -2.
		intent.putExtra("state", state);
		sendBroadcast(intent);
		//关闭当前界面和支付定金界面
		finishActivities(getClass());
		// Both this class and PayDepositActivity are passed to finishActivities, so leaving this
		// screen also ends the deposit screen that led to it.
		finishActivities(PayDepositActivity.class);
	}
}
