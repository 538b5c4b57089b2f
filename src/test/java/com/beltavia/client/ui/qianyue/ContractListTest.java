/*
 * Checks the online contract list against a server started once for the class: the rows per
 * project, switching project through the chooser, and the agreement page that must be confirmed
 * first. Before each test the user logs in over the app's own HTTP client. row polls until a list
 * holds the expected number of rows and the wanted row is bound. Some tests remove the user's
 * stored agreedVoluntary flag so the agreement step appears, and the chooser's result is handed
 * back to the list by hand.
 */
package com.beltavia.client.ui.qianyue;

import static com.beltavia.client.Screens.click;
import static com.beltavia.client.Screens.next;
import static com.beltavia.client.Screens.open;
import static com.beltavia.client.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.beltavia.client.R;
import com.beltavia.client.Screens;
import com.beltavia.client.TestServer;
import com.beltavia.client.constant.Api;
import com.beltavia.client.ui.home.HomeActivity;
import com.beltavia.client.utils.okhttp.Httpok;
import com.beltavia.server.BeltaviaServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The project contract list of user 13800000001 (projects 3001 and 3002), as MyFragment's
 * 工程在线签约 entry opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractListTest {
    private static BeltaviaServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /** Logs user 13800000001 in, as the login screen does before the tab is reached. */
    public static void logIn() throws Exception {
        Request login = new Request.Builder().url(Api.URL_Y + "api/login")
                .post(new FormBody.Builder().add("cellphone_no", "13800000001").add("password", "123456").build())
                .build();
        // The test fails here unless the login answer contains code 0.
        try (Response response = Httpok.getInstance().mOkHttpClient.newCall(login).execute()) {
            assertTrue(response.body().string().contains("\"code\":0"));
        }
    }

    /** Row {@code position} of a list, once the list holds {@code count} rows. */
    public static View row(final RecyclerView list, int count, int position) throws Exception {
        // Both conditions are needed: a matching count does not mean the row is laid out, and
        // findViewHolderForAdapterPosition stays null until it is.
        waitFor(() -> list.getAdapter().getItemCount() == count && list.findViewHolderForAdapterPosition(position) != null);
        assertEquals(count, list.getAdapter().getItemCount());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Assumes the id names a TextView inside the row; another view type fails the cast.
     */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Before
    public void login() throws Exception {
        logIn();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void theListShowsTheProjectsContractsAndSwitchingProjectChangesThem() throws Exception {
        QianyueListActivity contracts = open(new Intent(app, QianyueListActivity.class));
        RecyclerView list = contracts.findViewById(R.id.recycleview);
        // Project 3001 gives six rows. Row 0 shows the address, and contract rows follow from
        // position 1.
        assertEquals("北京市朝阳区望京花园3号楼2单元501", text(row(list, 6, 0), R.id.textview2));
        View signed = row(list, 6, 1);
        assertEquals("装修工程合同", text(signed, R.id.textview_name));
        assertEquals("已签署", text(signed, R.id.textview_style));
        assertEquals("￥168000", text(signed, R.id.tv_money));
        assertEquals("主材变更合同", text(row(list, 6, 2), R.id.textview_name));

        // The chooser is started with the current project's id, 3001, in the customerId extra.
        click(contracts.findViewById(R.id.topbar_right_tv));
        Intent choose = next();
        assertEquals("3001", choose.getStringExtra("customerId"));
        ChooseRoomContractActivity chooser = open(choose);
        RecyclerView projects = chooser.findViewById(R.id.recycleview);
        // The current project's row is the one marked as chosen.
        assertEquals(View.VISIBLE, row(projects, 2, 0).findViewById(R.id.iv_is_choose).getVisibility());
        // Choosing the other row finishes the chooser at once, so no wait is needed.
        click(row(projects, 2, 1));
        assertTrue(chooser.isFinishing());

        // Returns the chooser's result code and intent to the list by hand. The list then reloads
        // with project 3002's two rows.
        shadowOf(contracts).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("天津市河西区友谊路18号6-1-302", text(row(list, 2, 0), R.id.textview2));
        assertEquals("￥138000", text(row(list, 2, 1), R.id.tv_money));
    }

    @Test
    public void aContractTappedBeforeTheAgreementOpensTheAgreement() throws Exception {
        // Without agreedVoluntary the user counts as not having agreed, so contract taps lead to
        // the agreement.
        server.store().find("users", "phone", "13800000001").remove("agreedVoluntary");
        QianyueListActivity contracts = open(new Intent(app, QianyueListActivity.class));
        // Row 3 is a contract row. Before agreeing, tapping it starts QianyueBookActivity on the
        // agreement page instead.
        click(row((RecyclerView) contracts.findViewById(R.id.recycleview), 6, 3));
        Intent book = next();
        assertEquals(QianyueBookActivity.class.getName(), book.getComponent().getClassName());
        assertTrue(book.getStringExtra("webviewUrl").endsWith("pages/agreement.html"));
    }

    @Test
    public void theMyTabsOnlineSigningConfirmsTheAgreementThenListsTheContracts() throws Exception {
        server.store().find("users", "phone", "13800000001").remove("agreedVoluntary");
        HomeActivity home = open(new Intent(app, HomeActivity.class));
        click(home.findViewById(R.id.rb4_home));
        // rb4_home switches to the tab holding to_online_sign. Without agreedVoluntary, that entry
        // opens the agreement first.
        click(home.findViewById(R.id.to_online_sign));

        QianyueBookActivity agreement = open(next());
        // The Robolectric shadow records the last URL handed to the WebView, which must be the
        // server's agreement page.
        String page = shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(page, page.startsWith(Api.URL_Y) && page.endsWith("pages/agreement.html"));
        // Confirming stores "Y" on the server, starts the list and finishes the agreement screen.
        click(agreement.findViewById(R.id.tv_confirm));
        assertEquals(QianyueListActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(agreement.isFinishing());
        assertEquals("Y", server.store().find("users", "phone", "13800000001").get("agreedVoluntary").getAsString());
    }
}
