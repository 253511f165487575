/*
 * Loads a URL passed in the intent into a JS-bridge WebView under a given title and links the
 * page's JavaScript to native screens. Handlers registered by name receive JSON from the page,
 * parsed with Gson into GoUriBean or HomeShareModel, then start native activities or share, and
 * answer the page with "1". The shareType field comes from the intent, and trigger_share can
 * change it; it decides what the share handler and the right title-bar button do. For type 200,
 * initPresenter asks for a share id and a master code, and onDataReceived stores them for the
 * right-button click. The WebViewClient catches certain URLs to log out, close the screen, open
 * orders or share a bargain.
 */
package dzy.zjtech.cc.maker.activity;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.gzsll.jsbridge.WVJBWebView;
import com.gzsll.jsbridge.WVJBWebViewClient;

import dzy.zjtech.cc.MainActivity;
import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseMakerActivity;
import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.common.ShareDialog;
import dzy.zjtech.cc.common.ToastUtil;
import dzy.zjtech.cc.cuimei.network.ApiEndpoint;
import dzy.zjtech.cc.cuimei.network.HttpRequester;
import dzy.zjtech.cc.cuimei.network.UrlConfig;
import dzy.zjtech.cc.presenter.UserInfoStore;
import util.UrlParams;
import util.ShareHelper;
import dzy.zjtech.cc.model.response.GoUriBean;
import dzy.zjtech.cc.model.response.HomeShareModel;
import dzy.zjtech.cc.model.response.MasterCodeModel;
import dzy.zjtech.cc.model.response.ShareIDModel;
import dzy.zjtech.cc.service.MakerSessionHolder;
import dzy.zjtech.cc.view.account.OrderActivity;
import dzy.zjtech.cc.view.mainpage.GoodsDetailActivity;
import dzy.zjtech.cc.view.mainpage.SearchActivity;
import dzy.zjtech.cc.view.shoppingcart.OrderCommitActivity;
import dzy.zjtech.cc.view.shoppingcart.PayOrderctivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * h5详情页
 */
public class H5DetailActivity extends BaseMakerActivity {
    private String title;
    private String url;
    private WVJBWebView webView;
    private ProgressBar progressBar;
    /**
     * Holds the last go_uri payload; each call overwrites it.
     */
    private GoUriBean goUriBean;
    private Gson gson = new Gson();
    // 控制右侧按钮状态
    private boolean showShare = false;
    // 右侧操作类型
    private int shareType;
    /**
     * Stays null until the GET_SHARE_ID response arrives; a type-200 right-button click does
     * nothing while it is null.
     */
    private ShareIDModel shareIdModel;
    /**
     * Filled from the GET_MASTER_CODE response; it is also required before a type-200 share can
     * start.
     */
    private String masterCode;
    /**
     * Set by trigger_share and read when the right button is clicked with shareType 300.
     */
    private HomeShareModel shareModel;

