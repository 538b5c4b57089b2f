// Replacement of JsBridge (com.github.lzyzsd.jsbridge) for this app, not served here: a WebView carrying named messages between the page's script and Java handlers.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A WebView with a message bridge between the page and Java.
 *
 * <p>Page side (installed by {@link BridgeWebViewClient} when a page finishes loading, then
 * announced with the document event {@code WebViewJavascriptBridgeReady}):
 * {@code WebViewJavascriptBridge.callHandler(name, data, callback)} asks the Java handler
 * registered under that name ({@link #registerHandler}); {@code send(data, callback)} asks the
 * default handler ({@link #setDefaultHandler}); {@code registerHandler(name, fn(data, reply))} and
 * {@code init(fn(data, reply))} let Java call the page ({@link #callHandler}, {@link #send}).
 * Handlers answer through the callback they are given; data travels as strings.
 *
 * <p>Underneath, the page posts each message as a JSON string to the Java object
 * {@value #NATIVE_CHANNEL} ({@code postMessage}); Java hands its messages to the page through
 * {@code WebViewJavascriptBridge._handleMessageFromNative(json)}. A message is
 * {@code {handlerName?, data?, callbackId?}} or an answer {@code {responseId, responseData}}.
 * Java handlers run on the main thread. Messages for a page not yet ready wait for it.
 */
public class BridgeWebView extends WebView {

    /** The name of the Java object the page posts its messages to. */
    public static final String NATIVE_CHANNEL = "WebViewJavascriptBridgeNative";
    private static final String TAG = "BridgeWebView";

    /** The page side of the bridge. */
    static final String BRIDGE_SCRIPT = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var channel=window." + NATIVE_CHANNEL + ";"
            + "var handlers={},callbacks={},seq=0,defaultHandler=null;"
            + "function post(m){channel.postMessage(JSON.stringify(m));}"
            + "function dispatch(m,cb){if(cb){var id='cb_'+(++seq)+'_'+new Date().getTime();callbacks[id]=cb;m.callbackId=id;}post(m);}"
            + "function handle(json){var m=JSON.parse(json);"
            + "if(m.responseId){var cb=callbacks[m.responseId];delete callbacks[m.responseId];if(cb){cb(m.responseData);}return;}"
            + "var reply=m.callbackId?function(d){post({responseId:m.callbackId,responseData:d});}:function(){};"
            + "var h=m.handlerName?handlers[m.handlerName]:defaultHandler;if(h){h(m.data,reply);}}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(fn){defaultHandler=fn;},"
            + "send:function(data,cb){dispatch({data:data},cb);},"
            + "callHandler:function(name,data,cb){dispatch({handlerName:name,data:data},cb);},"
            + "registerHandler:function(name,fn){handlers[name]=fn;},"
            + "_handleMessageFromNative:handle};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);"
            + "})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final List<String> pendingToPage = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    /**
     * Null until set, so page messages that match no handler are only logged. The library starts
     * with a DefaultHandler that answers such messages.
     */
    private BridgeHandler defaultHandler;
    private boolean pageReady;
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeChannel(), NATIVE_CHANNEL);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /** The handler of page messages sent with {@code send} or naming no registered handler. */
    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /** The handler of page messages sent with {@code callHandler(name, ...)}. */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler == null) {
            handlers.remove(handlerName);
        } else {
            handlers.put(handlerName, handler);
        }
    }

    /** Calls the page's handler registered under {@code handlerName}. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        sendToPage(handlerName, data, callBack);
    }

    /** Sends to the page's default handler (its {@code init} function). */
    public void send(String data) {
        sendToPage(null, data, null);
    }

    public void send(String data, CallBackFunction callBack) {
        sendToPage(null, data, callBack);
    }

    private void sendToPage(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            if (handlerName != null) {
                message.put("handlerName", handlerName);
            }
            if (data != null) {
                message.put("data", data);
            }
            if (callBack != null) {
                String callbackId = "java_cb_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        deliverToPage(message.toString());
    }

    private void deliverToPage(final String json) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    deliverToPage(json);
                }
            });
            return;
        }
        if (!pageReady) {
            pendingToPage.add(json);
            return;
        }
        runScript("WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(json) + ");");
    }

    private void runScript(String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript(script, null);
        } else {
            loadUrl("javascript:" + script);
        }
    }

    /** A new page is loading: messages wait until it has the bridge. */
    void onPageStarting() {
        pageReady = false;
    }

    /** The page has loaded: install the bridge and deliver what waited. */
    void onPageReady() {
        runScript(BRIDGE_SCRIPT);
        pageReady = true;
        List<String> waiting = new ArrayList<>(pendingToPage);
        pendingToPage.clear();
        for (String json : waiting) {
            deliverToPage(json);
        }
    }

    /** One message from the page, on the main thread. */
    void handleMessageFromPage(String json) {
        final JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            Log.w(TAG, "not a bridge message: " + json);
            return;
        }
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction callBack = responseCallbacks.remove(responseId);
            if (callBack != null) {
                callBack.onCallBack(stringOf(message, "responseData"));
            }
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        CallBackFunction reply = new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callbackId == null) {
                    return;
                }
                JSONObject answer = new JSONObject();
                try {
                    answer.put("responseId", callbackId);
                    answer.put("responseData", data == null ? JSONObject.NULL : data);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                deliverToPage(answer.toString());
            }
        };
        String handlerName = message.optString("handlerName", null);
        BridgeHandler handler = handlerName != null && handlers.containsKey(handlerName)
                ? handlers.get(handlerName) : defaultHandler;
        if (handler == null) {
            Log.w(TAG, "no handler for bridge message " + json);
            return;
        }
        handler.handler(stringOf(message, "data"), reply);
    }

    private static String stringOf(JSONObject message, String key) {
        Object value = message.opt(key);
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }

    /** The Java object the page posts to (called on the WebView's own thread). */
    public final class NativeChannel {
        @JavascriptInterface
        public void postMessage(final String json) {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    handleMessageFromPage(json);
                }
            });
        }
    }
}
