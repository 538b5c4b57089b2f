/*
 * Logs in, registers, resets a password and answers the questionnaire through the real screens,
 * against a test server started once for the class. It checks both the screens each step starts
 * and the state the server stores. Seeded users are read and changed through server.store(), so a
 * test that changes a user restores those fields in finally and later tests do not depend on
 * order. Helpers type into fields, tap the login button and build Callable conditions for waitFor,
 * which polls until a toast appears or a screen finishes.
 */
package com.beltavia.client.ui.login;

import static com.beltavia.client.Screens.click;
import static com.beltavia.client.Screens.next;
import static com.beltavia.client.Screens.open;
import static com.beltavia.client.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.beltavia.client.R;
import com.beltavia.client.Screens;
import com.beltavia.client.TestServer;
import com.beltavia.client.ui.find.FindFragment;
import com.beltavia.client.ui.home.HomeActivity;
import com.beltavia.client.ui.home.activity.QAActivity;
import com.beltavia.client.ui.home.fragment.HomeFragment;
import com.beltavia.client.ui.my.MyFragment;
import com.beltavia.client.ui.my.activity.RevisePasswordActivity;
import com.beltavia.client.ui.myHome.MyHomeFragment;
import com.beltavia.client.utils.SPUtils;
import com.beltavia.server.BeltaviaServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Login, registration with the SMS code, password reset, the first-login questionnaire and the
 * way back to login when the session has expired.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Static so that the tests can read the SMS codes and users the server stores.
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
    public void aRegisteredUserLandsOnTheMainScreenWithItsFourTabs() throws Exception {
        // The first seeded user with the right password; logging in starts the main screen and
        // finishes the login screen.
        LoginActivity login = logIn("13800000001", "123456");
        Intent home = next();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The login flag is kept in SPUtils, so it is checked there and not in the intent.
        assertTrue((boolean) SPUtils.get(app, "is_login", false));
        assertTrue(login.isFinishing());

        HomeActivity activity = open(home);
        String[] tabs = {"首页", "发现", "我的家", "我的"};
        Class<?>[] pages = {HomeFragment.class, FindFragment.class, MyHomeFragment.class, MyFragment.class};
        ViewPager pager = activity.findViewById(R.id.vg_home);
        assertEquals(4, HomeActivity.mRadioGroup.getChildCount());
        // Tabs and pages are matched by index: tapping tab i must move the pager to page i, and
        // the adapter's item i must be that page's fragment type.
        for (int i = 0; i < 4; i++) {
            RadioButton tab = (RadioButton) HomeActivity.mRadioGroup.getChildAt(i);
            assertEquals(tabs[i], tab.getText().toString());
            click(tab);
            assertEquals(i, pager.getCurrentItem());
            assertTrue(pages[i].isInstance(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i)));
        }
        // Changing the page in code must also check the matching radio button, here the second one
        // for page 1.
        activity.setCurrentPage(1, false);
        assertTrue(((RadioButton) activity.findViewById(R.id.rb2_home)).isChecked());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() throws Exception {
        LoginActivity login = logIn("13800000001", "654321");
        // The message comes from the server, so the test waits for the toast before asserting it.
        waitFor(toastIs("密码错误"));
        assertTrue(ShadowToast.showedToast("密码错误"));
        // No started activity and an unfinished login screen show the user stays on the login
        // screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registrationWithTheSmsCodeLogsTheNewUserIn() throws Exception {
        LoginActivity login = open(new Intent(app, LoginActivity.class));
        click(login.findViewById(R.id.tv_fast_register_login));
        // The register intent is kept so the result can later be delivered to the login screen as
        // the reply to this request.
        Intent request = next();
        RegisterActivity register = open(request);
        String phone = "13912340007";
        type(register, R.id.et_mobile_register, phone);
        click(register.findViewById(R.id.tv_verification_code_register));
        waitFor(toastIs("发送成功"));
        // The code typed is the one the server recorded for this phone, read straight from its
        // store.
        type(register, R.id.et_msg_register, server.store().lastSmsCode(phone));
        type(register, R.id.et_password_register, "pass1234");
        click(register.findViewById(R.id.tv_next_register));
        waitFor(finishing(register));
        assertTrue(ShadowToast.showedToast("注册成功"));
        // The server must hold the password that was typed on the screen.
        assertEquals("pass1234", server.store().userByPhone(phone).get("password").getAsString());

        // The login screen gets the new account back and logs in with it.
        shadowOf(login).receiveResult(request, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        // Receiving the result makes the login screen log in with the new account, which starts
        // the questionnaire and then the main screen, in that order.
        assertEquals(QAActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(phone, SPUtils.get(app, "mobile", ""));
    }

    @Test
    public void registrationWithAnEmptyPhoneSendsNothing() throws Exception {
        // Opened directly by intent with the tag extra set to 1, not from the login screen.
        RegisterActivity register = open(new Intent(app, RegisterActivity.class).putExtra("tag", 1));
        type(register, R.id.et_msg_register, "123456");
        type(register, R.id.et_password_register, "pass1234");
        // The user count is taken before the taps, so an unchanged count afterwards shows nobody
        // was registered.
        int users = server.store().all("users").size();
        click(register.findViewById(R.id.tv_verification_code_register));
        click(register.findViewById(R.id.tv_next_register));
        // Nothing can be awaited when nothing should happen, so the test sleeps briefly and lets
        // queued work run to give any wrongly sent request time to land.
        Thread.sleep(300);
        Screens.idle();
        // An enabled code button, no toast, an unfinished screen and an unchanged user count
        // together show that neither tap sent anything.
        assertTrue(register.findViewById(R.id.tv_verification_code_register).isEnabled());
        assertNull(ShadowToast.getLatestToast());
        assertFalse(register.isFinishing());
        assertEquals(users, server.store().all("users").size());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
        String phone = "13800000003";
        // This is the server's own stored object, so the reset shows on it directly and can be
        // undone on it.
        JsonObject user = server.store().userByPhone(phone);
        try {
            LoginActivity login = open(new Intent(app, LoginActivity.class));
            click(login.findViewById(R.id.tv_forget_password_login));
            // The forgot-password link starts the same RegisterActivity that registration uses.
            RegisterActivity reset = open(next());
            type(reset, R.id.et_mobile_register, phone);
            click(reset.findViewById(R.id.tv_verification_code_register));
            waitFor(toastIs("发送成功"));
            type(reset, R.id.et_msg_register, server.store().lastSmsCode(phone));
            type(reset, R.id.et_password_register, "654321");
            click(reset.findViewById(R.id.tv_next_register));
            waitFor(finishing(reset));
            assertTrue(ShadowToast.showedToast("密码修改成功"));
            assertEquals("654321", user.get("password").getAsString());
        } finally {
            // Runs even when an assertion fails, putting a fixed password back on the seeded user
            // so that later tests do not see the reset one.
            user.addProperty("password", "888888");
        }
    }

    @Test
    public void theQuestionnaireFollowsAFirstLogin() throws Exception {
        JsonObject user = server.store().userByPhone("13800000002");
        try {
            QAActivity qa = openQuestionnaire();
            ListView rows = qa.findViewById(R.id.lv_qa);
            // Each tap on the first answer adds one question row: 1 row before the first tap, 4
            // before the fourth. After the fourth tap the screen is expected to finish.
            for (int i = 1; i <= 4; i++) {
                assertEquals(i, rows.getAdapter().getCount());
                click(qa.findViewById(R.id.tv1_qa));
            }
            waitFor(finishing(qa));
            // The answers reach the server, which marks the user as questioned and stores the
            // first answer under its question text.
            assertEquals("Y", user.get("isQuestion").getAsString());
            assertEquals("新房", user.getAsJsonObject("fitment").get("您的房子是？").getAsString());
            assertEquals("Y", SPUtils.get(app, "is_question", ""));
        } finally {
            // Sets the user back to unanswered with no stored answers, so that openQuestionnaire
            // again leads through the questionnaire later.
            user.addProperty("isQuestion", "N");
            user.remove("fitment");
        }
    }

    @Test
    public void anExpiredSessionReturnsToLoginWithTheStoredLoginCleared() throws Exception {
        // Retrofit requests (RxSubscriber, "未登录").
        QAActivity qa = openQuestionnaire();
        // Closing the stored token's session on the server makes the next request from this screen
        // fail as not logged in.
        server.store().closeSession((String) SPUtils.get(app, "token", ""));
        // Four answer taps reach the request sent after the last question.
        for (int i = 0; i < 4; i++) {
            click(qa.findViewById(R.id.tv1_qa));
        }
        assertBackAtLogin();

        // Raw requests (BaseHttpActivity, meta.code 100000).
        RevisePasswordActivity revise = loggedInThen(RevisePasswordActivity.class);
        // loggedInThen logged in again and stored a new token, so it is that new session that is
        // closed here.
        server.store().closeSession((String) SPUtils.get(app, "token", ""));
        type(revise, R.id.et_old_revise, "abc12345");
        type(revise, R.id.et_new_revise, "abc54321");
        type(revise, R.id.et_next_new_revise, "abc54321");
        click(revise.findViewById(R.id.tv_save_revise));
        assertBackAtLogin();
    }

    /**
     * Both kinds of request must end the same way: a login intent with FLAG_ACTIVITY_CLEAR_TOP and
     * the stored login flag cleared.
     */
    private void assertBackAtLogin() throws Exception {
        Intent back = next();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertFalse((boolean) SPUtils.get(app, "is_login", false));
    }

    /** Logs in as the user who has not answered the questionnaire and opens it. */
    private QAActivity openQuestionnaire() throws Exception {
        // Login starts two screens here, the questionnaire first and the main screen second. Both
        // intents are consumed so that later next() calls see only what the questionnaire starts.
        logIn("13800000002", "abc12345");
        Intent qa = next();
        assertEquals(QAActivity.class.getName(), qa.getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
        return open(qa);
    }

    /** Logs in as the first seeded user and opens a screen. */
    private <T extends Activity> T loggedInThen(Class<T> screen) throws Exception {
        logIn("13800000001", "123456");
        // Discards the main-screen intent, so the next intent read comes from the screen opened
        // here.
        next();
        return open(new Intent(app, screen));
    }

    /**
     * Only taps login; the caller reads the started screen with next(), or checks that none
     * started.
     */
    private LoginActivity logIn(String phone, String password) throws Exception {
        LoginActivity login = open(new Intent(app, LoginActivity.class));
        type(login, R.id.et_mobile_login, phone);
        type(login, R.id.et_password_login, password);
        click(login.findViewById(R.id.tv_login_login));
        return login;
    }

    private static void type(Activity activity, int id, String text) {
        // Fails at once on a null text instead of typing it into the field.
        assertNotNull(text);
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Polled by waitFor; showedToast matches any toast shown so far with this text, not only the
     * latest one.
     */
    private static Callable<Boolean> toastIs(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        };
    }

    /**
     * Polled by waitFor until the screen finishes, which is how the tests see that a submission
     * succeeded.
     */
    private static Callable<Boolean> finishing(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }
}
