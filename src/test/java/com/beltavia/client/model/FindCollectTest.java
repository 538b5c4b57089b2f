/*
 * Checks that the Find models return the discover list exactly as the shared server's store holds
 * it, and that collecting an article depends on a login session. Expectations are read straight
 * from the store, so they follow whatever data it holds. The collect test runs in a fixed order:
 * log out, expect a refusal, log in through the app's OkHttp client (whose session the models
 * share), collect an article, then read the collection list back.
 */
package com.beltavia.client.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beltavia.client.TestServer;
import com.beltavia.client.constant.Api;
import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.data.home.HomeBannerListBean;
import com.beltavia.client.model.find.imple.FindModelImpl;
import com.beltavia.client.model.home.impl.ILinkModelImpl;
import com.beltavia.client.utils.okhttp.Httpok;
import com.beltavia.server.BeltaviaServer;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The discover list and collecting an article, through the model classes the Find screens use.
 */
@RunWith(RobolectricTestRunner.class)
public class FindCollectTest {
    private static BeltaviaServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts the shared server before any model is built, because its address is set as a
        // system property only on that first start.
        server = TestServer.start();
    }

    @Test
    public void discoverListComesBackAsTheServerHoldsIt() {
        // toBlocking().first() waits for the single reply, so the assertions run after the
        // response has arrived.
        HttpResult<List<HomeBannerListBean>> list = new FindModelImpl().getFindList().toBlocking().first();

        // Order counts as well as size, since the loop below compares position by position.
        List<JsonObject> held = server.store().all("discover");
        assertEquals("0", list.getReturncode());
        assertEquals(held.size(), list.getResult().size());
        for (int i = 0; i < held.size(); i++) {
            assertEquals(held.get(i).get("id").getAsString(), list.getResult().get(i).getId());
            assertEquals(held.get(i).get("name").getAsString(), list.getResult().get(i).getName());
        }
    }

    @Test
    public void collectingNeedsTheLoginSession() throws Exception {
        // Whatever session an earlier test left ends first.
        Httpok.getInstance().mOkHttpClient.newCall(new Request.Builder().url(Api.URL_Y + "api/logout")
                .post(new FormBody.Builder().build()).build()).execute().close();
        Map<String, String> body = new HashMap<>();
        // Any discover id serves here because the request is refused for lack of a session; get(0)
        // needs the store to hold at least one article.
        body.put("collectionId", server.store().all("discover").get(0).get("id").getAsString());
        body.put("type", "discover");
        HttpResult<Object> refused = new ILinkModelImpl().linkStatus(body).toBlocking().first();
        assertEquals("未登录", refused.getMessage());

        Request login = new Request.Builder().url(Api.URL_Y + "api/login")
                .post(new FormBody.Builder().add("cellphone_no", "13800000001").add("password", "123456").build())
                .build();
        try (Response response = Httpok.getInstance().mOkHttpClient.newCall(login).execute()) {
            assertTrue(response.body().string().contains("\"code\":0"));
        }

        String id = null;
        // Keeps the last article whose collectState is "1", the state this test collects from.
        for (HomeBannerListBean article : new FindModelImpl().getFindList().toBlocking().first().getResult()) {
            if ("1".equals(article.getCollectState())) {
                id = article.getId();
            }
        }
        body.put("collectionId", id);
        HttpResult<Object> collected = new ILinkModelImpl().linkStatus(body).toBlocking().first();
        assertEquals("0", collected.getReturncode());

        boolean shown = false;
        // A collected article must come back with collectState "0"; the |= lets any single
        // matching row set shown.
        for (HomeBannerListBean article : new FindModelImpl().getCollectionFindList("discover").toBlocking().first().getResult()) {
            shown |= article.getId().equals(id) && "0".equals(article.getCollectState());
        }
        assertTrue(shown);
    }
}
