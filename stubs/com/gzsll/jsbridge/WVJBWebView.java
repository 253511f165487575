// Small stand-in for gzsll's WebViewJavascriptBridge (com.gzsll.jsbridge.WVJBWebView), written for
// this project. A page calls a handler registered here with
//   WebViewJavascriptBridge.callHandler(name, data, function(response) { ... })
// (the script that defines WebViewJavascriptBridge is put into each page by WVJBWebViewClient and
// fires the document event "WebViewJavascriptBridgeReady"). The call reaches the Java object
// "WVJBInterface" as send(name, JSON of data, callback id); the handler runs on the UI thread with
// the data parsed (a JSONObject, JSONArray, String, Number, Boolean or JSONObject.NULL), and its
// callback(response) hands the response back to the page's function.
package com.gzsll.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.HashMap;
import java.util.Map;

public class WVJBWebView extends WebView {

    public interface WVJBHandler {
        void request(Object data, WVJBResponseCallback callback);
    }

    public interface WVJBResponseCallback {
        void callback(Object data);
    }

    /** Script put into each page; defines WebViewJavascriptBridge.callHandler over WVJBInterface. */
    static final String BRIDGE_JS = "(function() {"
            + "if (window.WebViewJavascriptBridge) { return; }"
            + "var callbacks = {}; var seq = 0;"
            + "window.WebViewJavascriptBridge = {"
            + "callHandler: function(name, data, responseCallback) {"
            + "var id = '';"
            + "if (responseCallback) { id = 'cb_' + (++seq); callbacks[id] = responseCallback; }"
            + "WVJBInterface.send(name, JSON.stringify(data === undefined ? null : data), id);"
            + "},"
            + "_handleResponse: function(id, data) {"
            + "var cb = callbacks[id]; if (cb) { delete callbacks[id]; cb(data); }"
            + "}"
            + "};"
            + "var e = document.createEvent('Events'); e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);"
            + "})();";

    private static final String TAG = "WVJBWebView";
    private final Map<String, WVJBHandler> handlers = new HashMap<>();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public WVJBWebView(Context context) {
        super(context);
        init();
    }

    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new BridgeInterface(), "WVJBInterface");
    }

    /** The page's calls of handlerName go to handler; a later registration replaces it. */
    public void registerHandler(String handlerName, WVJBHandler handler) {
        handlers.put(handlerName, handler);
    }

    private void dispatch(String handlerName, String data, final String callbackId) {
        WVJBHandler handler = handlers.get(handlerName);
        if (handler == null) {
            Log.w(TAG, "no handler registered for " + handlerName);
            return;
        }
        Object value;
        try {
            value = data == null ? JSONObject.NULL : new JSONTokener(data).nextValue();
        } catch (JSONException e) {
            value = data;
        }
        handler.request(value, new WVJBResponseCallback() {
            @Override
            public void callback(Object response) {
                if (callbackId == null || callbackId.isEmpty()) {
                    return;
                }
                String json = response instanceof String
                        ? JSONObject.quote((String) response) : String.valueOf(response);
                evaluateJavascript("WebViewJavascriptBridge._handleResponse("
                        + JSONObject.quote(callbackId) + ", " + json + ");", null);
            }
        });
    }

    /** What the page sees as window.WVJBInterface. */
    public class BridgeInterface {
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(handlerName, data, callbackId);
                }
            });
        }
    }
}
