/*
 * Base for loaders that wrap service Observables in one shared threading and logging pipeline;
 * subclasses such as AuthLoader route each request through observe.
 */
package com.beltavia.client.model.loader;

import android.content.Context;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.beltavia.client.constant.HttpResult;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BasicLoader {
    public Context context;

    /**
     * 在IO线程请求, 记录结果日志, 在主线程回调
     *
     * @param observable 被观察对象
     */
    protected <T> Observable<HttpResult<T>> observe(Observable<HttpResult<T>> observable) {
        // The order matters: the logging map sits before observeOn, so the Gson serialization runs
        // on the IO thread and only the finished result is handed to the main thread.
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Func1<HttpResult<T>, HttpResult<T>>() {
                    @Override
                    public HttpResult<T> call(HttpResult<T> data) {
                        Logger.d(new Gson().toJson(data));
                        return data;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }
}
