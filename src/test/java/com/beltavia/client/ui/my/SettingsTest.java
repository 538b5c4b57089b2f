/*
 * Robolectric tests for the "my" tab's settings and help center, driven against a local test
 * server. Each test logs in through the MyTab helpers and opens the screen from its tab view. It
 * then checks what reaches the server store, SharedPreferences, the started intents or files on
 * shadow storage. The manual tests point the JVM's HTTP proxy at the server, and close clears
 * those properties and all screens so that later tests reach hosts directly.
 */
package com.beltavia.client.ui.my;

import static com.beltavia.client.Screens.click;
import static com.beltavia.client.Screens.next;
import static com.beltavia.client.Screens.open;
import static com.beltavia.client.Screens.waitFor;
import static com.beltavia.client.ui.my.MyTab.tapAndOpen;
import static com.beltavia.client.ui.my.MyTab.text;
import static com.beltavia.client.ui.my.MyTab.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beltavia.client.R;
import com.beltavia.client.Screens;
import com.beltavia.client.TestServer;
import com.beltavia.client.service.DownloadService;
import com.beltavia.client.ui.login.LoginActivity;
import com.beltavia.client.ui.my.activity.HelpCenterActivity;
import com.beltavia.client.ui.my.activity.OpenPdfActivity;
import com.beltavia.client.ui.my.activity.SettingActivity;
import com.beltavia.client.ui.my.activity.SuggestionsAndFeedback;
import com.beltavia.client.utils.SPUtils;
import com.beltavia.server.BeltaviaServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * Settings (logout, feedback, app update) and the help manuals of the "my" tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static BeltaviaServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @After
    public void close() {
        // The proxy properties are JVM-wide, so if they were left set, every later test's requests
        // would go through the server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        Screens.closeAll();
    }

    @Test
    public void logoutEndsTheSessionAndClearsTheLogin() throws Exception {
        SettingActivity setting = openSettings();
        // The token is read before logout because the test then checks that the server forgets
        // that exact session.
        String token = (String) SPUtils.get(app, "token", "");
        click(setting.findViewById(R.id.tv_outlogin));
        waitFor(() -> server.store().userBySession(token) == null && setting.isFinishing());
        assertNull(server.store().userBySession(token));
        assertFalse((boolean) SPUtils.get(app, "is_login", false));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void feedbackNeedsAPhoneAndIsThenStored() throws Exception {
        SuggestionsAndFeedback feedback = tapAndOpen(openSettings().findViewById(R.id.ll_jianiyyufankui));
        List<JsonObject> stored = server.store().all("feedbacks");
        int before = stored.size();
        type(feedback, R.id.edit_content, "希望增加夜间模式");
        click(feedback.findViewById(R.id.tv_submit));
        // With no phone the submit must send nothing: the feedback count stays the same and the
        // screen stays open. settle lets any pending work run before these checks.
        MyTab.settle();
        assertEquals(before, stored.size());
        assertFalse(feedback.isFinishing());

        type(feedback, R.id.suggestions_phone, "13800000001");
        click(feedback.findViewById(R.id.tv_submit));
        waitFor(feedback::isFinishing);
        assertTrue(ShadowToast.showedToast("反馈成功"));
        // The newest stored row is read as the one this submit created.
        JsonObject row = stored.get(stored.size() - 1);
        assertEquals("希望增加夜间模式", row.get("content").getAsString());
        assertEquals("13800000001", row.get("cellphone_no").getAsString());
    }

    @Test
    public void theVersionCheckDownloadsTheNewerApk() throws Exception {
        // The download writes to external storage, so the permission is granted before the version
        // check starts.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(openSettings().findViewById(R.id.ll_dangqianbanben));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        JsonObject version = server.store().all("versions").get(0);
        // The server's changeLog separates lines with a pipe, and the dialog shows each part on
        // its own line, so a|b appears as a, then a newline, then b.
        assertEquals(version.get("changeLog").getAsString().replace("|", "\n"), shadowOf(update).getMessage().toString());
        click(update.getButton(DialogInterface.BUTTON_POSITIVE));

        Intent start;
        // Started services are taken in order until the download service appears, and any other
        // services started meanwhile are skipped.
        do {
            start = shadowOf(app).getNextStartedService(); // the main screen starts the location service too
        } while (!DownloadService.class.getName().equals(start.getComponent().getClassName()));
        String path = version.get("appDownloadPath").getAsString();
        assertEquals(path, start.getStringExtra("url"));
        // Robolectric does not run a started service by itself, so the captured intent is built
        // into the service and started by hand.
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "beltavia_client.apk");
        byte[] expected = server.store().file(path);
        // The file is written off the main thread, so the test waits until its length matches the
        // server's bytes before comparing the content.
        waitFor(() -> apk.length() == expected.length);
        assertArrayEquals(expected, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void aManualIsDownloadedShownAndDeletedAfterwards() throws Exception {
        // The manuals' host is reached through a proxy that is the server replacement.
        System.setProperty("http.proxyHost", "127.0.0.1");
        // The port is the test server's own, so the manual's request is answered there.
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        OpenPdfActivity pdf = openFirstManual();
        waitFor(() -> pdf.findViewById(R.id.page_tv).getVisibility() == View.VISIBLE);
        assertEquals("1 / 1", text(pdf, R.id.page_tv));
        // While the viewer is open, the manual sits under the external storage root as
        // INNO_zns.pdf, and closing all screens must remove it, which the wait checks.
        File file = new File(Environment.getExternalStorageDirectory(), "INNO_zns.pdf");
        assertTrue(file.exists());
        Screens.closeAll();
        waitFor(() -> !file.exists());
        assertFalse(file.exists());
    }

    @Test
    public void aManualThatCannotBeFetchedLeavesTheScreenWithItsError() throws Exception {
        // No proxy, as on a user's run: the manuals' host is not reached and no file is written.
        OpenPdfActivity pdf = openFirstManual();
        // Without the proxy the fetch fails: the error toast appears, while the viewer stays open
        // with its page counter hidden.
        waitFor(() -> ShadowToast.showedToast("文件加载异常,请退出重试"));
        assertTrue(ShadowToast.showedToast("文件加载异常,请退出重试"));
        assertFalse(pdf.isFinishing());
        assertEquals(View.GONE, pdf.findViewById(R.id.page_tv).getVisibility());
    }

    private static OpenPdfActivity openFirstManual() throws Exception {
        // External storage is marked as mounted before the screens open, so that the manual can be
        // written there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        HelpCenterActivity help = tapAndOpen(MyTab.logInAndOpen("13800000003", "888888").findViewById(R.id.ll_bzzx));
        RecyclerView manuals = help.findViewById(R.id.help_center_rv);
        // layOut gives the list a laid-out size, so that findViewHolderForAdapterPosition(0) has a
        // holder to return.
        MyTab.layOut(manuals);
        click(manuals.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_help_center_tv));
        // Tapping the manual starts the viewer; next returns that intent and open builds the
        // activity from it.
        return open(next());
    }

    private static SettingActivity openSettings() throws Exception {
        return tapAndOpen(MyTab.logInAndOpen("13800000001", "123456").findViewById(R.id.iv_setting_myfragment));
    }
}