    private void registerHandlers() {
        // The uri is tested against each pattern in order by substring, and the first match wins,
        // so the order of these branches matters. For example, "…wareDetail.html?spuId=12" opens
        // GoodsDetailActivity with spuId 12. If nothing matches, no screen opens, but the page
        // still gets "1".
        webView.registerHandler("go_uri", new WVJBWebView.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebView.WVJBResponseCallback function) {
                Log.e("", "data=" + data.toString());
                goUriBean = gson.fromJson(data.toString(),
                        GoUriBean.class);
                Intent intent = new Intent();
                if (goUriBean.getData().getUri()
                        .contains("wareDetail.html?spuId=")) {
                    intent.setClass(H5DetailActivity.this,
                            GoodsDetailActivity.class);
                    // The spuId query value is passed to Integer.parseInt, which throws if it is
                    // not a decimal integer.
                    intent.putExtra("spuId", Integer.parseInt(UrlParams.parseQuery(goUriBean.getData().getUri()).get("spuId")));
                    startActivity(intent);
                } else if (goUriBean.getData().getUri()
                        .contains("car_new")) {
                    intent.setClass(H5DetailActivity.this,
                            MainActivity.class);
                    // CLEAR_TOP brings an existing MainActivity forward and drops the activities
                    // above it; the page extra here is 3.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("page", 3);
                    startActivity(intent);
                } else if (goUriBean.getData().getUri()
                        .contains("my_order?orderstates=")) {
                    // The orderstates query value becomes the OrderActivity index, e.g.
                    // "my_order?orderstates=2" gives index 2.
                    String idx = UrlParams.parseQuery(goUriBean.getData().getUri())
                            .get("orderstates");

                    Intent it = new Intent(H5DetailActivity.this, OrderActivity.class);
                    it.putExtra("index", Integer.parseInt(idx));
                    startActivity(it);
                } else if (goUriBean.getData().getUri()
                        .contains("index")
                        || "首页".equals(goUriBean.getData()
                        .getTitle())) {
                    intent.setClass(H5DetailActivity.this,
                            MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("page", 0);
                    startActivity(intent);
                } else if (goUriBean.getData().getUri()
                        .contains("search")) {
                    intent.setClass(H5DetailActivity.this,
                            SearchActivity.class);
                    startActivity(intent);
                } else if (goUriBean.getData().getUri()
                        .contains("order_pay")) {
                    intent.setClass(H5DetailActivity.this,
                            PayOrderctivity.class);
                    // The order id comes from the payload's orderId field, not from the uri.
                    intent.putExtra("orderid",
                            goUriBean.getData().getOrderId());
                    startActivity(intent);
                } else if (goUriBean.getData().getUri()
                        .contains("classify")) {
                    // This branch and the two below open a new instance of this activity with the
                    // uri as URL. No show_share or share_type extras are passed, so that instance
                    // starts with shareType 0 and no share icon.
                    intent.setClass(H5DetailActivity.this,
                            H5DetailActivity.class);
                    intent.putExtra("URL", goUriBean.getData()
                            .getUri());
                    intent.putExtra("web_title", "商品列表");
                    startActivity(intent);
                } else if (goUriBean.getData().getUri()
                        .contains("pintDetail.html?userGroupId")) {
                    intent.setClass(H5DetailActivity.this,
                            H5DetailActivity.class);
                    intent.putExtra("URL", goUriBean.getData()
                            .getUri());
                    intent.putExtra("web_title", "乐购团购");
                    startActivity(intent);
                } else if (goUriBean.getData().getUri()
                        .contains("maker/wenan/wenAnDetails.html")) {
                    intent.setClass(H5DetailActivity.this,
                            H5DetailActivity.class);
                    intent.putExtra("URL", goUriBean.getData()
                            .getUri());
                    intent.putExtra("web_title", goUriBean.getData().getTitle());
                    startActivity(intent);
                }

                // The answer is sent after the new screen has been started, or after nothing
                // happened when no pattern matched.
                function.callback("1");
            }
        });

