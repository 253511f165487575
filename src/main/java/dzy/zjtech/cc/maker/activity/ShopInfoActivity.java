/*
 * Shows a web page whose title and address come from the launching intent. The page loads in a
 * WebView with JavaScript and DOM storage on and caching off, under a progress bar that hides once
 * loading reaches 100. The title-bar back button and the back key both finish with RESULT_OK, so
 * the caller can react when the screen closes.
 */
package dzy.zjtech.cc.maker.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseMakerActivity;
import dzy.zjtech.cc.base.BaseResponse;

/**
 * h5基础页面
 */
public class ShopInfoActivity extends BaseMakerActivity {

    private WebView webView;
    private ProgressBar progressBar;

    //标题名称和跳转地址
    private String pageTitle;
    private String pageUrl;

    @Override
    protected void readArguments() {
        // These are the same extra keys SelGoodsActivity puts on its web-page intents. A missing
        // extra leaves the field null.
        pageTitle = getIntent().getStringExtra("web_title");
        pageUrl = getIntent().getStringExtra("URL");
    }

    @Override
    public void onDataReceived(BaseResponse data, int id) {
    }


    @Override
    protected void initState() {
        setContentView(R.layout.activity_shopinfo);
    }

    @Override
    public void onDataFailed(BaseResponse data, int id) {
    }

    @Override
    protected void initData() {
        setTitleBar(R.drawable.selecter_back, pageTitle, 0);
        progressBar = (ProgressBar) findViewById(R.id.pb_wv);
        // A maximum of 100 matches the 0 to 100 progress that WebChromeClient reports.
        progressBar.setMax(100);
        webView = (WebView) findViewById(R.id.wv_h5);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);

        webSettings.setSupportZoom(false);

        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Every load goes to the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // The bar is hidden at 100 and is never shown again, so later navigations inside
                // the page show no progress.
                if (100 == newProgress) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        webView.loadUrl(pageUrl);

    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void onLeftClick() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onRightClick() {

    }

    @Override
    protected void onRightTextClick() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always closes the screen instead of stepping back through the web history, and
        // reports RESULT_OK like the title-bar button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
