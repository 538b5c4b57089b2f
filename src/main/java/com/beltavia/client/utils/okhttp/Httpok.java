/*
 * Builds one OkHttpClient on the first getInstance. Every request passes the interceptor, which
 * adds the stored token header. The cookie jar then sends and replaces cookies per host, kept in
 * memory for as long as the process lives.
 */
package com.beltavia.client.utils.okhttp;

import android.text.TextUtils;

import com.beltavia.client.ClientApplication;
import com.beltavia.client.utils.SPUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one OkHttp client of the app. Its cookie jar keeps the login session as the server sets it,
 * so the raw requests and the Retrofit services (NetManager) share it. Each request also carries
 * the token the login kept (SPUtils "token"), so a restarted app, whose jar is empty, stays logged in.
 */
public class Httpok {
    private static Httpok instance;
    public OkHttpClient mOkHttpClient;

    private Httpok() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Read anew for each request, so a new login's token is used at once, and
                        // clearing the default file stops sending it.
                        String token = (String) SPUtils.get(ClientApplication.getInstance(), "token", "");
                        if (!TextUtils.isEmpty(token)) {
                            // header() replaces any token header the caller set. An empty token
                            // sends the request unchanged.
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .cookieJar(new CookieJar() {
                    // Keyed by exact host, so cookies set by one host go only to requests for that
                    // same host.
                    private final Map<String, List<Cookie>> store = new HashMap<>();

                    @Override
                    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        // Works on a copy, since loadForRequest hands back the stored list itself.
                        // The thread already holds this lock, so the nested call does not block.
                        List<Cookie> kept = new ArrayList<>(loadForRequest(url));
                        for (Cookie cookie : cookies) {
                            // Walking backwards lets removal by index skip nothing. For example,
                            // kept [a=1, b=2] plus a new a=3 ends as [b=2, a=3].
                            for (int i = kept.size() - 1; i >= 0; i--) {
                                if (kept.get(i).name().equals(cookie.name())) {
                                    kept.remove(i);
                                }
                            }
                            kept.add(cookie);
                        }
                        store.put(url.host(), kept);
                    }

                    @Override
                    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> cookies = store.get(url.host());
                        // A host with no cookies gets a fresh empty list, never null.
                        return cookies != null ? cookies : new ArrayList<Cookie>();
                    }
                })
                .build();
    }

    public static synchronized Httpok getInstance() {
        if (instance == null) {
            instance = new Httpok();
        }
        return instance;
    }
}