        webView.registerHandler("buy", new WVJBWebView.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebView.WVJBResponseCallback function) {
                // The page gets its answer first, and then the raw JSON text is passed on unparsed
                // as the fromBuyNow extra.
                function.callback("1");
                Intent intent = new Intent();
                intent.setClass(H5DetailActivity.this,
                        OrderCommitActivity.class);
                intent.putExtra("fromBuyNow", data.toString());
                startActivity(intent);

            }
        });

        webView.registerHandler("logout", new WVJBWebView.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebView.WVJBResponseCallback function) {
                // logout() finishes the activity before this callback is sent.
                logout();
                function.callback("1");
            }
        });

        webView.registerHandler("settlement", new WVJBWebView.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebView.WVJBResponseCallback function) {
                function.callback("1");
                Log.e("", "settlement=>" + data.toString());

                Intent intent = new Intent();
                intent.setClass(H5DetailActivity.this,
                        OrderCommitActivity.class);
                // The raw payload string is handed to OrderCommitActivity as the groupBuy extra.
                intent.putExtra("groupBuy", data.toString());
                startActivity(intent);
            }
        });

        webView.registerHandler("settlement",
                new WVJBWebView.WVJBHandler() {

                    @Override
                    public void request(Object data, WVJBWebView.WVJBResponseCallback function) {
                        function.callback("1");
                        Log.e("", "settlement=>" + data.toString());

                        Intent intent = new Intent();
                        intent.setClass(H5DetailActivity.this,
                                OrderCommitActivity.class);
                        intent.putExtra("groupBuy", data.toString());
                        startActivity(intent);


                    }
                });

        // 领取分享参数
        webView.registerHandler("share", new WVJBWebView.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebView.WVJBResponseCallback function) {
                function.callback("1");

                Gson gson = new Gson();
                HomeShareModel shareBean = gson.fromJson(data.toString(), HomeShareModel.class);
                String shareTitle = shareBean.getData().getTitle();
                String shareContent = shareBean.getData().getDesc();
                String shareIcon = shareBean.getData().getMainUrl();
                String shareUrl = shareBean.getData().getLink();
                // Type 100 shares the intent's content_id instead of the payload link, type 500
                // shares the link, and any other type parses the payload but shares nothing.
                if (shareType == 100) {
                    String content_id = getIntent().getStringExtra("content_id");
                    new ShareHelper(100)
                            .share(H5DetailActivity.this,
                                    content_id, shareTitle, shareContent, shareIcon);

                } else if (shareType == 500) {
                    new ShareHelper(500)
                            .share(H5DetailActivity.this, shareUrl, shareTitle, shareContent, shareIcon);
                }
            }
        });

        // Shows the share icon, keeps the payload and switches shareType to 300, replacing
        // whatever type came from the intent. From then on the right button shares this payload.
        webView.registerHandler("trigger_share", new WVJBWebView.WVJBHandler() {

            @Override
            public void request(Object data, WVJBWebView.WVJBResponseCallback function) {
                function.callback("1");

                setTitleBar(R.drawable.selecter_back, title, R.drawable.ic_share_white);

                Gson gson = new Gson();
                shareModel = gson.fromJson(data.toString(), HomeShareModel.class);
                shareType = 300;

            }
        });

    }

    /**
     * Shows a toast, clears the stored user info, brings MainActivity forward with page -1 and
     * CLEAR_TOP, and closes this screen.
     */
    private void logout() {

        ToastUtil.show(getString(R.string.login_out));
        UserInfoStore.clearUserInfo(H5DetailActivity.this);
        Intent intent = new Intent(H5DetailActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("page", -1);
        startActivity(intent);
        finish();
    }

    @Override
    protected void readArguments() {
        // Both extras are read as given; a missing extra leaves the field null.
        title = getIntent().getStringExtra("web_title");
        url = getIntent().getStringExtra("URL");
        Log.e("", "reciceurl=" + url);
        UserInfoStore.getUserToken(this);
        showShare = getIntent().getBooleanExtra("show_share", false);
        // 0 is the default when the extra is absent, and no branch in this class acts on 0.
        shareType = getIntent().getIntExtra("share_type", 0);
    }

    @Override
    public void onDataReceived(BaseResponse model, int requestId) {
        // The two ids are checked separately; each response only fills its own field, and the
        // right button needs both.
        if (ApiEndpoint.GET_SHARE_ID.getId() == requestId) {
            shareIdModel = (ShareIDModel) model;
        }

        if (ApiEndpoint.GET_MASTER_CODE.getId() == requestId) {
            masterCode = ((MasterCodeModel) model).data.masterCode;
        }

    }

    @Override
    protected void initState() {
        setContentView(R.layout.activity_h5_detail);
    }

    @Override
    public void onDataFailed(BaseResponse response, int requestId) {

    }

    @Override
    protected void initData() {
        // The share icon is shown at the start only when the show_share extra is true;
        // trigger_share can show it later.
        if (showShare) {
            setTitleBar(R.drawable.selecter_back, title, R.drawable.ic_share_white);
        } else {
            setTitleBar(R.drawable.selecter_back, title, 0);
        }
        progressBar = (ProgressBar) findViewById(R.id.pb_wv);
        progressBar.setMax(100);
        webView = (WVJBWebView) findViewById(R.id.wv_h5);

        WebSettings settings = webView.getSettings();
        // On API 21 and above, an HTTPS page may not load HTTP sub-resources. The setting does not
        // exist on older versions, so it is skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // 启用JavaScript
        settings.setJavaScriptEnabled(true);
        // 支持JavaScript
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置允许访问文件
        settings.setAllowFileAccess(true);
        // 关闭缩放
        settings.setSupportZoom(false);
        // 设置可以支持缩放
        settings.setBuiltInZoomControls(true);
        // 设置打开新页面
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Every load goes to the network, so the page is never served from the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 开启DOM
        settings.setDomStorageEnabled(true);
        // 开启Database storage API功能
        settings.setDatabaseEnabled(true);
        // This client applies the URL rules defined in UrlInterceptWebViewClient below.
        webView.setWebViewClient(new UrlInterceptWebViewClient(webView));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                if (100 == newProgress) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        webView.loadUrl(url);
        // The handlers are registered right after the load is started, on the same UI-thread pass.
        registerHandlers();
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void initPresenter() {
        // Only type 200 sends these two requests; their answers come back through listener to
        // onDataReceived in any order.
        if (shareType == 200) {
            HttpRequester.newInstance().get(ApiEndpoint.GET_SHARE_ID,
                    ShareIDModel.class, listener);
            HttpRequester.newInstance().get(ApiEndpoint.GET_MASTER_CODE, MasterCodeModel.class, listener);
        }
    }

    @Override
    protected void onLeftClick() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }

    }

    @Override
    protected void onRightClick() {

        // Both responses must have arrived, or the click does nothing. The link is baseUrl +
        // "/index.html?masterCode=" + code + "&shareId=" + id, e.g. masterCode M1 and shareId 9
        // give baseUrl + "/index.html?masterCode=M1&shareId=9".
        if (shareType == 200 && shareIdModel != null && masterCode != null) {
            ShareDialog shareDialogWph = new ShareDialog(this);
            String shareLinkUrl = UrlConfig.baseUrl + "/index.html?masterCode="
                    + masterCode + "&shareId="
                    + shareIdModel.getData().getShareId();

            String shareContent = MakerSessionHolder.MakerHomeState.makerNickName + "邀请您关注乐购商城";
            shareDialogWph.setShareInfo(shareLinkUrl, shareContent, "");
            shareDialogWph.show();
        } else if (shareType == 300) {
            String shareTitle = shareModel.getData().getTitle();
            String shareContent = shareModel.getData().getDesc();
            String shareIcon = shareModel.getData().getMainUrl();
            String shareUrl = shareModel.getData().getLink();
            // ShareHelper is built with 500 here, the same type that the share handler uses for
            // link sharing.
            new ShareHelper(500).share(H5DetailActivity.this, shareUrl, shareTitle, shareContent, shareIcon);
        }
    }

    @Override
    protected void onRightTextClick() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    public class UrlInterceptWebViewClient extends WVJBWebViewClient {

        public UrlInterceptWebViewClient(WVJBWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The rules are tested in order by substring. Returning true keeps the WebView from
            // loading the URL, and native code handles it instead.
            if (url.contains("/trueme/user/login.html")) {
                logout();
                return true;
            } else if (url.contains("myOrder.html")) {
                finish();
                return true;
            } else if (url.contains("goAppOrder.html")) {
                Intent it = new Intent(H5DetailActivity.this, OrderActivity.class);
                it.putExtra("index", 0);
                startActivity(it);
                return true;
            } else if (url.contains("bargainShare.html")) {

                // The whole URL is split on '&' and each piece on '='. The text after the first
                // '=' is kept, so values that contain '=' are cut short. For example,
                // "…/bargain/bargainShare.html?u=X&shareId=5&title=Hi%20there" gives linkUrl X,
                // shareID 5 and title "Hi there" once decoded.
                String linkUrl = "";
                String title = "";
                String desc = "";
                String mainurl = "";
                String shareID = "";
                String[] arr = url.split("&");
                if (arr != null && arr.length > 0) {
                    for (int i = 0; i < arr.length; i++) {

                        String[] keyValue = arr[i].split("=");
                        if (keyValue != null && keyValue.length >= 2 && keyValue[1] != null) {

                            // A key test matches anywhere in the piece, so when several pieces
                            // match, the last one wins.
                            if (arr[i].contains("/bargain/bargainShare.html?")) {
                                linkUrl = arr[i].split("=")[1];
                            }
                            if (arr[i].contains("shareId")) {
                                shareID = arr[i].split("=")[1];
                            }
                            if (arr[i].contains("title")) {
                                title = arr[i].split("=")[1];
                            }
                            if (arr[i].contains("desc")) {
                                desc = arr[i].split("=")[1];
                            }
                            if (arr[i].contains("mainUrl")) {
                                mainurl = arr[i].split("=")[1];
                            }
                        }
                    }
                    ShareHelper shareHelper = new ShareHelper(700);
                    try {
                        // Only the title and desc values are URL-decoded; mainurl and linkUrl are
                        // passed on exactly as they appear in the URL.
                        shareHelper.shareBargain(H5DetailActivity.this,
                                URLDecoder.decode(title, "utf-8"), URLDecoder.decode(desc, "utf-8"),
                                mainurl, linkUrl, shareID);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }

                // Returns true whether or not the parse found values, so the bargainShare page
                // itself never loads in this WebView.
                return true;
            } else if (url.contains("/trueme/order/myOrder.html")) {

                if (title.equals("添加评论")) {
                    finish();
                    return true;
                }
            }
            // Any URL not handled above goes to the bridge client's own handling.
            return super.shouldOverrideUrlLoading(view, url);
        }


    }

}
