// Replacement of JsBridge (com.github.lzyzsd.jsbridge) for this app, not served here: the answer channel of one bridge message.
package com.github.lzyzsd.jsbridge;

/** Carries the answer to one bridge message back to its sender. */
public interface CallBackFunction {
    void onCallBack(String data);
}
