package com.beltavia.client.ui;

import static com.beltavia.client.Screens.click;
import static com.beltavia.client.Screens.next;
import static com.beltavia.client.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.beltavia.client.R;
import com.beltavia.client.Screens;
import com.beltavia.client.TestServer;
import com.beltavia.client.ui.home.HomeActivity;
import com.beltavia.client.ui.home.activity.GuideActivity;
import com.beltavia.client.ui.home.activity.WebActivity;
import com.beltavia.client.ui.login.LoginActivity;
import com.beltavia.client.utils.SPUtils;
import com.beltavia.server.BeltaviaServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the splash ad, the first-run guide, and the decision between login and home.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private static BeltaviaServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void firstStartShowsTheAdThenTheGuideThenLogin() throws Exception {
        open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        Intent ad = next();
        assertEquals(WebActivity.class.getName(), ad.getComponent().getClassName());
        assertTrue(ad.getBooleanExtra("start_adv", false));
        assertEquals(server.store().all("splashes").get(0).get("title").getAsString(), ad.getStringExtra("title"));

        WebActivity web = open(ad);
        click(web.findViewById(R.id.topbar_left_iv));
        Intent guide = next();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        GuideActivity guideActivity = open(guide);
        View enter = guideActivity.findViewById(R.id.tv_enter_guide);
        assertEquals(View.GONE, enter.getVisibility());
        ((ViewPager) guideActivity.findViewById(R.id.vp_guide)).setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());
        click(enter);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertTrue((boolean) SPUtils.get(guideActivity, "guide_viewpager_tag", false, "guide_file"));
    }

    @Test
    public void withoutAnAdALoggedInUserGoesStraightHome() throws Exception {
        List<JsonObject> splashes = server.store().all("splashes");
        List<JsonObject> held = new ArrayList<>(splashes);
        splashes.clear();
        try {
            SPUtils.put(RuntimeEnvironment.getApplication(), "guide_viewpager_tag", true, "guide_file");
            SPUtils.put(RuntimeEnvironment.getApplication(), "is_login", true);
            open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
            assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
        } finally {
            splashes.addAll(held);
        }
    }
}
