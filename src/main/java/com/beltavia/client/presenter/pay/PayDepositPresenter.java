/*
 * Drives deposit payment in two stages. payOrder obtains an order number from the contract-details
 * model and gives it to the view. goPay then asks the payment model for a JSON payload and
 * launches either Alipay or WeChat Pay with it. For Alipay, the blocking PayTask.pay call runs on
 * the application's shared executor. Its raw result comes back to mHandler on the main looper,
 * which turns the status into a code for the view. For WeChat, a PayReq is built from the payload
 * and sent through the WeChat API, and no result is reported here.
 */
package com.beltavia.client.presenter.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;
import com.beltavia.client.ClientApplication;
import com.beltavia.client.data.my.PayOrderNoBean;
import com.beltavia.client.data.pay.AliPayResultBean;
import com.beltavia.client.data.pay.PayResult;
import com.beltavia.client.data.pay.WeChatResultBean;
import com.beltavia.client.model.my.IContractDetailsModel;
import com.beltavia.client.model.my.impl.ContractDetailsModel;
import com.beltavia.client.model.pay.IPayDepositModel;
import com.beltavia.client.model.pay.impl.PayDepositModelImpl;
import com.beltavia.client.presenter.base.BasePresenter;
import com.beltavia.client.rx.RxSubscriber;
import com.beltavia.client.utils.L;
import com.beltavia.client.view.ViewImpl;

import java.util.Map;

/**
 * 功能描述: 支付宝/微信支付
 */
public class PayDepositPresenter extends BasePresenter<ViewImpl> {
    /**
     * Bound to the main looper, so the view callbacks below run on the UI thread even though
     * Alipay returns its result on a worker thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // 1 is the only what value handled, and it matches the message built in goPay. For the
            // status, "9000" becomes "0", "6001" becomes "1", and any other status, such as
            // "4000", becomes "-1". All three are sent as onSuccess with the tag "app_alipay", so
            // the view must check the value to tell the outcomes apart.
            if (message.what == 1) {
                PayResult payResult = new PayResult((String) message.obj);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    L.e(TAG, "支付宝支付成功");
                    mView.onSuccess("app_alipay", "0");
                } else if (TextUtils.equals(payResult.getResultStatus(), "6001")) {
                    // 取消支付
                    L.e(TAG, "支付宝支付用户取消");
                    mView.onSuccess("app_alipay", "1");
                } else {
                    L.e(TAG, "支付宝支付失败");
                    mView.onSuccess("app_alipay", "-1");
                }
            }
        }
    };

    /**
     * Builds the payment payload for goPay, while mModel below only supplies the order number for
     * payOrder.
     */
    private IPayDepositModel mIPayDepositModel = new PayDepositModelImpl();
    private IContractDetailsModel mModel = new ContractDetailsModel();

    //获取支付id
    public void payOrder(Context mContext, Map<String, String> payParams) {
        // Takes the caller's parameter map as given and passes the resulting PayOrderNoBean to the
        // view under "payOrder".
        addSubscription(mModel.payOrderNo(payParams), new RxSubscriber<PayOrderNoBean>(mContext) {

            @Override
            protected void _onNext(PayOrderNoBean result) {
                mView.onSuccess("payOrder", result);
            }

            @Override
            protected void _onError() {
                mView.onError();
            }
        });
    }

    //去支付
    public void goPay(Activity context, Map<String, String> payParams, String paytype) {
        // Uses the base presenter's addSubscribeToT, unlike payOrder's addSubscription. The string
        // delivered is the JSON payload parsed below.
        addSubscribeToT(
                mIPayDepositModel.payment(payParams),
                new RxSubscriber<String>(context) {
                    @Override
                    protected void _onNext(String s) {
                        Gson gson = new Gson();
                        // Comparing with the literal first means a null paytype does not throw.
                        // Any value other than "app_alipay", including null, takes the WeChat
                        // branch.
                        if ("app_alipay".equals(paytype)) {
                            final AliPayResultBean aliPayResultBean = gson.fromJson(s, AliPayResultBean.class);
                            Log.e("PayDepositPresenter", "_onNext(PayDepositPresenter.java:68)s=" + s.toString());
                            // PayTask.pay waits for the Alipay flow to finish, so it runs inside
                            // this Runnable on ClientApplication.sExecutor instead of on the
                            // subscriber's thread.
                            Runnable r = new Runnable() {
                                @Override
                                public void run() {
                                    // PayTask needs an Activity to show Alipay's screen, which is
                                    // why goPay takes an Activity rather than a Context.
                                    PayTask aliPay = new PayTask(context);
                                    String result = aliPay.pay(aliPayResultBean.getPayInfo(), true);
                                    Message msg = mHandler.obtainMessage();
                                    msg.what = 1;
                                    msg.obj = result;
                                    // Posting to mHandler moves the result string back to the main
                                    // thread, where it becomes PayResult.
                                    mHandler.sendMessage(msg);
                                }
                            };
                            // 在线程池中开始支付
                            ClientApplication.sExecutor.execute(r);
                        } else {
                            // The same payload string is parsed as a WeChatResultBean, and every
                            // PayReq field below comes from its payInfo. packageValue is filled
                            // from getPackageX.
                            WeChatResultBean weChatResultBean = gson.fromJson(s, WeChatResultBean.class);
                            Log.e("PayDepositPresenter", "_onNext(PayDepositPresenter.java:87)s=" + s);
                            PayReq request = new PayReq();
                            request.appId = weChatResultBean.getPayInfo().getAppid();
                            request.partnerId = weChatResultBean.getPayInfo().getPartnerid();
                            request.prepayId = weChatResultBean.getPayInfo().getPrepayid();
                            request.nonceStr = weChatResultBean.getPayInfo().getNoncestr();
                            request.timeStamp = weChatResultBean.getPayInfo().getTimestamp();
                            request.packageValue = weChatResultBean.getPayInfo().getPackageX();
                            request.sign = weChatResultBean.getPayInfo().getSign();
                            IWXAPI api = null;
                            // The API object is created without an app id and then registered with
                            // one before sendReq.
                            api = WXAPIFactory.createWXAPI(context, null);
                            api.registerApp("YOUR_WECHAT_APP_ID");
                            // sendReq only hands the request to WeChat, and the payment outcome
                            // does not come back through this presenter.
                            api.sendReq(request);
                        }
                    }

                    @Override
                    protected void _onError() {
                        // A failure is only logged, so the view gets no onError call from goPay.
                        L.e(TAG, "失败");
                    }
                });
    }
}
