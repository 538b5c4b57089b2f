/*
 * Opens HomeActivity on the home tab against the shared server and checks what it shows. Banner
 * titles are read from the indicator's private page list, the package count from the head list,
 * and other strings from texts collected over the whole window. Two tiles must start their
 * screens. Picking Tianjin in CityScreeningActivity, with its result handed back by hand, must
 * reload the banners and packages for that city. The expected strings are the server's data for
 * the initial city and for Tianjin.
 */
package com.beltavia.client.ui.home;

import static com.beltavia.client.Screens.click;
import static com.beltavia.client.Screens.next;
import static com.beltavia.client.Screens.open;
import static com.beltavia.client.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.beltavia.client.ui.home.HomeScreens.texts;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.beltavia.client.R;
import com.beltavia.client.Screens;
import com.beltavia.client.TestServer;
import com.beltavia.client.indicator.InfiniteIndicator;
import com.beltavia.client.indicator.page.Page;
import com.beltavia.client.ui.home.activity.CityScreeningActivity;
import com.beltavia.client.ui.home.activity.ExperienceStoreActivity;
import com.beltavia.client.ui.home.activity.FreeSubmitActivity;
import com.beltavia.client.ui.home.fragment.HomeFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home tab: the server's banners and packages of the city, the tiles, the city picker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class HomeTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is not kept here; the URL check below calls start() again, which returns the
        // same instance.
        TestServer.start();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    /** The main screen as a fresh process opens it, on the home tab. */
    static HomeActivity openHome() throws Exception {
        // The home fragment is kept in a static field, so it is dropped to make each test's screen
        // build and load anew.
        HomeScreens.forget(HomeFragment.class, "mHomeFragment");
        return open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    @Test
    public void theHomeTabShowsTheServersBannersAndPackagesOfTheCity() throws Exception {
        final HomeActivity home = openHome();
        // Banners, head items and packages all arrive from the server asynchronously, so the wait
        // covers each of them.
        waitFor(() -> bannerPages(home).size() > 0 && texts(home).contains("有孩家庭") && texts(home).contains("望京 108㎡ 现代简约"));

        // banners() returns List.toString(), so the titles' order is checked too.
        assertEquals("[春季焕新季, 北京体验店开业]", banners(home));
        // Two head items for the initial city, against one for Tianjin below.
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.home_head_rv)).getAdapter().getItemCount());
        assertTrue(texts(home).containsAll(Arrays.asList("INNO 3.0", "二人世界", "1299", "河西 76㎡ 北欧风", "望京花园", "小户型收纳")));

        Page first = bannerPages(home).get(0);
        // Calls the first page's own click listener at position 0, standing in for a tap on the
        // banner.
        first.onPageClickListener.onPageClick(0, first);
        Intent web = next();
        assertEquals("春季焕新季", web.getStringExtra("title"));
        // The expected URL joins the server's base URL with the page path and the banner's id,
        // here id=1.
        assertEquals(TestServer.start().url() + "pages/discover.html?id=1", web.getStringExtra("url"));
    }

    @Test
    public void aTileOpensItsScreen() throws Exception {
        HomeActivity home = openHome();
        click(home.findViewById(R.id.ll_mfbj_home));
        Intent quote = next();
        assertEquals(FreeSubmitActivity.class.getName(), quote.getComponent().getClassName());
        // The free-quote tile's intent carries its referer.
        assertEquals("App免费报价", quote.getStringExtra("referer"));

        click(home.findViewById(R.id.ll_tyd_home));
        assertEquals(ExperienceStoreActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void pickingTianjinShowsTheBannersAndPackagesOfTianjin() throws Exception {
        final HomeActivity home = openHome();
        waitFor(() -> texts(home).contains("有孩家庭"));
        click(home.findViewById(R.id.tv_selectCity_home));
        Intent pick = next();

        CityScreeningActivity city = open(pick);
        click(city.findViewById(R.id.bt_city_tianjin));
        // Robolectric does not deliver results by itself, so the picker's result code and intent
        // go to the home screen by hand, together with the original request.
        shadowOf(home).receiveResult(pick, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        // The reload is asynchronous, so the wait covers both a Tianjin banner and a Tianjin
        // package.
        waitFor(() -> banners(home).contains("天津老房翻新") && texts(home).contains("INNO mini"));

        assertTrue(texts(home).containsAll(Arrays.asList("天津市", "精工质保")));
        // The first banner stays the same, and only the second changes with the city.
        assertEquals("[春季焕新季, 天津老房翻新]", banners(home));
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.home_head_rv)).getAdapter().getItemCount());
    }

    /** The banner's pages, which the indicator keeps to itself. */
    @SuppressWarnings("unchecked")
    static List<Page> bannerPages(HomeActivity home) throws Exception {
        // The indicator keeps its pages in a private field, so reflection reads the same list it
        // shows.
        Field pages = InfiniteIndicator.class.getDeclaredField("pages");
        pages.setAccessible(true);
        return (List<Page>) pages.get(home.findViewById(R.id.infinite_home));
    }

    static String banners(HomeActivity home) throws Exception {
        List<String> titles = new ArrayList<>();
        // Titles in the indicator's own page order.
        for (Page page : bannerPages(home)) titles.add(page.title);
        return titles.toString();
    }
}
