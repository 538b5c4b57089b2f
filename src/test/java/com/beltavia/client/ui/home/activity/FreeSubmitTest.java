/*
 * Robolectric tests for the free-quote form, run against a local test server that is started once
 * per class. Each test opens FreeSubmitActivity, picks a package from the popup that the form
 * fills from the server, and then checks what the submit posts or refuses. The helpers
 * formWithPackage and submit chain the UI steps, and quote counts read before and after the tap
 * show whether a row reached the store. All screens are closed after each test, so no form carries
 * over into the next one.
 */
package com.beltavia.client.ui.home.activity;

import static com.beltavia.client.Screens.click;
import static com.beltavia.client.Screens.open;
import static com.beltavia.client.Screens.waitFor;
import static com.beltavia.client.ui.home.HomeScreens.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.beltavia.client.R;
import com.beltavia.client.Screens;
import com.beltavia.client.TestServer;
import com.beltavia.server.BeltaviaServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The free quote: the city's packages from the server, the form's own checks, the post.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeSubmitTest {
    private static BeltaviaServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    /** The form as the home tile opens it (or, with no referer, as the web page's button does), a package picked. */
    private static FreeSubmitActivity formWithPackage(String referer) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeSubmitActivity.class);
        if (referer != null) {
            intent.putExtra("referer", referer);
            intent.putExtra("site_id", "2");
        }
        final FreeSubmitActivity form = open(intent);
        click(form.findViewById(R.id.tv_choose_experienceStore_freeSubmit));
        // The popup window exists only once the packages have arrived, so the test waits for the
        // form's window field before reading the list.
        waitFor(() -> form.window != null);
        RecyclerView packages = (RecyclerView) form.window.getContentView().findViewById(R.id.recyclerview_freesubmit);
        // The server answers with three packages. The first row is picked, and its label must then
        // appear in the chooser field.
        assertEquals(3, packages.getAdapter().getItemCount());
        clickRow(packages, 0, 0);
        assertEquals("INNO 3.0 全屋整装 1299元/㎡", ((TextView) form.findViewById(R.id.tv_choose_experienceStore_freeSubmit)).getText().toString());
        ((EditText) form.findViewById(R.id.et_area_freeSubmit)).setText("96");
        return form;
    }

    /** Fills the phone, submits, and returns the quote the server stored. */
    private static JsonObject submit(FreeSubmitActivity form, String phone) throws Exception {
        // The count taken before the tap lets the new quote be read back by index: with 4 quotes
        // before, the new one sits at index 4 and the size must be 5.
        int before = server.store().all("quotes").size();
        ((EditText) form.findViewById(R.id.et_mobile_freeSubmit)).setText(phone);
        click(form.findViewById(R.id.tv_save_freeSubmit));
        waitFor(form::isFinishing);
        assertTrue(ShadowToast.showedToast("报价成功"));
        assertEquals(before + 1, server.store().all("quotes").size());
        return server.store().all("quotes").get(before);
    }

    @Test
    public void theFreeQuotePostsTheFormToTheServer() throws Exception {
        FreeSubmitActivity form = formWithPackage("App免费报价");
        click(form.findViewById(R.id.rb_old_house_freeSubmit));
        JsonObject quote = submit(form, "13900001111");
        assertEquals("13900001111", quote.get("phone").getAsString());
        assertEquals("老房", quote.get("houseType").getAsString());
        assertEquals("96", quote.get("acreage").getAsString());
        // Picking row 0 posts that package's id as inno_id, and site_id comes from the intent
        // extra that formWithPackage set.
        assertEquals("1", quote.get("inno_id").getAsString());
        assertEquals("2", quote.get("site_id").getAsString());
        assertEquals("App免费报价", quote.get("referer").getAsString());
    }

    @Test
    public void anEmptyPhoneIsRefusedByTheFormBeforeAnythingIsSent() throws Exception {
        int before = server.store().all("quotes").size();
        FreeSubmitActivity form = formWithPackage("App免费报价");
        click(form.findViewById(R.id.tv_save_freeSubmit));
        // Nothing finishes the form on this path, so a fixed pause and an idle loop run before the
        // toast is checked, since there is no condition to wait on.
        Thread.sleep(300);
        Screens.idle();
        assertTrue(ShadowToast.showedToast("请输入手机号"));
        assertFalse(form.isFinishing());
        assertEquals(before, server.store().all("quotes").size());
    }

    @Test
    public void leavingTheFormBeforeThePackagesArriveOpensNoPicker() throws Exception {
        final FreeSubmitActivity form = open(new Intent(RuntimeEnvironment.getApplication(), FreeSubmitActivity.class));
        click(form.findViewById(R.id.tv_choose_experienceStore_freeSubmit));
        // The form is finished before the package request answers. The test waits for bean to be
        // set, which shows the answer arrived, and then checks that no popup was made for the
        // closed screen.
        form.finish();
        waitFor(() -> form.bean != null);
        Thread.sleep(300);
        Screens.idle();
        assertNull(form.window);
    }

    @Test
    public void aQuoteOpenedWithoutARefererStillPosts() throws Exception {
        // Without a referer extra the form still submits, and the stored referer is the empty
        // string.
        assertEquals("", submit(formWithPackage(null), "13900002222").get("referer").getAsString());
    }
}
