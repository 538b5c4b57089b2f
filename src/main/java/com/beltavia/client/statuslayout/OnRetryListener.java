/*
 * One-method callback that callers implement to react to a retry request.
 */
package com.beltavia.client.statuslayout;

/**
 * 重试监听接口
 */
public interface OnRetryListener {

    void onRetry();

}
