/*
 * Lazily builds one NetManager holding two Retrofit instances over one OkHttp client: one for the
 * main API with Gson and RxJava adapters, one for pay endpoints that can also answer as raw
 * strings. create and createPay return service proxies from them. createDownload derives a client
 * whose response bodies are wrapped in ProgressBody, which counts bytes as they are read and
 * reports them to a listener.
 */
package com.beltavia.client.net;

import com.beltavia.client.api.BeltaviaService;
import com.beltavia.client.api.PayService;
import com.beltavia.client.net.download.DownloadProgressListener;
import com.beltavia.client.utils.okhttp.Httpok;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit services on the app's one OkHttp client (Httpok), which carries the session.
 */
public class NetManager {
    private static NetManager instance;
    private final Retrofit retrofit;
    private final Retrofit payRetrofit;

    private NetManager() {
        // Every service built here goes through this one client, so its settings apply to all
        // calls.
        OkHttpClient client = Httpok.getInstance().mOkHttpClient;
        retrofit = new Retrofit.Builder()
                .baseUrl(BeltaviaService.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // Scalars comes before Gson because Retrofit tries converters in order: String bodies stay
        // raw text and other types fall through to Gson.
        payRetrofit = new Retrofit.Builder()
                .baseUrl(PayService.BASE_URL)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * synchronized so two threads calling at first use still get one instance; every later call
     * also takes the lock.
     */
    public static synchronized NetManager getInstance() {
        if (instance == null) {
            instance = new NetManager();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public <T> T createPay(Class<T> service) {
        return payRetrofit.create(service);
    }

    /**
     * A service whose responses report their progress to the listener as the body is read.
     */
    public <T> T createDownload(Class<T> service, final DownloadProgressListener listener) {
        // newBuilder shares the app client's pool and settings but adds the interceptor only to
        // this copy, so other services report no progress.
        OkHttpClient client = Httpok.getInstance().mOkHttpClient.newBuilder()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response response = chain.proceed(chain.request());
                        return response.newBuilder()
                                .body(new ProgressBody(response.body(), listener))
                                .build();
                    }
                })
                .build();
        // Keeps the main base URL and converters and swaps only the client; each call builds a new
        // Retrofit and proxy.
        return retrofit.newBuilder().client(client).build().create(service);
    }

    private static class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final DownloadProgressListener listener;
        private BufferedSource source;

        ProgressBody(ResponseBody body, DownloadProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Wrapped once and cached, so repeated source() calls share one counter and buffer
            // instead of restarting the count.
            if (source == null) {
                source = Okio.buffer(counting(body.source()));
            }
            return source;
        }

        private Source counting(Source in) {
            return new ForwardingSource(in) {
                long total = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // read is -1 at end of stream, which must not be added to total.
                    total += read != -1 ? read : 0;
                    // Called on every read; the third argument is true only for the final -1 read,
                    // and contentLength is -1 when the length is unknown, so no percentage can be
                    // derived then.
                    listener.update(total, body.contentLength(), read == -1);
                    return read;
                }
            };
        }
    }
}
