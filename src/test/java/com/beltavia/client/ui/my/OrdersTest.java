/*
 * Tests the screens of the "my" tab against a test server started once for the class. Each test
 * logs the first seeded user in through MyTab.logInAndOpen and reaches a screen by a tap or by
 * intent. It waits for the server's data, then compares what is shown with the projects, orders,
 * messages and collections in server.store(). Tests that change stored records save the old values
 * first and put them back in finally. rowOf finds a project's row by its id, so the assertions do
 * not depend on the list's order.
 */
package com.beltavia.client.ui.my;

import static com.beltavia.client.Screens.click;
import static com.beltavia.client.Screens.next;
import static com.beltavia.client.Screens.open;
import static com.beltavia.client.Screens.waitFor;
import static com.beltavia.client.ui.my.MyTab.data;
import static com.beltavia.client.ui.my.MyTab.tapAndOpen;
import static com.beltavia.client.ui.my.MyTab.tapRow;
import static com.beltavia.client.ui.my.MyTab.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.beltavia.client.R;
import com.beltavia.client.Screens;
import com.beltavia.client.TestServer;
import com.beltavia.client.data.home.HomeBannerListBean;
import com.beltavia.client.data.my.MessageCenterBean.MessageListBean;
import com.beltavia.client.data.my.OrderDetailsPayBean;
import com.beltavia.client.data.my.RenovationOrderBean;
import com.beltavia.client.model.home.impl.ILinkModelImpl;
import com.beltavia.client.ui.home.HomeActivity;
import com.beltavia.client.ui.my.activity.*;
import com.beltavia.server.BeltaviaServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders, costs, messages and collections of the "my" tab, the project switch of the my-home tab,
 * and the screens nothing opens, started by intent.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Static so that tests can read expected values from the server's store and change its
     * records.
     */
    private static BeltaviaServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void messagesAreMarkedReadOneAndAll() throws Exception {
        // These are the server's own message objects, and their statuses are saved by index so
        // finally can restore them.
        List<JsonObject> messages = server.store().where("messages", "projectId", "1001");
        List<String> status = new ArrayList<>();
        for (JsonObject m : messages) status.add(m.get("status").getAsString());
        try {
            HomeActivity home = MyTab.logInAndOpen("13800000001", "123456");
            // The message-center entry first opens the project list, and the row for project 1001
            // then opens that project's messages.
            RecyclerView projects = ((RenovationOrderActivity) tapAndOpen(home.findViewById(R.id.to_message_center))).findViewById(R.id.renovation_rv);
            tapRow(projects, rowOf(projects, 1001));
            MessageCenterActivity center = open(next());
            RecyclerView rows = center.findViewById(R.id.recycler_messageCenter);
            // Waits until every stored message of the project is listed, so the scan below sees
            // all of them.
            waitFor(() -> data(rows).size() == messages.size());
            int unread = 0;
            while ("Y".equals(((MessageListBean) data(rows).get(unread)).getStatus())) unread++;
            int id = ((MessageListBean) data(rows).get(unread)).getId();
            tapRow(rows, unread);
            // The message is found again by id in the store and polled until its status becomes Y.
            waitFor(() -> "Y".equals(server.store().find("messages", "id", id).get("status").getAsString()));
            assertEquals("Y", server.store().find("messages", "id", id).get("status").getAsString());

            // The top bar's right text marks all of the messages read at once.
            click(center.findViewById(R.id.topbar_right_tv));
            waitFor(() -> allRead(messages));
            assertTrue(allRead(messages));
        } finally {
            // Puts each saved status back on its message by index, whether or not the test passed.
            for (int i = 0; i < messages.size(); i++) messages.get(i).addProperty("status", status.get(i));
        }
    }

    @Test
    public void theOrderDetailsAndCostsShowTheServersAmounts() throws Exception {
        HomeActivity home = MyTab.logInAndOpen("13800000001", "123456");
        RecyclerView list = ((RenovationOrderActivity) tapAndOpen(home.findViewById(R.id.to_dingdan))).findViewById(R.id.renovation_rv);
        tapRow(list, rowOf(list, 1001));
        OrderDetailsActivityV1 details = open(next());
        // An empty contract number means the details have not loaded yet.
        waitFor(() -> text(details, R.id.tv_order_details_orderid).length() > 0);
        JsonObject project = server.store().find("projects", "projectId", "1001");
        assertEquals(project.get("contractNo").getAsString(), text(details, R.id.tv_order_details_orderid));
        // Formats the stored sign amount with two decimals after the currency sign, e.g. 12000
        // becomes ￥12000.00, as the screen shows it.
        assertEquals(String.format("￥%.2f", project.get("signMoney").getAsDouble()), text(details, R.id.tv_order_details_taocan_htje));
        // The expected paid amount is the sum of the project's orders whose state is paid,
        // computed from the store.
        String paid = String.format("￥%.2f", MyTab.paid(server, "1001"));
        assertEquals(paid, text(details, R.id.tv_order_details_taocan_yjje));
        // The page's pay button pays the outstanding balance, the first pending row.
        click(details.findViewById(R.id.order_details_to_pay));
        Intent pay = next();
        // The first row of the pay list is the outstanding balance, and the pay intent must carry
        // its price string unchanged.
        OrderDetailsPayBean due = (OrderDetailsPayBean) ((ListView) details.findViewById(R.id.order_pay_lv)).getAdapter().getItem(0);
        assertEquals("待付金额", due.getTitle());
        assertEquals(due.getPrice(), pay.getStringExtra("price"));

        // The payment-records link opens the costs screen, whose total must equal the paid sum and
        // whose list has one row per paid order.
        CostInfoActivity costs = tapAndOpen(details.findViewById(R.id.tv_order_details_taocan_jfjl));
        // A non-null adapter is taken as the sign that the records have loaded.
        waitFor(() -> ((ListView) costs.findViewById(R.id.cost_list)).getAdapter() != null);
        assertEquals(paid, text(costs, R.id.item_cost_money));
        assertEquals(MyTab.paidOrders(server, "1001").size(), ((ListView) costs.findViewById(R.id.cost_list)).getAdapter().getCount());
    }

    @Test
    public void aCollectedArticleShowsUnderCollections() throws Exception {
        HomeActivity home = MyTab.logInAndOpen("13800000001", "123456");
        // Picks an article with no collection record on the server; the loop keeps the last such
        // article it finds.
        JsonObject article = null;
        for (JsonObject a : server.store().all("discover")) {
            if (server.store().where("collections", "itemId", a.get("id").getAsString()).isEmpty()) article = a;
        }
        Map<String, String> collect = new HashMap<>();
        collect.put("collectionId", article.get("id").getAsString());
        collect.put("type", "discover");
        // Collects the article through the client model, and toBlocking waits for the reply, whose
        // return code must be "0".
        assertEquals("0", new ILinkModelImpl().linkStatus(collect).toBlocking().first().getReturncode());
        try {
            MyCollectionActivity collections = tapAndOpen(home.findViewById(R.id.to_my_collection));
            RecyclerView list = collections.findViewById(R.id.recyclerView_find);
            waitFor(() -> !data(list).isEmpty());
            boolean shown = false;
            // The article counts as shown if any listed item has its name.
            for (Object o : data(list)) shown |= ((HomeBannerListBean) o).getName().equals(article.get("name").getAsString());
            assertTrue(shown);
        } finally {
            // The same linkStatus call is made again in finally, so it runs whether or not the
            // checks passed.
            new ILinkModelImpl().linkStatus(collect).toBlocking().first();
        }
    }

    @Test
    public void theProjectSwitchTicksTheCurrentProjectAndSendsTheChosenOne() throws Exception {
        MyTab.logInAndOpen("13800000001", "123456");
        // Opened with project 1001 as the current project and the myhome flag set.
        RenovationOrderActivity projects = open(new Intent(app, RenovationOrderActivity.class).putExtra("projectId", 1001).putExtra("flag", "myhome"));
        RecyclerView list = projects.findViewById(R.id.renovation_rv);
        // Rows are found by project id, since the list order comes from the server.
        int current = rowOf(list, 1001), other = rowOf(list, 1002);
        MyTab.layOut(list);
        // The list is laid out first so its view holders exist. The current project's tick must be
        // visible and the other project's tick invisible.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(current).itemView.findViewById(R.id.img_selector).getVisibility());
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(other).itemView.findViewById(R.id.img_selector).getVisibility());
        tapRow(list, other);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The last broadcast sent must carry the chosen project's id, and the list screen must
        // then be finishing.
        assertEquals("com.beltavia.refreshmyhome", sent.get(sent.size() - 1).getAction());
        assertEquals(1002, sent.get(sent.size() - 1).getIntExtra("projectId", 0));
        assertTrue(projects.isFinishing());
    }

    @Test
    public void theScreensNothingOpensOpenByIntent() throws Exception {
        MyTab.logInAndOpen("13800000001", "123456");
        // Opened straight by intent, with the user already logged in by the line before.
        TabLayout tabs = open(new Intent(app, MyOrderActivity.class)).findViewById(R.id.tablayout_myorder);
        assertEquals(4, tabs.getTabCount());
        assertEquals("13800000001", text(open(new Intent(app, MyAccountActivity.class)), R.id.tv_mobile_value_myAccount));
        AddressManagementActivity addresses = open(new Intent(app, AddressManagementActivity.class));
        // Seven addresses are expected from the server's seeded data.
        assertEquals(7, data((RecyclerView) addresses.findViewById(R.id.address_management_rv)).size());
        assertEquals("新建地址", text(tapAndOpen(addresses.findViewById(R.id.tv_add_address)), R.id.topbar_title_tv));

        // The older contract page loads its project and hands it on to the payment records.
        OrderDetailsActivity details = open(new Intent(app, OrderDetailsActivity.class).putExtra("projectId", "1001"));
        // Waits for the contract number to load before comparing it.
        waitFor(() -> text(details, R.id.tv_order_number_order_details).length() > 0);
        assertEquals("合同号：HT-2024-0001", text(details, R.id.tv_order_number_order_details));
        CostInfoActivity costs = tapAndOpen(details.findViewById(R.id.tv_Cost));
        // The total becoming visible is taken as the sign that the payment records have loaded.
        waitFor(() -> costs.findViewById(R.id.item_cost_money).getVisibility() == View.VISIBLE);
        assertEquals(String.format("￥%.2f", MyTab.paid(server, "1001")), text(costs, R.id.item_cost_money));
    }

    /** Waits for the project list and gives the row of this project. */
    private static int rowOf(RecyclerView list, int projectId) throws Exception {
        // Polls until the list has data, and data() lets queued work run on each read.
        waitFor(() -> !data(list).isEmpty());
        for (int i = 0; i < data(list).size(); i++) {
            if (((RenovationOrderBean) data(list).get(i)).getProjectId() == projectId) return i;
        }
        // A project missing from the list fails the test with its id instead of returning a
        // position.
        throw new AssertionError("project " + projectId + " not listed");
    }

    /**
     * Reads the stored records, not the screen, so it shows whether the server marked every
     * message read.
     */
    private static boolean allRead(List<JsonObject> messages) {
        for (JsonObject m : messages) if (!"Y".equals(m.get("status").getAsString())) return false;
        return true;
    }
}
