package dzy.zjtech.cc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import dzy.zjtech.cc.model.response.UserModel;
import dzy.zjtech.cc.presenter.UserInfoStore;
import dzy.zjtech.cc.storage.PreferenceStore;
import server.ShopServer;
import server.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: the shop server stand-in answers on 127.0.0.1 (started once, its state reset
 * before each test), and helpers to log a user in, start screens and wait for answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {

    /**
     * One server for every test in this class loader, started when the class is first loaded.
     */
    protected static final ShopServer server;

    static {
        try {
            server = ShopServer.start();
        } catch (IOException e) {
            // A static initializer cannot throw a checked exception, so the failure is wrapped and
            // loading the class fails, which errors every test that extends it.
            throw new IllegalStateException(e);
        }
        // Set in the static block, so the property is in place before any test runs.
        System.setProperty("shop.baseUrl", server.baseUrl());
    }

    /**
     * A NullPointerException thrown from holds() counts as not holding yet, not as a failure.
     */
    protected interface Condition {
        boolean holds();
    }

    /**
     * Each test runs in a new application, but static state stays in the test's class loader: the
     * server's state, PreferenceStore's cached preferences, the token ApiClient took, ButterKnife's
     * click debounce (re-enabled by a runnable a finished test may not have run) and the local
     * broadcast manager holding the receivers of earlier tests' screens are reset.
     */
    @Before
    public void reset() throws Exception {
        server.reset();
        Field instance = PreferenceStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ElectricSmokeApplication.accessToken = null;
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // This is the support library's private field name; if it is renamed, getDeclaredField
        // throws and every test fails in reset().
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
    }

    /** Stores the data file's user with the id as logged in, with a fresh session token. */
    protected UserModel login(int userId) {
        ShopState state = server.state;
        // userId must be an id present in the server's users array.
        JsonObject user = ShopState.find(state.array("users"), "id", userId);
        UserModel model = new UserModel();
        // Token and user info both come from the same server row, so the stored login matches what
        // the server holds for that id.
        model.setUserToken(state.openSession(user));
        // The Gson object is passed through its JSON text because fastjson parses into the app's
        // model class.
        model.setUserInfo(JSON.parseObject(user.toString(), dzy.zjtech.cc.model.response.UserInfo.class));
        UserInfoStore.saveUserInfo(RuntimeEnvironment.getApplication(), model);
        return model;
    }

    /** Runs the main looper until the condition holds, giving background requests time. */
    protected static void await(Condition condition) {
        // The 10 s limit is wall time, not looper time, because background requests run on real
        // threads.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Checked after idle() so results posted to the main looper are already applied.
                if (condition.holds()) {
                    return;
                }
            } catch (NullPointerException notYetSet) {
                // a list's adapter is set when its first answer arrives
            }
            // Tested after the condition, so a condition that holds on the last round still
            // passes; fail() throws and ends the loop.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                // Gives background threads time between rounds: at most about 500 rounds in the 10
                // s.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() drives the activity through create, start and resume until it is visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Starts the activity that the given one asked Android to start next, as Android would. */
    protected static Activity next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so the next call gives the
        // following one, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail("no activity started from " + from.getClass().getSimpleName());
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return start(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts a WeChat API in place that records the requests the app sends and hands the rest on. */
    protected static List<BaseReq> recordWeChatRequests() {
        // If no API is set yet, every call other than sendReq throws.
        final IWXAPI real = ElectricSmokeApplication.wxApi;
        final List<BaseReq> sent = new ArrayList<>();
        ElectricSmokeApplication.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class[]{IWXAPI.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getName().equals("sendReq")) {
                            // The returned list fills as the app sends, in sending order.
                            sent.add((BaseReq) args[0]);
                            return true;
                        }
                        // Exceptions from the real API arrive wrapped in
                        // InvocationTargetException, which callers of the interface see as
                        // UndeclaredThrowableException.
                        return method.invoke(real, args);
                    }
                });
        return sent;
    }

    /**
     * The intent WeChat answers with, as its SDK builds it: the answer's bundle and the message
     * checksum the SDK verifies in handleIntent.
     */
    protected static Intent wechatAnswer(Class<? extends Activity> entry, BaseResp resp) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), entry);
        android.os.Bundle bundle = new android.os.Bundle();
        resp.toBundle(bundle);
        intent.putExtras(bundle);
        String content = "weixin://sendresp?appid=" + ElectricSmokeApplication.WX_APP_ID;
        // content, sdkVersion and the package go both into the extras and into a.a; each pair must
        // stay equal.
        int sdkVersion = 0x28000000;
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdkVersion);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", a.a(content, sdkVersion, "com.tencent.mm"));
        return intent;
    }

    /** Taps the view and lets the main looper run (the bound clicks ignore a second tap till then). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void awaitToast(final String text) {
        // Only the latest toast counts; a matching toast already replaced by another one is not
        // seen.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String text(Activity activity, int id) {
        // Throws NullPointerException if the id is not found and ClassCastException if it is not a
        // TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The next activity the context started, checked to be of the class. */
    protected static Intent started(Context from, Class<?> cls) {
        // Any context other than an Activity or Application throws ClassCastException; if nothing
        // was started, next is null and this throws.
        Intent next = from instanceof Activity ? shadowOf((Activity) from).getNextStartedActivity()
                : shadowOf((Application) from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The view with the id in the latest popup window shown over the activity, or null. */
    protected static View popup(Activity activity, int id) {
        // Windows are listed in the order they were added, so searching from the end finds the
        // latest popup first.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (windows.get(i).findViewById(id) != null) {
                return windows.get(i).findViewById(id);
            }
        }
        return null;
    }

    /** The row of the server's array with the id. */
    protected static JsonObject stored(String array, int id) {
        return ShopState.find(server.state.array(array), "id", id);
    }

    /** The user's row of the server's array whose field has the value, or null. */
    protected static JsonObject row(String array, int userId, String field, int value) {
        for (JsonElement element : server.state.array(array)) {
            JsonObject row = element.getAsJsonObject();
            // A row lacking userId or the field throws NullPointerException.
            if (row.get("userId").getAsInt() == userId && row.get(field).getAsInt() == value) {
                return row;
            }
        }
        return null;
    }


    /** The texts of the list's rows, headers and footers left out. */
    protected static List<String> listTexts(ListView list) {
        List<String> texts = new ArrayList<>();
        // The adapter's count includes headers and footers; with 1 header, 3 rows and 1 footer,
        // count is 5 and i runs from 1 to 3.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            // A null convertView makes the adapter build a fresh row view each time.
            texts.addAll(texts(list.getAdapter().getView(i, null, list)));
        }
        return texts;
    }

    /** The shown text view under the view with exactly this text. */
    protected static TextView withText(View view, String text) {
        // INVISIBLE and GONE views are skipped with all their children; the search is depth-first
        // and the first match wins.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the shown text views under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so a blank label leaves no gap in the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
