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
 * The two download services write what the server holds into Downloads; the app update then
 * opens the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private static BeltaviaServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void theAppUpdateIsWrittenToDownloadsAndOpensTheInstaller() throws Exception {
        // SettingActivity sends the version's path as the server gives it (relative).
        String path = server.store().all("versions").get(0).get("appDownloadPath").getAsString();
        // The update service gets the relative path, while the expected bytes are read from the
        // store under that same path.
        run(DownloadService.class, path, "beltavia_client.apk", server.store().file(path));
        // The installer intent is the next activity started after the service has run.
        Intent install = Screens.next();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aPdfIsWrittenToDownloads() throws Exception {
        String path = "files/HT-2024-0001.pdf";
        // Unlike the update, the PDF service is handed the full address.
        run(DownloadPDFService.class, Api.IMAGE_URL + path, "1111.pdf", server.store().file(path));
    }

    /**
     * Starts the service as the app does and, once it has stopped itself, lets the system destroy
     * it; the file must then hold the expected bytes.
     */
    private static void run(Class<? extends IntentService> service, String url, String name, byte[] expected) throws Exception {
        // The name must be the one the service writes under Downloads.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        // On a device Downloads lies inside external storage (the FileProvider's external-path);
        // the support library keeps the provider's roots of an earlier test's folders.
        ShadowEnvironment.setExternalStorageDirectory(file.getParentFile().getParentFile().toPath());
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), service).putExtra("url", url);
        // Flags 0, start id 1. create() must come before startCommand, and the intent's work then
        // runs on the IntentService's own thread.
        final ServiceController<? extends IntentService> controller = Robolectric.buildService(service, intent).create().startCommand(0, 1);
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(controller.get()).isStoppedBySelf();
            }
        });
        // Destroyed only after it stopped itself, so the write is finished before the bytes are
        // compared.
        controller.destroy();
        assertArrayEquals(expected, Files.readAllBytes(file.toPath()));
    }
}
