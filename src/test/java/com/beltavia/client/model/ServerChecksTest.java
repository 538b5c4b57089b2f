/*
 * Drives the server's refusals through the same model classes the screens call, and reads the
 * store before and after to show that nothing changed. Each test first logs in or out through the
 * raw post helper, and the @After logout leaves no session behind, because the session lives in
 * the app client's cookie jar for the whole run. The PDF case needs no session and expects
 * Retrofit's HttpException instead of a result object.
 */
package com.beltavia.client.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.beltavia.client.TestServer;
import com.beltavia.client.constant.Api;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.my.MessageCenterBean;
import com.beltavia.client.data.myhome.StarEvaluateBean;
import com.beltavia.client.model.my.impl.DownloadModelImpl;
import com.beltavia.client.model.my.impl.MessageCenterModelImpl;
import com.beltavia.client.model.myhome.impl.ComplaintModelImpe;
import com.beltavia.client.model.myhome.impl.StarEvaluateModelImpl;
import com.beltavia.client.utils.okhttp.Httpok;
import com.beltavia.server.BeltaviaServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.HttpException;

/**
 * The server's refusals that no screen test reaches, through the models the screens use:
 * evaluations, records, messages and files.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerChecksTest {
    private static BeltaviaServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /** Ends the session, as the next class may expect none. */
    @After
    public void logOut() throws Exception {
        // A null phone sends an empty form; the helper still asserts a success code, so a failed
        // logout fails the test.
        post("api/logout", null, null);
    }

    @Test
    public void anUnfinishedStageCannotBeEvaluatedAndStillHasNoEvaluation() throws Exception {
        post("api/login", "13800000001", "123456");
        // 2003 泥木中期验收 of project 1001 is not done yet
        Map<String, Object> evaluation = new HashMap<>();
        evaluation.put("projectId", "1001");
        evaluation.put("taskExecuteId", 2003);
        evaluation.put("recommendDegree", 5);
        evaluation.put("isNew", "Y");
        HttpResult<String> refused = new StarEvaluateModelImpl().insertCProjectEvaluate(evaluation).toBlocking().first();
        // returncode "1" is the failure value, as "0" is the success value elsewhere.
        assertEquals("1", refused.getReturncode());
        assertEquals("该节点尚未完成，暂不能评价", refused.getMessage());

        // Reading the evaluation back still succeeds with "0" but yields no result, which shows
        // the refused evaluation was not stored.
        HttpResult<StarEvaluateBean> read = new StarEvaluateModelImpl().getCProjectEvaluate("1001", 2003).toBlocking().first();
        assertEquals("0", read.getReturncode());
        assertNull(read.getResult());
    }

    @Test
    public void aRepairIsNotStoredOnceLoggedOut() throws Exception {
        post("api/login", "13800000001", "123456");
        // Logging in and then straight out ends any session, whichever account held it.
        post("api/logout", null, null);
        // Counted first, so the assertion below can show that the refused repair added no row.
        int before = server.store().all("complaints").size();
        HttpResult<String> refused = new ComplaintModelImpe().complain("水管漏水", "", "2").toBlocking().first();
        assertEquals("未登录", refused.getMessage());
        assertEquals(before, server.store().all("complaints").size());
    }

    @Test
    public void anotherUsersMessageIsNotMarkedRead() throws Exception {
        // Uses a different account from the other tests; message 2 must then be answered as if it
        // did not exist.
        post("api/login", "13800000003", "888888");
        // The status is read first, so the check below shows the refused mark-read left it
        // unchanged.
        String status = server.store().find("messages", "id", "2").get("status").getAsString();
        HttpResult<MessageCenterBean> refused = new MessageCenterModelImpl().oneAread(2).toBlocking().first();
        assertEquals("消息不存在", refused.getMessage());
        assertEquals(status, server.store().find("messages", "id", "2").get("status").getAsString());
    }

    @Test
    public void aPdfTheServerDoesNotHoldIsNotFound() {
        try {
            // The progress callback ignores its arguments. The store holds no file of this name,
            // so the 404 surfaces from first() as an HttpException.
            new DownloadModelImpl().downloadPDF(Api.IMAGE_URL + "files/HT-0000-0000.pdf", (read, length, done) -> { }).toBlocking().first();
            // AssertionError is not an HttpException, so the catch below does not swallow this
            // failure.
            throw new AssertionError("downloaded a file the server does not hold");
        } catch (HttpException e) {
            assertEquals(404, e.code());
        }
    }

    /** A raw account request through the app's client, whose cookie jar holds the session. */
    private static void post(String path, String phone, String password) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // The password is added only together with the phone; the logout calls rely on the empty
        // form.
        if (phone != null) form.add("cellphone_no", phone).add("password", password);
        Request request = new Request.Builder().url(Api.URL_Y + path).post(form.build()).build();
        // A "code":0 anywhere in the raw body counts as success; try-with-resources closes the
        // response.
        try (Response response = Httpok.getInstance().mOkHttpClient.newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"code\":0"));
        }
    }
}
