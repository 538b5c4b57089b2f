/*
 * Helpers the my-home tab tests share to reach the tab as a logged-in user after a fresh start.
 * logIn skips the login screen: it posts the login form through the app's shared OkHttp client,
 * asserts success and then removes currentProjectId from the user's live record in the store.
 * openTab clears the fragment's static instance and replaces the SignleBean instance with a new
 * one, then opens HomeActivity and clicks the third tab. openProject chains both steps for the
 * seeded user with a project and returns once the dashboard shows server data.
 */
package com.beltavia.client.ui.myHome;

import static com.beltavia.client.Screens.click;
import static com.beltavia.client.Screens.open;
import static com.beltavia.client.Screens.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.beltavia.client.R;
import com.beltavia.client.TestServer;
import com.beltavia.client.constant.Api;
import com.beltavia.client.signlevalue.SignleBean;
import com.beltavia.client.ui.home.HomeActivity;
import com.beltavia.client.utils.okhttp.Httpok;
import com.beltavia.server.BeltaviaServer;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The my-home tab as a user reaches it: logged in, the main screen open, the tab chosen. Each
 * call starts as a fresh process would, without the tab's kept instance or the shared values.
 */
final class Dashboard {
    private Dashboard() {
    }

    static BeltaviaServer logIn(String phone, String password) throws Exception {
        BeltaviaServer server = TestServer.start();
        // The form posts the cellphone_no and password fields. A body that contains code 0 counts
        // as success, and anything else fails the assertion.
        Request login = new Request.Builder().url(Api.URL_Y + "api/login")
                .post(new FormBody.Builder().add("cellphone_no", phone).add("password", password).build())
                .build();
        // try-with-resources closes the response, which releases its connection.
        try (Response response = Httpok.getInstance().mOkHttpClient.newCall(login).execute()) {
            assertTrue(response.body().string().contains("\"code\":0"));
        }
        JsonObject user = server.store().userByPhone(phone);
        // The record is the store's live object, so removing currentProjectId here means the tab
        // starts with no chosen project for this user.
        user.remove("currentProjectId");
        return server;
    }

    static HomeActivity openTab() throws Exception {
        // Clearing the static sMyHomeFragment field makes the tab build a new fragment instead of
        // reusing one left by an earlier test.
        Field kept = MyHomeFragment.class.getDeclaredField("sMyHomeFragment");
        kept.setAccessible(true);
        kept.set(null, null);
        // The no-argument constructor is reached through reflection and made accessible, so a new
        // SignleBean can replace the shared one and drop values left by earlier tests.
        Constructor<SignleBean> fresh = SignleBean.class.getDeclaredConstructor();
        fresh.setAccessible(true);
        SignleBean.setInstance(fresh.newInstance());
        HomeActivity home = open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        click(home.findViewById(R.id.rb3_home));
        return home;
    }

    /** User 13800000001's dashboard, once the server's data is on it. */
    static HomeActivity openProject() throws Exception {
        logIn("13800000001", "123456");
        final HomeActivity home = openTab();
        // The null check comes first because the hetonghao view only exists once the dashboard
        // layout is shown; the foreman name confirms the server's data has been filled in.
        waitFor(() -> home.findViewById(R.id.hetonghao) != null && "孙工长".equals(text(home, R.id.gongchang_name)));
        return home;
    }

    /**
     * Casts without a null check, so a missing view or a view that is not a TextView throws.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
