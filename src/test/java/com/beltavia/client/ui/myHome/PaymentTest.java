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
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.beltavia.client.R;
import com.beltavia.client.Screens;
import com.beltavia.client.TestServer;
import com.beltavia.client.ui.myHome.activity.PayDepositActivity;
import com.beltavia.client.ui.myHome.activity.PayStateActivity;
import com.beltavia.server.BeltaviaServer;
import com.google.gson.JsonObject;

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
 * Paying an amount due of contract HT-2024-0001 with Alipay, through the billing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private static BeltaviaServer server;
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
        PayTask.setResultStatusForTest(null);
        Screens.closeAll();
    }

    /** The intent the contract's payment list (OrderDetailsPayAdapter) sends. */
    private Intent payIntent() {
        return new Intent(app, PayDepositActivity.class).putExtra("price", "5200").putExtra("signMoney", 168000d)
                .putExtra("contratNo", "HT-2024-0001").putExtra("pay_type", "主材变更");
    }

    @Test
    public void aPaymentEndsUnpaidUnlessTheStandInIsSetPaid() throws Exception {
        PayDepositActivity pay = open(payIntent());
        assertEquals("￥5200", ((TextView) pay.findViewById(R.id.tv_daifujine_payDeposit)).getText().toString());
        int before = server.store().where("orders", "projectId", "1001").size();

        click(pay.findViewById(R.id.tv_confirm_payDeposit));
        waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        List<JsonObject> orders = server.store().where("orders", "projectId", "1001");
        assertEquals(before + 1, orders.size());
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("unpaid", order.get("state").getAsString());
        assertEquals("主材变更", order.get("amountType").getAsString());
        assertEquals("app_alipay", order.get("channel").getAsString());

        PayTask.setResultStatusForTest(PayTask.PAID_STATUS);
        click(pay.findViewById(R.id.tv_confirm_payDeposit));
        Intent result = next();
        assertEquals(PayStateActivity.class.getName(), result.getComponent().getClassName());
        PayStateActivity state = open(result);
        assertEquals("已成功支付￥5200", ((TextView) state.findViewById(R.id.tv_pay_msg_payState)).getText().toString());
        assertEquals(View.GONE, state.findViewById(R.id.tv_again_pay_payState).getVisibility());

        click(state.findViewById(R.id.topbar_left_iv));
        assertTrue(state.isFinishing());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void withoutTheAmountTypeThePaymentScreenSaysItLacksTheDetails() throws Exception {
        Intent lacking = payIntent();
        lacking.removeExtra("pay_type");
        open(lacking);
        assertEquals("获取信息失败,请退出重新尝试", ShadowToast.getTextOfLatestToast());
    }
}
