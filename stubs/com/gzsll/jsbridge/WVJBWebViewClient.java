// Small stand-in for gzsll's WebViewJavascriptBridge (com.gzsll.jsbridge.WVJBWebViewClient),
// written for this project: the WebViewClient of a WVJBWebView; it puts the bridge script into
// each page once the page has loaded (see WVJBWebView). Subclasses override the usual
// WebViewClient calls and call super.
package com.gzsll.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WVJBWebViewClient extends WebViewClient {
    private final WVJBWebView webView;

    public WVJBWebViewClient(WVJBWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.evaluateJavascript(WVJBWebView.BRIDGE_JS, null);
    }
}
