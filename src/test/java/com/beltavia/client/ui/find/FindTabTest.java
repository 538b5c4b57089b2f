/*
 * Drives the Find tab of HomeActivity on a tall screen and compares its rows with the store's
 * discover articles. The full-list equality relies on every row being laid out at once. The
 * collect test logs in through the app's OkHttp client, opens a row whose collect state is "1",
 * and taps the mark icon in WebActivity. It then checks both the server's collections and the
 * names in MyCollectionActivity's list. Kept static fragments are dropped before a screen opens,
 * so it builds new ones that load from the server.
 */
package com.beltavia.client.ui.find;

import static com.beltavia.client.Screens.click;
import static com.beltavia.client.Screens.next;
import static com.beltavia.client.Screens.open;
import static com.beltavia.client.Screens.waitFor;
import static com.beltavia.client.ui.home.HomeScreens.clickRow;
import static com.beltavia.client.ui.home.HomeScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import com.beltavia.client.R;
import com.beltavia.client.Screens;
import com.beltavia.client.TestServer;
import com.beltavia.client.constant.Api;
import com.beltavia.client.data.home.HomeBannerListBean;
import com.beltavia.client.ui.find.adapter.FindAdapter;
import com.beltavia.client.ui.home.HomeActivity;
import com.beltavia.client.ui.home.HomeScreens;
import com.beltavia.client.ui.home.activity.WebActivity;
import com.beltavia.client.ui.home.fragment.HomeFragment;
import com.beltavia.client.ui.my.activity.MyCollectionActivity;
import com.beltavia.client.ui.my.fragment.FindCollectionFragment;
import com.beltavia.client.utils.okhttp.Httpok;
import com.beltavia.server.BeltaviaServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * The Find tab: the server's articles, and collecting one from its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class FindTabTest {
    private static BeltaviaServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    /** The main screen as a fresh process opens it, switched to the Find tab. */
    private static RecyclerView openFindTab() throws Exception {
        // Both fragments are kept in static fields; clearing them stops HomeActivity from reusing
        // an earlier test's fragment and its data.
        HomeScreens.forget(HomeFragment.class, "mHomeFragment");
        HomeScreens.forget(FindFragment.class, "sFindFragment");
        HomeActivity home = open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // rb2_home switches to the Find tab.
        click(home.findViewById(R.id.rb2_home));
        final RecyclerView list = (RecyclerView) home.findViewById(R.id.recyclerView_find);
        // The list fills only after the server answers, so the method returns a list that is ready
        // to read.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void theFindTabShowsTheServersArticles() throws Exception {
        RecyclerView list = openFindTab();
        List<String> held = new ArrayList<>();
        // Names in store order; texts() walks the TextViews in view order, so the equality needs
        // each row to show its name as its only text.
        for (JsonObject article : server.store().all("discover")) held.add(article.get("name").getAsString());
        assertEquals(held, texts(list));
    }

    @Test
    public void collectingAnArticleShowsItInTheCollectedList() throws Exception {
        // The session exists before the tab opens, so the list comes back with this user's collect
        // states.
        Httpok.getInstance().mOkHttpClient.newCall(new Request.Builder().url(Api.URL_Y + "api/login").post(new FormBody.Builder()
                .add("cellphone_no", "13800000001").add("password", "123456").build()).build()).execute().close();
        RecyclerView list = openFindTab();
        List<HomeBannerListBean> articles = ((FindAdapter) list.getAdapter()).getData();
        int row = 0;
        while (!"1".equals(articles.get(row).getCollectState())) row++;
        // childId 0 clicks the whole row, not a view inside it.
        clickRow(list, row, 0);
        Intent page = next();
        // The page's linkstatus carries the row's collect state.
        assertEquals("1", page.getStringExtra("linkstatus"));
        final String id = page.getStringExtra("findId");
        String name = articles.get(row).getName();

        WebActivity web = open(page);
        click(web.findViewById(R.id.mark_iv));
        // The collect request is asynchronous, so the wait polls the server's store until the item
        // appears.
        waitFor(() -> collected(id));
        assertTrue(collected(id));

        // the back key leaves the article
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());

        // Drops the collection fragment's kept instance, so the collection screen fetches a list
        // that now holds the article.
        HomeScreens.forget(FindCollectionFragment.class, "findFragment");
        MyCollectionActivity mine = open(new Intent(RuntimeEnvironment.getApplication(), MyCollectionActivity.class));
        final RecyclerView collectedList = (RecyclerView) mine.findViewById(R.id.recyclerView_find);
        waitFor(() -> texts(collectedList).contains(name));
        assertTrue(texts(collectedList).contains(name));
    }

    private static boolean collected(String id) {
        // Looks through the collections of userId "1", the account logged in above, for a discover
        // entry with this item id.
        for (JsonObject c : server.store().where("collections", "userId", "1"))
            if ("discover".equals(c.get("type").getAsString()) && id.equals(c.get("itemId").getAsString())) return true;
        return false;
    }
}
