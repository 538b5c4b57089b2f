/*
 * Drives SplashActivity through its three routes: the ad tapped and its web page, the ad left
 * until its timer runs out, and no ad at all. Each next screen is taken from the application's
 * queue of started activities through Screens.next, and the main looper is advanced by hand to
 * make the ad timer fire. Preference flags for the guide and for login choose between guide, login
 * and home. The server's splash list is emptied for a while to take the no-ad route. @After closes
 * every opened screen, so each test starts with none.
 */
package com.beltavia.client.ui;

import static com.beltavia.client.Screens.click;
import static com.beltavia.client.Screens.next;
import static com.beltavia.client.Screens.open;
import static com.beltavia.client.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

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
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the splash ad and its page, the first-run guide, and the decision between login and home.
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
    public void firstStartShowsTheAdWhoseTapOpensItsPageThenTheGuideThenLogin() throws Exception {
        // A fresh launch with no guide flag; the ad image arrives from the server asynchronously,
        // so the test waits until it is visible.
        SplashActivity splash = open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        final View image = splash.findViewById(R.id.iv_ad_splash);
        waitFor(() -> image.getVisibility() == View.VISIBLE);
        // Nothing may start while the ad shows: the launcher waits for a tap or its timer.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(image);
        Intent ad = next();
        assertEquals(WebActivity.class.getName(), ad.getComponent().getClassName());
        // start_adv is the flag set by the splash tap; leaving that page below opens the guide.
        assertTrue(ad.getBooleanExtra("start_adv", false));
        // The expected title is that of the first splash the store holds.
        assertEquals(server.store().all("splashes").get(0).get("title").getAsString(), ad.getStringExtra("title"));

        // a key typed into the page stays with it; one back press opens one screen
        WebActivity web = open(ad);
        // The page is taken as the first child of the container, and keys go straight to its
        // listener through press, because the test has no real focus.
        View page = ((ViewGroup) web.findViewById(R.id.ll_web)).getChildAt(0);
        // DEL returns false: the listener does not consume ordinary keys, and the page stays open.
        assertFalse(press(page, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertFalse(web.isFinishing());
        // Both halves of the back press are sent, and exactly one screen, the guide, may start
        // from them.
        press(page, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        press(page, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        Intent guide = next();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        // A second started activity here would mean the back press was acted on twice.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        GuideActivity guideActivity = open(guide);
        View enter = guideActivity.findViewById(R.id.tv_enter_guide);
        assertEquals(View.GONE, enter.getVisibility());
        ((ViewPager) guideActivity.findViewById(R.id.vp_guide)).setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());
        click(enter);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // Entering stores the guide flag in "guide_file", which later launches read to skip the
        // guide.
        assertTrue((boolean) SPUtils.get(guideActivity, "guide_viewpager_tag", false, "guide_file"));
    }

    @Test
    public void anAdLeftUntappedGoesOnAfterItsTime() throws Exception {
        SPUtils.put(RuntimeEnvironment.getApplication(), "guide_viewpager_tag", true, "guide_file");
        SplashActivity splash = open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        final View image = splash.findViewById(R.id.iv_ad_splash);
        waitFor(() -> image.getVisibility() == View.VISIBLE);
        // After 2 s of looper time nothing has started, while one more second starts login, so the
        // ad's delay lies between 2 and 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void withoutAnAdALoggedInUserGoesStraightHome() throws Exception {
        // Relies on all() handing back the store's live list: clearing it hides every splash from
        // the server, and the copy keeps them for the restore.
        List<JsonObject> splashes = server.store().all("splashes");
        List<JsonObject> held = new ArrayList<>(splashes);
        splashes.clear();
        try {
            SPUtils.put(RuntimeEnvironment.getApplication(), "guide_viewpager_tag", true, "guide_file");
            // With is_login true in the default preferences and no ad, the launcher goes home.
            SPUtils.put(RuntimeEnvironment.getApplication(), "is_login", true);
            open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
            assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
        } finally {
            // Restored in finally, so a failure still leaves the splashes for the other classes
            // that share the server.
            splashes.addAll(held);
        }
    }

    /** Hands a key to the page's key listener, as the page does when it has the focus. */
    private static boolean press(View page, int action, int code) {
        // Reads View's private listener holder, then the OnKeyListener the page set, and calls it
        // directly, so only the page's own key handling runs.
        Object listeners = ReflectionHelpers.getField(page, "mListenerInfo");
        View.OnKeyListener listener = ReflectionHelpers.getField(listeners, "mOnKeyListener");
        return listener.onKey(page, code, new KeyEvent(action, code));
    }
}
