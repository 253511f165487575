/*
 * Shows a web page in a WebView with JavaScript enabled, loading the URL passed in the launch
 * extras under "bannerurl" when initListeners runs.
 */
package dzy.zjtech.cc.view.mainpage;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity;

public class BanerWebViewActivity extends  BaseActivity{
    /**
     * Read from the extras in initIntentData and used once, in initListeners; it stays null when
     * the extras lack "bannerurl", and then nothing is loaded.
     */
    private String bannerUrl;
    @BindView(R.id.title)
    TextView mtitle;
    @BindView(R.id.webView)
    WebView mwebView;
    @Override
    protected void initData(Bundle savedInstanceState) {
        mtitle.setText("");
        mwebView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void initViews() {

    }

    @Override
    protected void initIntentData(Bundle extras) {
        bannerUrl=extras.getString("bannerurl");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baner_web_view;
    }

    @Override
    protected void initListeners() {
        if(bannerUrl!=null){
            mwebView.loadUrl(bannerUrl);
        }
    }
}
