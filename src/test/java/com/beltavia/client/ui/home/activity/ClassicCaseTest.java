/*
 * Opens the classic-case list, taps its first row and checks that the detail screen it starts
 * carries the row's sort. It then opens that detail screen and waits until the server's text for
 * the sort and its block titles are shown. A test server is started once for the class, and each
 * test closes its screens afterwards.
 */
package com.beltavia.client.ui.home.activity;

import static com.beltavia.client.Screens.next;
import static com.beltavia.client.Screens.open;
import static com.beltavia.client.Screens.waitFor;
import static com.beltavia.client.ui.home.HomeScreens.clickRow;
import static com.beltavia.client.ui.home.HomeScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.beltavia.client.R;
import com.beltavia.client.Screens;
import com.beltavia.client.TestServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The classic cases, and a case's detail from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ClassicCaseTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test, because the detail page's texts come from this server.
        TestServer.start();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void aClassicCaseShowsTheServersBlocksOfItsSort() throws Exception {
        ClassicCaseActivity cases = open(new Intent(RuntimeEnvironment.getApplication(), ClassicCaseActivity.class));
        clickRow((RecyclerView) cases.findViewById(R.id.recyclerView_classicCase), 0, 0);
        Intent detail = next();
        assertEquals("三口之家", detail.getStringExtra("sort"));

        final HomeDetailsActivity page = open(detail);
        // The detail text arrives asynchronously, so the test polls for it before asserting on the
        // whole page.
        waitFor(() -> texts(page).contains("为有孩家庭设计的安全、好收纳的家。"));
        // The page's full text list is the failure message, so a missing block shows what was
        // displayed instead.
        assertTrue(texts(page).toString(), texts(page).containsAll(Arrays.asList("三口之家", "为有孩家庭设计的安全、好收纳的家。", "儿童房", "客厅")));
    }
}
