/*
 * Tests the deposit payment screen with both payment SDKs against one shared test server, checking
 * the orders the server records and the result screen that opens. The Alipay outcome is set
 * through PayTask.setResultStatusForTest. The teardown sets it back to null, and with no status
 * set a payment ends as cancelled. WeChat is driven by handing WXPayEntryActivity a PayResp bundle
 * shaped as the WeChat app would send it. Each test logs in through RecordsTest and opens the
 * screen with the same intent the contract's payment list sends.
 */
package com.beltavia.client.ui.myHome;

import static com.beltavia.client.Screens.click;
import static com.beltavia.client.Screens.next;
import static com.beltavia.client.Screens.open;
import static com.beltavia.client.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.beltavia.client.R;
import com.beltavia.client.Screens;
import com.beltavia.client.TestServer;
import com.beltavia.client.ui.myHome.activity.PayDepositActivity;
import com.beltavia.client.ui.myHome.activity.PayStateActivity;
import com.beltavia.client.wxapi.WXPayEntryActivity;
import com.beltavia.server.BeltaviaServer;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Paying an amount due of contract HT-2024-0001 with Alipay, through the billing stand-in, or
 * with WeChat, whose answer comes back through the entry activity the WeChat app calls.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private static BeltaviaServer server;
    /**
     * Application context used to build the intents that open the screens.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Before
    public void login() throws Exception {
        RecordsTest.logIn();
    }

    @After
    public void close() {
        // Resetting the status stops a paid result set in one test from making the next test's
        // payment succeed.
        PayTask.setResultStatusForTest(null);
        Screens.closeAll();
    }

    /** The intent the contract's payment list (OrderDetailsPayAdapter) sends. */
    private Intent payIntent() {
        // price is the amount shown and paid. pay_type becomes the order's amountType, and the
        // last test shows the screen cannot start without it.
        return new Intent(app, PayDepositActivity.class).putExtra("price", "5200").putExtra("signMoney", 168000d)
                .putExtra("contratNo", "HT-2024-0001").putExtra("pay_type", "主材变更");
    }

    @Test
    public void aPaymentEndsUnpaidUnlessTheStandInIsSetPaid() throws Exception {
        PayDepositActivity pay = open(payIntent());
        assertEquals("￥5200", ((TextView) pay.findViewById(R.id.tv_daifujine_payDeposit)).getText().toString());
        // Counts the orders for project 1001 first, so the one this payment adds can be told
        // apart.
        int before = server.store().where("orders", "projectId", "1001").size();

        click(pay.findViewById(R.id.tv_confirm_payDeposit));
        waitFor(() -> ShadowToast.showedToast("取消支付"));
        assertTrue(ShadowToast.showedToast("取消支付"));
        assertNull(shadowOf(app).getNextStartedActivity());
        List<JsonObject> orders = server.store().where("orders", "projectId", "1001");
        assertEquals(before + 1, orders.size());
        // The last entry of the list is checked as the order just added.
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("unpaid", order.get("state").getAsString());
        assertEquals("主材变更", order.get("amountType").getAsString());
        assertEquals("app_alipay", order.get("channel").getAsString());

        // Once PAID_STATUS is set, the same button leads to PayStateActivity instead of the cancel
        // toast.
        PayTask.setResultStatusForTest(PayTask.PAID_STATUS);
        click(pay.findViewById(R.id.tv_confirm_payDeposit));
        Intent result = next();
        assertEquals(PayStateActivity.class.getName(), result.getComponent().getClassName());
        PayStateActivity state = open(result);
        assertEquals("已成功支付￥5200", ((TextView) state.findViewById(R.id.tv_pay_msg_payState)).getText().toString());
        assertEquals(View.GONE, state.findViewById(R.id.tv_again_pay_payState).getVisibility());

        // Leaving the result screen finishes both it and the payment screen.
        click(state.findViewById(R.id.topbar_left_iv));
        assertTrue(state.isFinishing());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void aWeChatResultReachesThePayScreenThroughTheEntryActivity() throws Exception {
        PayDepositActivity pay = open(payIntent());
        click(pay.findViewById(R.id.rb_wechat_payDeposit));
        // Keeps the store's live list of all orders, so the wait below sees the new order appear.
        List<JsonObject> orders = server.store().all("orders");
        int before = orders.size();
        click(pay.findViewById(R.id.tv_confirm_payDeposit));
        // Also checks for channel, so the order is read only once that field is present.
        waitFor(() -> orders.size() > before && orders.get(before).has("channel"));
        JsonObject order = orders.get(before);
        assertEquals("app_weixin", order.get("channel").getAsString());

        // The entry activity passes the error code on: -1 leads to the failure text, and 0 leads
        // to the paid text with the amount.
        assertEquals("支付失败！", weChatAnswers(-1));
        assertEquals("已成功支付￥5200", weChatAnswers(0));
        // Even after the success answer the stored order is still unpaid; only the result screen's
        // text reports success.
        assertEquals("unpaid", order.get("state").getAsString());
    }

    /** Hands the entry activity a PayResp as the WeChat app does; returns the text of the result screen the pay screen opens. */
    private String weChatAnswers(int errCode) throws Exception {
        // toBundle writes the response's fields into the extras, the form the entry activity reads
        // back.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        WXPayEntryActivity entry = open(new Intent(app, WXPayEntryActivity.class).putExtras(extras)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT).putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
                // handleIntent checks this checksum of content, version and package; the SDK's own routine computes it.
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.a.a(null, Build.SDK_INT, "com.tencent.mm")));
        // The entry activity finishes itself as soon as it has passed the result on.
        assertTrue(entry.isFinishing());
        PayStateActivity state = open(next());
        return ((TextView) state.findViewById(R.id.tv_pay_msg_payState)).getText().toString();
    }

    @Test
    public void withoutTheAmountTypeThePaymentScreenSaysItLacksTheDetails() throws Exception {
        Intent lacking = payIntent();
        // With pay_type removed, the screen shows the failure toast as soon as it opens.
        lacking.removeExtra("pay_type");
        open(lacking);
        assertTrue(ShadowToast.showedToast("获取信息失败,请退出重新尝试"));
    }
}
