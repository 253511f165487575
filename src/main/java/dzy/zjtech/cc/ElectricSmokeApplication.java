package dzy.zjtech.cc;

import android.app.Activity;
import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import dzy.zjtech.cc.model.response.OrderQuerySpuList;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: registers the app with WeChat, starts push and Fresco, and holds the state
 * that screens hand on to each other.
 */
public class ElectricSmokeApplication extends Application {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Set in onCreate, so getInstance returns null until the Application has been created.
     */
    private static ElectricSmokeApplication instance;
    public static IWXAPI wxApi;

    /** Token taken from the caccesstoken cookie (ApiClient). */
    public static String accessToken;
    /** Goods detail: the shown goods was shared, and the share id it got. */
    public static boolean hasShared;
    /**
     * Sent with add-to-cart and buy-now requests from the spec popup (ChooseNumPopwindow).
     */
    public static int shareId;
    /** Goods whose comments CommentsListActivity lists. */
    public static int currentGoodsId;
    /**
     * When true, buy now prices the spec at its sale price, otherwise at its marked price.
     */
    public static boolean salePriceEnabled;
    /** Amount and first item of the order being paid, shown on the pay result. */
    public static String priceStr;
    public static OrderQuerySpuList orderQuerySkuListBean;

    private final List<Activity> activities = new ArrayList<>();

    public static ElectricSmokeApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // onCreate runs before any screen, so the WeChat API is registered before a screen can log
        // in or share through it.
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        wxApi.registerApp(WX_APP_ID);
        JPushInterface.init(this);
        // Fresco has to be initialized before any Drawee view is inflated; doing it here covers
        // every screen.
        Fresco.initialize(this);
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
