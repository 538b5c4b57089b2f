/*
 * Drives the repair, feedback and complaint screens under Robolectric against a server started
 * once for the class. Before each test it logs in through the OkHttp client the app itself uses,
 * so the app's later requests share whatever that client keeps from the login. Writing follows the
 * app's own path: the list starts the form for a result, the picker's answer is fed to the form by
 * hand, and on submit the form's result code is delivered to the list, which is then polled until
 * it reloads. Assertions check both the screens and the server's stored complaint records, whose
 * type field separates the three kinds.
 */
package com.beltavia.client.ui.myHome;

import static com.beltavia.client.Screens.click;
import static com.beltavia.client.Screens.next;
import static com.beltavia.client.Screens.open;
import static com.beltavia.client.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.beltavia.client.R;
import com.beltavia.client.Screens;
import com.beltavia.client.TestServer;
import com.beltavia.client.constant.Api;
import com.beltavia.client.data.myhome.ComplainListBean;
import com.beltavia.client.ui.myHome.activity.ComplaintActivity;
import com.beltavia.client.ui.myHome.activity.ComplaintDetailsActivity;
import com.beltavia.client.ui.myHome.activity.ComplaintRecordActivity;
import com.beltavia.client.ui.myHome.activity.FeedBookAndComplaintListActivity;
import com.beltavia.client.ui.myHome.activity.FeedbookAndComplaintActivity;
import com.beltavia.client.ui.myHome.fragment.ComplaintFragment;
import com.beltavia.client.ui.myHome.fragment.FeedBackFragment;
import com.beltavia.client.utils.okhttp.Httpok;
import com.beltavia.server.BeltaviaServer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Repair, feedback and complaint records: writing one with a photo, the list per type, details.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    /**
     * Shared by every test in the class and set once in startServer, so stored complaints
     * accumulate across tests.
     */
    private static BeltaviaServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /** Logs user 13800000001 in, as the login screen does before the tab is reached. */
    static void logIn() throws Exception {
        Request login = new Request.Builder().url(Api.URL_Y + "api/login")
                .post(new FormBody.Builder().add("cellphone_no", "13800000001").add("password", "123456").build())
                .build();
        // try-with-resources closes the response. The test fails before any screen opens unless
        // the body contains code 0.
        try (Response response = Httpok.getInstance().mOkHttpClient.newCall(login).execute()) {
            assertTrue(response.body().string().contains("\"code\":0"));
        }
    }

    @Before
    public void login() throws Exception {
        logIn();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void aRepairWrittenWithAPhotoShowsInTheListAndItsDetails() throws Exception {
        // as the dashboard's repair entry starts it
        final ComplaintRecordActivity records = open(new Intent(app, ComplaintRecordActivity.class)
                .putExtra("type", "2").putExtra("projectId", "1001"));
        final RecyclerView list = records.findViewById(R.id.recycler_complaint_record);
        click(records.findViewById(R.id.topbar_right_tv));
        // The list starts the form for a result. Keeping this IntentForResult lets the test return
        // the form's result to the list later, since Robolectric does not pass results between
        // activities by itself.
        ShadowActivity.IntentForResult write = shadowOf(records).getNextStartedActivityForResult();
        ComplaintActivity form = open(write.intent);

        // Child 0 of the form's image grid starts the picker for a result. No picker runs here, so
        // the next step answers it by hand with one item under the picker library's result code
        // and extra.
        click(((RecyclerView) form.findViewById(R.id.recycler_complaint)).getChildAt(0));
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(photo());
        shadowOf(form).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        // nanoTime makes the text unique, so the list check matches this run's entry and not one
        // stored earlier.
        String text = "阳台推拉门关不严 " + System.nanoTime();
        ((EditText) form.findViewById(R.id.et_complaint)).setText(text);
        click(form.findViewById(R.id.tv_confirm));
        waitFor(form::isFinishing);
        assertTrue(form.isFinishing());
        assertTrue(ShadowToast.showedToast("提交成功"));

        // Hands the form's result code to the list, which reloads on it. The wait then requires
        // the new text to be the first row.
        shadowOf(records).receiveResult(write.intent, shadowOf(form).getResultCode(), null);
        waitFor(() -> !adapter(list).getData().isEmpty() && text.equals(first(list).getContent()));
        assertEquals("待处理", first(list).getState());
        // The record is looked up by the id the list shows. Type "2" is the one the list was
        // opened with.
        JsonObject stored = server.store().find("complaints", "id", first(list).getId());
        assertEquals("2", stored.get("type").getAsString());
        // The uploaded photo is stored as a path under upload/. The detail screen's image list
        // must hold exactly that stored string.
        assertTrue(stored.get("filePath").getAsString().startsWith("upload/"));

        click(list.getChildAt(0));
        final ComplaintDetailsActivity details = open(next());
        final RecyclerView photos = details.findViewById(R.id.recycler_img_complaint_details);
        // Details load asynchronously; one image is expected because exactly one photo was picked.
        waitFor(() -> photos.getAdapter().getItemCount() == 1);
        assertEquals(text, ((TextView) details.findViewById(R.id.tv_question_complaint_details)).getText().toString());
        assertEquals(stored.get("filePath").getAsString(), ((BaseQuickAdapter<?, ?>) photos.getAdapter()).getData().get(0));
        assertEquals("等待处理...", ((TextView) details.findViewById(R.id.tv_result_complaint_details)).getText().toString());
    }

    @Test
    public void anEmptyRepairIsRefusedByTheForm() throws Exception {
        // Counted before submitting, so an unchanged count afterwards shows nothing new was
        // stored.
        int before = server.store().all("complaints").size();
        ComplaintActivity form = open(new Intent(app, ComplaintActivity.class).putExtra("type", "2"));
        ((EditText) form.findViewById(R.id.et_complaint)).setText("\uD83D\uDE00");
        click(form.findViewById(R.id.tv_confirm));
        // The sleep and idle give any request time to reach the server, so an unchanged count
        // means nothing was stored rather than not yet stored.
        Thread.sleep(300);
        Screens.idle();
        assertTrue(ShadowToast.showedToast("请输入报修内容"));
        assertFalse(form.isFinishing());
        assertEquals(before, server.store().all("complaints").size());
    }

    @Test
    public void aFeedbackAndAComplaintShowUnderTheirOwnTypesOnly() throws Exception {
        // as the dashboard's question entry starts it
        FeedBookAndComplaintListActivity host = open(new Intent(app, FeedBookAndComplaintListActivity.class)
                .putExtra("type", "1").putExtra("projectId", "1001"));
        // Both pages use a list with the same id, so each is found through its own fragment rather
        // than through the activity.
        final RecyclerView feedback = pageList(host, FeedBackFragment.class);
        final RecyclerView complaints = pageList(host, ComplaintFragment.class);
        // Both pages must have loaded once before writing, otherwise a later non-empty list could
        // come from the first load alone.
        waitFor(() -> !adapter(feedback).getData().isEmpty() && !adapter(complaints).getData().isEmpty());

        // The expected types show the mapping: rb_suggestions writes type "1", listed under
        // FeedBackFragment, and rb_feedbook writes type "3", listed under ComplaintFragment.
        String suggestion = write(host, R.id.rb_suggestions, "希望增加夜间客服 " + System.nanoTime());
        String complaint = write(host, R.id.rb_feedbook, "材料进场时间一改再改 " + System.nanoTime());
        waitFor(() -> contents(complaints).contains(complaint) && contents(feedback).contains(suggestion));
        assertEquals(suggestion, first(feedback).getContent());
        assertEquals(complaint, first(complaints).getContent());
        assertFalse(contents(feedback).contains(complaint));
        assertFalse(contents(complaints).contains(suggestion));
        // Every row on each page must be stored with that page's type, not just the two new rows.
        for (ComplainListBean row : adapter(feedback).getData()) {
            assertEquals("1", server.store().find("complaints", "id", row.getId()).get("type").getAsString());
        }
        for (ComplainListBean row : adapter(complaints).getData()) {
            assertEquals("3", server.store().find("complaints", "id", row.getId()).get("type").getAsString());
        }
    }

    /** Writes one entry through the list's right button and returns its text. */
    private String write(Activity host, int kind, String text) throws Exception {
        click(host.findViewById(R.id.right_tv));
        FeedbookAndComplaintActivity form = open(next());
        click(form.findViewById(kind));
        ((EditText) form.findViewById(R.id.et_complaint)).setText(text);
        click(form.findViewById(R.id.tv_confirm));
        // The form finishes on a successful submit; the returned text lets the caller look for the
        // entry in the lists.
        waitFor(form::isFinishing);
        assertTrue(form.isFinishing());
        return text;
    }

    /**
     * Finds the list inside the page fragment of the given class. It calls getView unchecked, so
     * the page must already have its view.
     */
    private static RecyclerView pageList(FeedBookAndComplaintListActivity host, Class<?> page) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(R.id.recycler_complaint_record);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /**
     * The adapter's item type cannot be checked at run time, so this unchecked cast assumes every
     * list here holds ComplainListBean rows.
     */
    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<ComplainListBean, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<ComplainListBean, ?>) list.getAdapter();
    }

    private static ComplainListBean first(RecyclerView list) {
        return adapter(list).getData().get(0);
    }

    private static List<String> contents(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (ComplainListBean row : adapter(list).getData()) {
            out.add(row.getContent());
        }
        return out;
    }

    /** A picked photo: a small PNG file on the device. */
    private static ImageItem photo() throws Exception {
        File file = File.createTempFile("repair", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        }
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        item.name = file.getName();
        item.mimeType = "image/png";
        return item;
    }
}
