package com.beltavia.client.rx;

import com.beltavia.client.constant.HttpResult;
import com.beltavia.client.net.ApiException;
import com.beltavia.client.utils.FileUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 统一的线程切换和结果解析
 */
public class RxManager {
    private static RxManager instance;

    private RxManager() {
    }

    /**
     * synchronized so threads racing on first use share one instance.
     */
    public static synchronized RxManager getInstance() {
        if (instance == null) {
            instance = new RxManager();
        }
        return instance;
    }

    /**
     * Requests run on io and answer on the main thread. A returncode of "0" hands on the result,
     * which may be null; any other code becomes an ApiException carrying the server's message.
     */
    public <T> Subscription doSubscribe(Observable<HttpResult<T>> observable, Subscriber<T> subscriber) {
        return observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Func1<HttpResult<T>, T>() {
                    @Override
                    public T call(HttpResult<T> httpResult) {
                        // A null envelope is an error too, with no server message.
                        if (httpResult == null) {
                            throw new ApiException();
                        }
                        // Thrown here, the ApiException reaches the subscriber's onError on the
                        // main thread.
                        if (!"0".equals(httpResult.getReturncode())) {
                            throw new ApiException(httpResult.getMessage());
                        }
                        return httpResult.getResult();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * For answers that are not wrapped in HttpResult: only the threads are switched.
     */
    public <T> Subscription doSubscribeS(Observable<T> observable, Subscriber<T> subscriber) {
        return observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Writes the downloaded body to the file on the calling thread (the download services' worker
     * thread, which their IntentService stops once onHandleIntent returns); the subscriber hears
     * onCompleted once the file is complete, or onError when the download or the write fails.
     */
    public Subscription doSubscribeDownload(final File file, Observable<ResponseBody> observable, Subscriber subscriber) {
        // No schedulers are set, so the write and the subscriber's callbacks stay on the thread
        // the observable emits on.
        return observable
                .map(new Func1<ResponseBody, File>() {
                    @Override
                    public File call(ResponseBody body) {
                        try {
                            FileUtils.writeFile(body.byteStream(), file);
                        } catch (IOException e) {
                            // propagate wraps the IOException unchecked so map can throw it; it
                            // arrives in onError.
                            throw Exceptions.propagate(e);
                        } finally {
                            // The body is closed whether the write succeeds or fails.
                            body.close();
                        }
                        return file;
                    }
                })
                .subscribe(subscriber);
    }
}
