package com.beltavia.client.ui.my;

import static com.beltavia.client.Screens.click;
import static com.beltavia.client.Screens.next;
import static com.beltavia.client.Screens.open;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beltavia.client.R;
import com.beltavia.client.Screens;
import com.beltavia.client.ui.home.HomeActivity;
import com.beltavia.client.ui.login.LoginActivity;
import com.beltavia.server.BeltaviaServer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The "my" tab as a user reaches it: logged in on the login screen, the main screen open, the
 * tab chosen. The tab's kept instance is dropped first, as in a fresh process.
 */
final class MyTab {
    private MyTab() {
    }

    static HomeActivity logInAndOpen(String phone, String password) throws Exception {
        LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.et_mobile_login, phone);
        type(login, R.id.et_password_login, password);
        click(login.findViewById(R.id.tv_login_login));
        Intent home = next();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // sMyHomeFragment is static, which is why set(null, null) works. Clearing it makes the tab
        // build its fragment again.
        Field kept = MyFragment.class.getDeclaredField("sMyHomeFragment");
        kept.setAccessible(true);
        kept.set(null, null);
        HomeActivity activity = open(home);
        // rb4_home is the fourth tab, "我的".
        click(activity.findViewById(R.id.rb4_home));
        return activity;
    }

    /** Taps a view and opens the screen the tap starts. */
    static <T extends Activity> T tapAndOpen(View view) throws Exception {
        click(view);
        return open(next());
    }

    /** Gives a request the screen might wrongly send the time to arrive. */
    static void settle() throws InterruptedException {
        Thread.sleep(300);
        Screens.idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays a list out at a phone's size, so that its rows exist. */
    static void layOut(RecyclerView list) {
        // Without a measure and layout, a RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition returns null. 1080 by 1920 pixels fits the rows these
        // tests tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Taps the row at this position of a list. */
    static void tapRow(RecyclerView list, int position) {
        layOut(list);
        // The position must be among the rows that fit in 1920 pixels, or the holder is null and
        // this throws.
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The items of a list's adapter. */
    static List<?> data(RecyclerView list) {
        // Runs pending main-looper work first, so the data from an answer that has already arrived
        // is in place.
        Screens.idle();
        // A list with no adapter yet counts as empty, which lets waitFor keep polling.
        return list.getAdapter() == null ? new ArrayList<>() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The paid orders the server holds for a project, and their sum. */
    static List<JsonObject> paidOrders(BeltaviaServer server, String projectId) {
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject o : server.store().where("orders", "projectId", projectId)) {
            // Only orders with state "paid" count. Orders in any other state are left out of both
            // the list and the sum.
            if ("paid".equals(o.get("state").getAsString())) paid.add(o);
        }
        return paid;
    }

    static double paid(BeltaviaServer server, String projectId) {
        double sum = 0;
        // Adds the amounts as doubles. For example, 30000 and 12000.5 give 42000.5, which the
        // tests format as ￥42000.50.
        for (JsonObject o : paidOrders(server, projectId)) sum += o.get("amount").getAsDouble();
        return sum;
    }
}
