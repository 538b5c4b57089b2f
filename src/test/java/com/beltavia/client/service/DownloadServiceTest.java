package com.beltavia.client.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.beltavia.client.Screens;
import com.beltavia.client.TestServer;
import com.beltavia.client.constant.Api;
import com.beltavia.server.BeltaviaServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The two download services write what the server holds into Downloads (the app update into the
 * app's own one); the app update then opens the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private static BeltaviaServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void theAppUpdateIsWrittenToTheAppsOwnDownloadsAndOpensTheInstaller() throws Exception {
        // SettingActivity sends the version's path as the server gives it (relative).
        String path = server.store().all("versions").get(0).get("appDownloadPath").getAsString();
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "beltavia_client.apk");
        run(DownloadService.class, path, apk, server.store().file(path));
        Intent install = Screens.next();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aPdfIsWrittenToDownloads() throws Exception {
        String path = "files/HT-2024-0001.pdf";
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "1111.pdf");
        run(DownloadPDFService.class, Api.IMAGE_URL + path, pdf, server.store().file(path));
    }

    /**
     * Starts the service as the app does and, once it has stopped itself, lets the system destroy
     * it; the file must then hold the expected bytes.
     */
    private static void run(Class<? extends IntentService> service, String url, File file, byte[] expected) throws Exception {
        // On a device both Downloads lie inside external storage (the FileProvider's external-path);
        // the support library keeps the provider's roots of an earlier test's folders.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), service).putExtra("url", url);
        final ServiceController<? extends IntentService> controller = Robolectric.buildService(service, intent).create().startCommand(0, 1);
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(controller.get()).isStoppedBySelf();
            }
        });
        controller.destroy();
        assertArrayEquals(expected, Files.readAllBytes(file.toPath()));
    }
}
