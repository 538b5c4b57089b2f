// Stand-in for the Alipay SDK (com.alipay.sdk), not served here: billing is not rebuilt; every payment answers unpaid unless a test sets another result.
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for Alipay's payment call. No payment is ever made here: {@link #pay} answers at once
 * with the result string of a payment the user did not complete (resultStatus 6001, cancelled).
 * Only a test may make it answer otherwise, through {@link #setResultStatusForTest}.
 */
public class PayTask {

    /** The status answered when no test set another: the payment was not made. */
    public static final String UNPAID_STATUS = "6001";
    /** Alipay's status of a completed payment. */
    public static final String PAID_STATUS = "9000";

    private static volatile String testStatus;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * For tests only: the resultStatus the following payments answer ({@link #PAID_STATUS} for a
     * completed one); null goes back to unpaid.
     */
    public static void setResultStatusForTest(String resultStatus) {
        testStatus = resultStatus;
    }

    /** Pays {@code orderInfo}; answers in Alipay's form {@code resultStatus={..};memo={..};result={..}}. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        // orderInfo and isShowPayLoading are ignored here, while the Alipay SDK starts a real
        // payment for the order.
        String status = testStatus != null ? testStatus : UNPAID_STATUS;
        String memo;
        String result = "";
        if (PAID_STATUS.equals(status)) {
            memo = "";
            result = "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}";
        } else if (UNPAID_STATUS.equals(status)) {
            memo = "用户中途取消";
        } else {
            memo = "支付未完成";
        }
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
    }
}
