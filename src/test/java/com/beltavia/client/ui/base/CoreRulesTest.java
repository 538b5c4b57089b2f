/*
 * Checks two behaviours the base classes give the screens. First, the top bar's back button
 * finishes every open screen of the same class and leaves the others. Second, logging out from
 * settings clears the login flag, so the launcher, with the guide already seen and no ad, opens
 * login. Screens are opened through Screens.open and all closed after each test. The shared
 * server's splash list is emptied only inside a try whose finally restores it.
 */
package com.beltavia.client.ui.base;

import static com.beltavia.client.Screens.click;
import static com.beltavia.client.Screens.next;
import static com.beltavia.client.Screens.open;
import static com.beltavia.client.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.beltavia.client.R;
import com.beltavia.client.Screens;
import com.beltavia.client.TestServer;
import com.beltavia.client.ui.SplashActivity;
import com.beltavia.client.ui.login.LoginActivity;
import com.beltavia.client.ui.login.UserAgreementActivity;
import com.beltavia.client.ui.my.activity.AboutWeActivity;
import com.beltavia.client.ui.my.activity.SettingActivity;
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
 * The rules of the base classes as the screens use them. (A failed returncode shown as the
 * server's message, and "未登录" back to login, are covered by MyHomeTabTest and LoginTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {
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
    public void backClosesEveryScreenOfItsClassAndNoOther() throws Exception {
        // Two AboutWe screens with a different screen between them show that the rule goes by
        // class, not by position in the stack.
        AboutWeActivity first = open(new Intent(app, AboutWeActivity.class));
        UserAgreementActivity agreement = open(new Intent(app, UserAgreementActivity.class));
        AboutWeActivity second = open(new Intent(app, AboutWeActivity.class));
        // The back tap on the top screen alone must finish both AboutWe instances.
        click(second.findViewById(R.id.topbar_left_iv));
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertFalse(agreement.isFinishing());
    }

    @Test
    public void afterLogoutTheLauncherSkipsTheGuideAndOpensLogin() throws Exception {
        // The guide is marked as seen, so the launcher's later choice depends only on the login
        // flag.
        SPUtils.put(app, "guide_viewpager_tag", true, "guide_file");
        LoginActivity login = open(new Intent(app, LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_mobile_login)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password_login)).setText("123456");
        click(login.findViewById(R.id.tv_login_login));
        // Takes the screen the login opened, so that start does not linger in the queue.
        next();
        final SettingActivity setting = open(new Intent(app, SettingActivity.class));
        click(setting.findViewById(R.id.tv_outlogin));
        // Logout finishes the settings screen asynchronously, so the flag is read only after that
        // has happened.
        waitFor(setting::isFinishing);
        assertFalse((boolean) SPUtils.get(app, "is_login", false));
        // Drains every start the logout queued, so next() below sees only the launcher's choice.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop the screens the logout opened
        }

        List<JsonObject> splashes = server.store().all("splashes");
        List<JsonObject> held = new ArrayList<>(splashes);
        // Emptying the store's live splash list takes the no-ad route; finally puts the splashes
        // back.
        splashes.clear();
        try {
            open(new Intent(app, SplashActivity.class));
            assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        } finally {
            splashes.addAll(held);
        }
    }
}
