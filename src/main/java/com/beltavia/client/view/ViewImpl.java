package com.beltavia.client.view;

/**
 * MVP中的View：请求结果回调
 *
 * @param <T> the type of data the screen receives
 */
public interface ViewImpl<T> {

    /**
     * @param tag  which request answered
     * @param data its result; may be null when the server sends none
     */
    void onSuccess(String tag, T data);

    /**
     * Takes no tag, so a screen can't tell which request failed.
     */
    void onError();
}
