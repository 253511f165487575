/*
 * Shows the phone-binding web page inside a JS-bridge WebView, with a progress bar that fills as
 * the page loads and disappears when loading finishes. The nested WebViewClient watches every
 * navigation for the maker index page. When that page starts loading, the activity opens
 * TipsMakerActivity and closes itself. The title bar's back button steps back through the WebView
 * history before it closes the screen, and onDestroy tears the WebView down.
 */
package dzy.zjtech.cc.maker.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.gzsll.jsbridge.WVJBWebView;
import com.gzsll.jsbridge.WVJBWebViewClient;

import dzy.zjtech.cc.ElectricSmokeApplication;
import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseMakerActivity;
import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.cuimei.network.UrlConfig;

public class BandingPhoneActivity extends BaseMakerActivity {


    private String title;
    private String url;
    private WVJBWebView webView;
    private ProgressBar progressBar;

    /**
     * Finishes right after starting TipsMakerActivity, so Back from the tips screen does not
     * return to the binding page.
     */
    private void openTipsMaker() {
        Intent intent = new Intent();
        intent.setClass(BandingPhoneActivity.this,TipsMakerActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void readArguments() {
        title = "绑定手机";
        // The address always comes from UrlConfig; no intent extra can change which page this
        // screen loads.
        url = UrlConfig.phoneBindingUrl;

        String token = ElectricSmokeApplication.accessToken;
    }

    @Override
    public void onDataReceived(BaseResponse model, int requestId) {

    }

    @Override
    protected void initState() {
        setContentView(R.layout.activity_banding_phone);
    }

    @Override
    public void onDataFailed(BaseResponse response, int requestId) {

    }

    @Override
    protected void initData() {

        setTitleBar(R.drawable.selecter_back, title, 0);

        progressBar = (ProgressBar) findViewById(R.id.pb_wv);
        // A maximum of 100 matches the 0–100 range that WebChromeClient passes to
        // onProgressChanged.
        progressBar.setMax(100);
        webView = (WVJBWebView) findViewById(R.id.wv_h5);

        WebSettings settings = webView.getSettings();
        // 启用JavaScript
        settings.setJavaScriptEnabled(true);
        // 支持JavaScript
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置允许访问文件
        settings.setAllowFileAccess(true);
        // 支持缩放
        settings.setSupportZoom(true);
        // 设置可以支持缩放
        settings.setBuiltInZoomControls(true);
        // 设置打开新页面
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // LOAD_NO_CACHE sends each load to the network instead of the HTTP cache, so the binding
        // page is fetched fresh every time.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 开启DOM
        settings.setDomStorageEnabled(true);
        // 开启Database storage API功能
        settings.setDatabaseEnabled(true);

        webView.setWebViewClient(new  BandingWebViewClient(webView));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // Nothing here shows the bar again once it is hidden at 100, so later navigations
                // in the same WebView show no progress.
                if (100 == newProgress) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        webView.loadUrl(url);
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void initPresenter() {

    }


    @Override
    protected void onLeftClick() {
        // Back first walks the page history; only when there is no earlier page does it close the
        // activity.
        if(webView.canGoBack()){
            webView.goBack();
        }else{
            finish();
        }

    }

    @Override
    protected void onRightClick() {

    }

    @Override
    protected void onRightTextClick() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown; the WebView must not be touched after destroy().
        webView.destroy();
    }


    public class BandingWebViewClient extends WVJBWebViewClient {

        public BandingWebViewClient(WVJBWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load this URL itself, so onPageStarted below is
            // reached for it; other URLs get the bridge client's own handling.
            if (url.contains("maker/index/index.html")) {
                return false;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // This is a substring match, so the index path counts with any host or query string,
            // and it also fires if the very first page loaded is that URL.
            if (url.contains("maker/index/index.html")) {
                openTipsMaker();
            }
        }


    }


}
