/*
 * Robolectric tests that walk the contract signing flow against a local test server. The contract
 * list leads to the ID-card check, then to the SMS or face check, then to the contract PDF, the
 * signing web page, the success screen and payment. Before each test the user logs in and is
 * marked as having agreed, and the tests read or edit contract rows in the server store directly
 * to set up each case and verify the outcome. Web pages are not run in a WebView: pressPageButton
 * replays their form over HTTP with OkHttp, and navigate feeds the resulting app URL to the
 * screen's WebViewClient.
 */
package com.beltavia.client.ui.my.activity.ocr;

import static com.beltavia.client.Screens.click;
import static com.beltavia.client.Screens.next;
import static com.beltavia.client.Screens.open;
import static com.beltavia.client.Screens.waitFor;
import static com.beltavia.client.ui.qianyue.ContractListTest.row;
import static com.beltavia.client.ui.qianyue.ContractListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltavia.client.R;
import com.beltavia.client.Screens;
import com.beltavia.client.TestServer;
import com.beltavia.client.ui.my.activity.AuthenticationActivity;
import com.beltavia.client.ui.my.activity.authentication.AuthenticationSuccessActivity;
import com.beltavia.client.ui.my.activity.authentication.MessageAuthenticationActivity;
import com.beltavia.client.ui.my.activity.ocr.camera.SampleIdcardCaptorActivity;
import com.beltavia.client.ui.myHome.activity.PayDepositActivity;
import com.beltavia.client.ui.qianyue.ContractListTest;
import com.beltavia.client.ui.qianyue.QianyueListActivity;
import com.beltavia.server.BeltaviaServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Online signing of user 13800000001's contracts: 5002 (a change contract that needs the ID check
 * and SMS or face), 5003 (an extension with no check), 5001 (signed).
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineSigningTest {
    private static BeltaviaServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Before
    public void login() throws Exception {
        ContractListTest.logIn();
        // The stored user row is changed in place, so every screen's request sees agreedVoluntary
        // as Y.
        user().addProperty("agreedVoluntary", "Y");
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    private static JsonObject user() {
        return server.store().find("users", "phone", "13800000001");
    }

    private static JsonObject contract(String id) {
        return server.store().find("contracts", "id", id);
    }

    /** The intent IdentityAuthenticationActivity sends once the ID check passed. */
    private Intent chooseCheck() {
        // Opening the check chooser with this intent starts each check test at the screen after
        // the ID check, for contract 5002.
        return new Intent(app, AuthenticationActivity.class).putExtra("contractId", "5002").putExtra("titleName", "主材变更合同");
    }

    /**
     * Does what the user's tap on the page's button does: posts its form and follows the answer
     * page to the app's URL, which the page opens (no bridge is installed in these screens).
     */
    private static String pressPageButton(String page) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String html;
        try (Response response = http.newCall(new Request.Builder().url(page).build()).execute()) {
            html = response.body().string();
        }
        // The first action attribute on the page gives the form's target, and a page without one
        // fails the assert with its html as the message.
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(html);
        assertTrue(html, action.find());
        FormBody.Builder form = new FormBody.Builder();
        // Every name/value pair on the page is copied into the form body. The pattern needs name
        // before value and a word-only name, so fields written any other way are not sent.
        Matcher field = Pattern.compile("name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(html);
        while (field.find()) {
            form.add(field.group(1), field.group(2));
        }
        // The action is resolved against the page URL, so a relative action such as submit on
        // .../pages/face.html posts to .../pages/submit.
        HttpUrl target = HttpUrl.parse(page).resolve(action.group(1));
        try (Response response = http.newCall(new Request.Builder().url(target).post(form.build()).build()).execute()) {
            html = response.body().string();
        }
        // The answer page must link to a vanliancus URL, and that link is what the page would open
        // in the app.
        Matcher app = Pattern.compile("href=\"(vanliancus://[^\"]+)\"").matcher(html);
        assertTrue(html, app.find());
        return app.group(1);
    }

    /** The page's navigation to {@code url}, as the WebView hands it to the screen's client. */
    private static boolean navigate(WebView web, final String url) {
        // Only the URL matters here. The other request fields are fixed to a main-frame,
        // non-redirect GET with a gesture, and the return value says whether the client took over
        // the load.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        });
    }

    private static String loadedPage(final WebView web) throws Exception {
        // The screen loads its URL after creation, so the test waits until the shadow has recorded
        // one.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertNotNull(shadowOf(web).getLastLoadedUrl());
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void theIdCardPhotoIsReadByTheServerAndTheConfirmedIdentityStored() throws Exception {
        // identityVerified is removed first, so that the Y checked later proves this check set it.
        contract("5002").remove("identityVerified");
        QianyueListActivity contracts = open(new Intent(app, QianyueListActivity.class));
        click(row((RecyclerView) contracts.findViewById(R.id.recycleview), 6, 2));
        Intent identity = next();
        assertEquals("5002", identity.getStringExtra("contractId"));
        final IdentityAuthenticationActivity screen = open(identity);

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen.findViewById(R.id.camera_identity_positive));
        // The camera choice comes from a popup window, found as the latest one the shadow
        // application has shown.
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_camera));
        Intent camera = next();
        assertEquals(0x110, camera.getIntExtra("card_type", 0));
        Activity captor = open(camera);
        // setFrame gives the captor a fixed 428×270 white frame to capture on the shutter tap. It
        // is cleared right afterwards so that other tests see no frame.
        Bitmap card = Bitmap.createBitmap(428, 270, Bitmap.Config.ARGB_8888);
        card.eraseColor(Color.WHITE);
        SampleIdcardCaptorActivity.setFrame(card);
        click(captor.findViewById(R.id.captor_shutter_tv));
        SampleIdcardCaptorActivity.setFrame(null);
        assertTrue(captor.isFinishing());

        final EditText name = screen.findViewById(R.id.edittext1);
        // The name field fills only once the server has read the photo, so the test waits for text
        // before comparing.
        waitFor(() -> name.getText().length() > 0);
        assertEquals("王建国", name.getText().toString());
        assertEquals("110105198805201236", ((EditText) screen.findViewById(R.id.edittext2)).getText().toString());

        click(screen.findViewById(R.id.start_distinguish));
        Intent check = next();
        assertEquals(AuthenticationActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("主材变更合同", check.getStringExtra("titleName"));
        // Passing the check marks the contract on the server and stores the uploaded photo, whose
        // path the contract row records.
        assertEquals("Y", contract("5002").get("identityVerified").getAsString());
        assertNotNull(server.store().file(contract("5002").get("identityImage").getAsString()));
    }

    @Test
    public void theSmsCodeVerifiesWithTheRightCodeAndFailsWithAWrongOne() throws Exception {
        click(open(chooseCheck()).findViewById(R.id.duanxin_bg_view));
        final MessageAuthenticationActivity sms = open(next());
        final EditText mobile = sms.findViewById(R.id.et_mobile_register);
        waitFor(() -> mobile.getText().length() > 0);
        assertEquals("13800000001", mobile.getText().toString());

        // The last code is read before the tap so that the wait can spot a new one. String.valueOf
        // turns a null into the text null, so the comparison still works when no code was sent
        // before.
        final String before = server.store().lastSmsCode("13800000001");
        click(sms.findViewById(R.id.tv_verification_code_register));
        waitFor(() -> !String.valueOf(before).equals(server.store().lastSmsCode("13800000001")));
        // After the code arrives, a short pause and an idle loop let the screen settle before the
        // code is read.
        Thread.sleep(200);
        Screens.idle();
        String code = server.store().lastSmsCode("13800000001");
        ((EditText) sms.findViewById(R.id.et_msg_register)).setText(code.equals("000000") ? "111111" : "000000");
        click(sms.findViewById(R.id.tv_submit));
        waitFor(() -> ShadowToast.showedToast("验证码错误"));
        assertTrue(ShadowToast.showedToast("验证码错误"));
        // A wrong code must start no activity. The right one then opens the contract PDF for 5002
        // and marks smsVerified on the server.
        assertNull(shadowOf(app).getNextStartedActivity());

        ((EditText) sms.findViewById(R.id.et_msg_register)).setText(code);
        click(sms.findViewById(R.id.tv_submit));
        Intent pdf = next();
        assertEquals(ContractPdfActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("5002", pdf.getStringExtra("contractId"));
        assertEquals("Y", contract("5002").get("smsVerified").getAsString());
    }

    @Test
    public void theFaceCheckPageReturnsToTheAppWhichShowsTheFaceImage() throws Exception {
        click(open(chooseCheck()).findViewById(R.id.face_bg_view));
        Activity face = open(next());
        WebView web = face.findViewById(R.id.face_web_view);
        String page = loadedPage(web);
        assertTrue(page, page.contains("pages/face.html?contractId=5002"));

        // navigate returns true when the screen's client handles the app URL itself; here that
        // starts the success screen and finishes the face screen.
        assertTrue(navigate(web, pressPageButton(page)));
        Intent success = next();
        assertEquals(AuthenticationSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertTrue(face.isFinishing());
        assertEquals("Y", contract("5002").get("faceVerified").getAsString());

        final ImageView photo = open(success).findViewById(R.id.auth_success_img);
        // The face image loads into the success screen asynchronously, so the test waits for a
        // drawable.
        waitFor(() -> photo.getDrawable() != null);
        assertNotNull(photo.getDrawable());
    }

    @Test
    public void aSignedContractsPdfOpensWithNothingToSign() throws Exception {
        final ContractPdfActivity pdf = open(new Intent(app, ContractPdfActivity.class)
                .putExtra("contractId", "5001").putExtra("titleName", "装修工程合同"));
        // The loading view is hidden once the PDF shows. For the signed contract 5001 the bottom
        // bar stays hidden as well, so there is nothing to sign.
        waitFor(() -> pdf.findViewById(R.id.pdf_load).getVisibility() == View.GONE);
        assertEquals(View.GONE, pdf.findViewById(R.id.pdf_load).getVisibility());
        assertEquals(View.GONE, pdf.findViewById(R.id.contract_pdf_bottom_ll).getVisibility());
        assertEquals("装修工程合同", ((TextView) pdf.findViewById(R.id.topbar_title_tv)).getText().toString());
    }

    @Test
    public void aContractWhoseFileIsMissingShowsAnError() throws Exception {
        JsonObject signed = contract("5001");
        String file = signed.get("filePath").getAsString();
        // The signed contract is pointed at a file the server does not hold. The finally block
        // restores the path because the store is shared by the later tests in this class.
        signed.addProperty("filePath", "files/HT-2024-0000.pdf");
        try {
            final ContractPdfActivity pdf = open(new Intent(app, ContractPdfActivity.class)
                    .putExtra("contractId", "5001").putExtra("titleName", "装修工程合同"));
            waitFor(() -> ShadowToast.showedToast("文件异常"));
            assertTrue(ShadowToast.showedToast("文件异常"));
            assertEquals(View.GONE, pdf.findViewById(R.id.page_tv).getVisibility());
        } finally {
            signed.addProperty("filePath", file);
        }
    }

    @Test
    public void aContractOpenedOfflineLoadsOnRetryAndItsBackWorks() throws Exception {
        ShadowConnectivityManager network = shadowOf(app.getSystemService(ConnectivityManager.class));
        // The active network is saved before it is cleared, so that it can be restored for the
        // retry.
        NetworkInfo online = app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        final ContractPdfActivity pdf = open(new Intent(app, ContractPdfActivity.class)
                .putExtra("contractId", "5001").putExtra("titleName", "装修工程合同"));
        // With no active network, the screen shows its no-network view at once.
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.no_network).getVisibility());

        network.setActiveNetworkInfo(online);
        click(pdf.findViewById(R.id.tv_again_connect_noNetwork));
        final TextView pages = pdf.findViewById(R.id.page_tv);
        waitFor(() -> pages.getVisibility() == View.VISIBLE);
        // The counter starts at page 1, and the total depends on the file, so only the prefix is
        // checked.
        assertTrue(pages.getText().toString(), pages.getText().toString().startsWith("1 / "));
        click(pdf.findViewById(R.id.topbar_left_iv));
        assertTrue(pdf.isFinishing());
    }

    @Test
    public void signingAnExtensionFromTheListMarksItSignedOnTheServer() throws Exception {
        QianyueListActivity contracts = open(new Intent(app, QianyueListActivity.class));
        click(row((RecyclerView) contracts.findViewById(R.id.recycleview), 6, 3));
        Intent extensions = next();
        assertEquals("4", extensions.getStringExtra("contractType"));
        Activity changes = open(extensions);
        View extension = row((RecyclerView) changes.findViewById(R.id.recycleview), 1, 0);
        assertEquals("延期单合同", text(extension, R.id.textview_name));
        click(extension);

        final ContractPdfActivity pdf = open(next());
        final TextView bottom = pdf.findViewById(R.id.tv_bottom);
        // The bottom label is set after the contract loads, so the wait is on its text rather than
        // on its visibility.
        waitFor(() -> "签署合同".equals(bottom.getText().toString()));
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.contract_pdf_bottom_ll).getVisibility());
        click(pdf.findViewById(R.id.contract_pdf_bottom_ll));

        Activity signing = open(next());
        WebView web = signing.findViewById(R.id.face_web_view);
        String page = loadedPage(web);
        assertTrue(page, page.contains("pages/sign.html?contractId=5003"));
        assertTrue(navigate(web, pressPageButton(page)));

        Intent success = next();
        assertEquals(SignSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("5003", success.getStringExtra("contractId"));
        assertEquals("延期单签约", success.getStringExtra("titleName"));
        // Signing sets customerStatus to 2 in the server's contract row.
        assertEquals(2, contract("5003").get("customerStatus").getAsInt());
    }

    @Test
    public void payingFromTheSignedContractEndsUnpaid() throws Exception {
        // The order count is read first, so the test can show that the failed payment adds no
        // order.
        int orders = server.store().all("orders").size();
        // the intent SignContractActivity sends for contract 5002 (￥5200)
        SignSuccessActivity signed = open(new Intent(app, SignSuccessActivity.class)
                .putExtra("contractId", "5002").putExtra("signMoney", "5200").putExtra("titleName", "主材变更合同"));
        click(signed.findViewById(R.id.to_alipay));
        Intent pay = next();
        assertEquals(PayDepositActivity.class.getName(), pay.getComponent().getClassName());
        // The signMoney string 5200 reaches PayDepositActivity as the double 5200.0, which is
        // compared with zero tolerance.
        assertEquals(5200d, pay.getDoubleExtra("signMoney", 0), 0);

        PayDepositActivity deposit = open(pay);
        // The deposit screen's info request fails for this contract. Confirming then stops at a
        // missing contract number without starting another screen.
        assertTrue(ShadowToast.showedToast("获取信息失败,请退出重新尝试"));
        click(deposit.findViewById(R.id.tv_confirm_payDeposit));
        waitFor(() -> ShadowToast.showedToast("缺少合同编号"));
        assertTrue(ShadowToast.showedToast("缺少合同编号"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(orders, server.store().all("orders").size());
    }
}
