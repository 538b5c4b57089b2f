// Replacement of JsBridge (com.github.lzyzsd.jsbridge) for this app, not served here: a Java handler of a page's message.
package com.github.lzyzsd.jsbridge;

/** Handles one message from the page; {@code function} answers the page's callback, if it gave one. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
