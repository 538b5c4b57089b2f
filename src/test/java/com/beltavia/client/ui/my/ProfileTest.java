/*
 * Drives the profile screens of one seeded user in Robolectric against an in-process test server,
 * and checks both what the screens show and the user record the server stores. The server is
 * started once for the class. Before each test a deep copy of the user's record is kept. After
 * each test four fields are copied back from that copy and every screen is closed, so either test
 * can run first. Edits are made by typing and clicking, then waiting for a toast or for the stored
 * record to change, because the requests finish asynchronously.
 */
package com.beltavia.client.ui.my;

import static com.beltavia.client.Screens.click;
import static com.beltavia.client.Screens.waitFor;
import static com.beltavia.client.ui.my.MyTab.tapAndOpen;
import static com.beltavia.client.ui.my.MyTab.text;
import static com.beltavia.client.ui.my.MyTab.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.NumberPicker;

import com.beltavia.client.R;
import com.beltavia.client.Screens;
import com.beltavia.client.TestServer;
import com.beltavia.client.ui.home.HomeActivity;
import com.beltavia.client.ui.my.activity.ChangeSexActivity;
import com.beltavia.client.ui.my.activity.RevisePasswordActivity;
import com.beltavia.client.ui.my.activity.UpdateNameActivity;
import com.beltavia.client.ui.my.activity.UserInfoActivity;
import com.beltavia.server.BeltaviaServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The profile screen of the "my" tab: name, sex and birthday, and the password change. The user
 * without a project is used, and its record is put back afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Phone number that picks out the one user record both tests edit and the teardown resets.
     */
    private static final String PHONE = "13800000003";
    private static BeltaviaServer server;
    /**
     * Copy of the user's record taken before each test. It has to be a copy: user() returns the
     * store's live object, which the screens' requests change.
     */
    private JsonObject saved;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Before
    public void keep() {
        saved = server.store().userByPhone(PHONE).deepCopy();
    }

    @After
    public void restore() {
        JsonObject user = server.store().userByPhone(PHONE);
        // Only these four keys are put back, so any other field a test changes stays changed. If a
        // key was missing from the saved copy, get returns null and Gson's add stores JsonNull for
        // it instead of removing it.
        for (String key : new String[]{"name", "sex", "birthday", "password"}) user.add(key, saved.get(key));
        // Closing every screen here means no activity from this test stays open into the next.
        Screens.closeAll();
    }

    @Test
    public void nameSexAndBirthdayAreStoredAndShownAgainAndALongNameIsRefused() throws Exception {
        // Logs in with the seeded password, which the password test also expects to find stored
        // before its change.
        HomeActivity home = MyTab.logInAndOpen(PHONE, "888888");
        UserInfoActivity info = tapAndOpen(home.findViewById(R.id.iv_head_myfragment));

        UpdateNameActivity name = tapAndOpen(info.findViewById(R.id.name_ll));
        // Seven characters, one more than the screen accepts. The save is refused with a toast,
        // the screen stays open and the stored name keeps its saved value.
        type(name, R.id.new_name, "一二三四五六七");
        click(name.findViewById(R.id.topbar_right_tv));
        MyTab.settle();
        assertTrue(ShadowToast.showedToast("昵称请不要超过6个字"));
        assertFalse(name.isFinishing());
        assertEquals(saved.get("name"), user().get("name"));
        type(name, R.id.new_name, "小张");
        click(name.findViewById(R.id.topbar_right_tv));
        // Robolectric does not pass a finished activity's result back on its own, so returnTo
        // delivers it before the info screen's name is checked.
        returnTo(info, name);
        assertEquals("小张", text(info, R.id.user_info_name));

        ChangeSexActivity sex = tapAndOpen(info.findViewById(R.id.sex_ll));
        click(sex.findViewById(R.id.nv));
        click(sex.findViewById(R.id.tv_change_btn));
        returnTo(info, sex);
        assertEquals("女士", text(info, R.id.user_info_sex));

        click(info.findViewById(R.id.birthday_ll));
        // The birthday row opens a dialog with year, month and day pickers rather than a new
        // screen, so it is taken from ShadowDialog.
        Dialog dates = ShadowDialog.getLatestDialog();
        ((NumberPicker) dates.findViewById(R.id.date_choose_year)).setValue(1990);
        ((NumberPicker) dates.findViewById(R.id.date_choose_month)).setValue(6);
        ((NumberPicker) dates.findViewById(R.id.date_choose_day)).setValue(15);
        ShadowToast.reset(); // the name and sex changes showed 修改成功 too
        click(dates.findViewById(R.id.date_choose_confirm));
        // Waits for both the toast and the stored value. Year 1990, month 6 and day 15 are stored
        // zero-padded as 1990-06-15.
        waitFor(() -> ShadowToast.showedToast("修改成功") && "1990-06-15".equals(user().get("birthday").getAsString()));

        assertEquals("小张", user().get("name").getAsString());
        assertEquals("女士", user().get("sex").getAsString());
        // Finishing this info screen and opening a fresh one checks that a new screen shows all
        // three stored values, not just the edited one.
        info.finish();
        UserInfoActivity again = tapAndOpen(home.findViewById(R.id.iv_head_myfragment));
        assertEquals("小张", text(again, R.id.user_info_name));
        assertEquals("女士", text(again, R.id.user_info_sex));
        assertEquals("1990-06-15", text(again, R.id.user_info_birthing));
    }

    @Test
    public void thePasswordChangesOnlyWithTheRightOldOne() throws Exception {
        HomeActivity home = MyTab.logInAndOpen(PHONE, "888888");
        UserInfoActivity info = tapAndOpen(home.findViewById(R.id.iv_head_myfragment));
        RevisePasswordActivity revise = tapAndOpen(info.findViewById(R.id.xgmm_ll));
        // A wrong old password with two matching new ones: the server refuses, the failure toast
        // shows and the stored password stays the seeded one.
        type(revise, R.id.et_old_revise, "000000");
        type(revise, R.id.et_new_revise, "654321");
        type(revise, R.id.et_next_new_revise, "654321");
        click(revise.findViewById(R.id.tv_save_revise));
        waitFor(() -> ShadowToast.showedToast("修改失败"));
        assertTrue(ShadowToast.showedToast("修改失败"));
        assertEquals("888888", user().get("password").getAsString());

        // Only the old password is retyped. The two new-password fields still hold 654321 from
        // above, so this save succeeds and the screen closes.
        type(revise, R.id.et_old_revise, "888888");
        click(revise.findViewById(R.id.tv_save_revise));
        waitFor(revise::isFinishing);
        assertTrue(ShadowToast.showedToast("修改成功"));
        assertEquals("654321", user().get("password").getAsString());
    }

    /**
     * Looks the user up on every call, so assertions see the store's current record and not the
     * copy kept before the test.
     */
    private static JsonObject user() {
        return server.store().userByPhone(PHONE);
    }

    /** Waits for the screen to close with its result and hands the result back, as the system does. */
    private static void returnTo(Activity caller, final Activity screen) throws Exception {
        // First waits for the screen to finish. Then the caller's shadow receives the screen's
        // starting intent, result code and result data, as onActivityResult would. Screens.idle
        // then runs before the caller's views are read.
        waitFor(screen::isFinishing);
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Screens.idle();
    }
}
