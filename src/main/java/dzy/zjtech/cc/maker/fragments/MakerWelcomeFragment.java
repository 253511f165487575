/*
 * Shows the page at UrlConfig.newLeadUrl inside a WebView and sends the user to TipsMakerActivity
 * once the page navigates to one of two known paths. The layout is inflated in initArguments. The
 * WebView is found, configured and told to load in initTitleBar. The navigation client is
 * installed in initContent, which relies on the view field already being assigned by then. The
 * other lifecycle and data callbacks are empty, so no network data is requested here.
 */
package dzy.zjtech.cc.maker.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.common.ToastUtil;
import dzy.zjtech.cc.cuimei.base.BaseMakerFragment;
import dzy.zjtech.cc.cuimei.network.UrlConfig;
import dzy.zjtech.cc.maker.activity.TipsMakerActivity;

public class MakerWelcomeFragment extends BaseMakerFragment {

    private WebView welcomeWebView;

    @Override
    protected void prepareView() {

    }

    @Override
    protected void initArguments() {
        rootView = View.inflate(getActivity(), R.layout.fragment_maker_welcome, null);
    }

    @Override
    protected void initTitleBar() {
        welcomeWebView = (WebView) findView(R.id.wv_maker_welcome);
        initViews();
        welcomeWebView.loadUrl(UrlConfig.newLeadUrl);
    }


    /**
     * Enables JavaScript, windows opened by script, file access and DOM/database storage, and
     * turns caching off so each load fetches from the network instead of a stored copy.
     */
    private void initViews() {
        WebSettings settings = welcomeWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptEnabled(true); //是否使用js
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新的窗口

        settings.setAllowFileAccess(true);//允许访问文件

        settings.setSupportZoom(false);//不支持缩放
        settings.setBuiltInZoomControls(true);//设置出现缩放工具 是否支持缩放
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存模式
        settings.setDomStorageEnabled(true);   // 开启 DOM storage API 功能
        settings.setDatabaseEnabled(true);  //开启 database storage API 功能

    }

    @Override
    protected void initContent() {
        welcomeWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This callback fires for a failure of any resource the page requests, not only
                // the main document, so one page can raise several toasts.
                super.onReceivedError(view, request, error);
                ToastUtil.show("加载出错");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean shouldOverride = true;
                // Matching is by substring, so any URL containing either path, on any host or with
                // any query, triggers the hand-off. Returning true keeps the WebView from loading
                // it while this activity finishes.
                if (url.contains("user/svuser/getusercenterinfo") || url.contains("maker/index/index.html")) {// 这两个链接不在 WebView 中打开，改为跳转提示页
                    shouldOverride = true;
                    openTipsMaker();
                } else {
                    // Every other URL is loaded into this same WebView, and returning true stops
                    // the system from also handling it, so links stay in this view instead of
                    // opening an external browser.
                    view.loadUrl(url);
                    shouldOverride = true;
                }
                return shouldOverride;
            }
        });
    }

    private void openTipsMaker() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), TipsMakerActivity.class);
        startActivity(intent);
        // Finishing the host activity after starting the tips screen takes the welcome page off
        // the back stack, so pressing back does not return to it.
        getActivity().finish();

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onLeftClick() {

    }

    @Override
    protected void onRightIconClick() {

    }

    @Override
    protected void onRightTextClick() {

    }

    @Override
    public void onDataReceived(BaseResponse resp, int id) {

    }

    @Override
    public void onDataFailed(BaseResponse resp, int id) {

    }

}
