package dzy.zjtech.cc;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.cuimei.network.ApiEndpoint;
import dzy.zjtech.cc.cuimei.network.HttpRequester;
import dzy.zjtech.cc.cuimei.network.ResultDispatcher;
import dzy.zjtech.cc.cuimei.network.UrlConfig;
import dzy.zjtech.cc.jpush.MyReceiver;
import dzy.zjtech.cc.maker.activity.H5DetailActivity;
import dzy.zjtech.cc.model.response.AddrListModle;
import dzy.zjtech.cc.model.response.UserModel;
import dzy.zjtech.cc.presenter.UserInfoStore;
import dzy.zjtech.cc.service.ApiClient;
import dzy.zjtech.cc.service.DownloadService;
import dzy.zjtech.cc.service.UserApi;
import dzy.zjtech.cc.view.account.AddrEditActivity;
import dzy.zjtech.cc.view.account.AddrManagerActivity;
import dzy.zjtech.cc.view.account.BindPhoneActivity;
import dzy.zjtech.cc.view.account.LoginActivity;
import dzy.zjtech.cc.view.account.MineFragment;
import dzy.zjtech.cc.view.account.MinePersonInfo;
import dzy.zjtech.cc.view.account.MyMessageActivity;
import dzy.zjtech.cc.view.account.MyShouCangActivity;
import dzy.zjtech.cc.view.account.OrderActivity;
import dzy.zjtech.cc.view.mainpage.GoodsDetailActivity;
import dzy.zjtech.cc.wxapi.WXEntryActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import server.ShopState;
import util.FileDownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the account screens against the test server; each test logs in as the user it needs, by
 * number.
 */
public class AccountJobsTest extends ShopTest {

    /** The application of the running test (each test has its own). */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Intent intent(Class<?> cls) {
        return new Intent(app(), cls);
    }

    /** Shows the mine tab as a tap on it does; returns its view. */
    private static View mineTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(4).performClick();
        // Runs the posted work so the fragment is attached before it is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        // Each call takes one started intent off the queue, so this empties it; later started
        // checks then see only what the next click opened.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what other tabs started (the cart tab opens login when logged out)
        }
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    @Test
    public void mineTabEntries() {
        // Logged out, every entry must open login instead of its own screen.
        int[] entries = {R.id.icon_head, R.id.tv_be_maker, R.id.tv_all_order, R.id.tv_yhq, R.id.tv_sc, R.id.tv_my_addr,
                R.id.tv_sevser_tel, R.id.tv_about, R.id.lay_btn_for_pay, R.id.lay_btn_for_send, R.id.lay_btn_for_received};
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup();
        MainActivity main = controller.get();
        View mine = mineTab(main);
        for (int entry : entries) {
            click(mine.findViewById(entry));
            started(main, LoginActivity.class);
        }

        // logs in from the tab as a user does, then shows the home tab and the mine tab again
        click(mine.findViewById(R.id.icon_head));
        // Paused and stopped as if covered by login, so restart().resume() below runs the return
        // path that reloads the user.
        controller.pause().stop();
        final Activity login = next(main);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-open-2";
        start(WXEntryActivity.class, wechatAnswer(WXEntryActivity.class, resp));
        await(login::isFinishing);
        controller.restart().resume();
        // the tab still shown loads the user on its return
        await(() -> text(mine, R.id.text_name).equals("小红"));
        click(((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(0));
        // Looked up again after switching tabs, since the earlier view may have been replaced.
        final View tab = mineTab(main);
        await(() -> ((TextView) tab.findViewById(R.id.text_name)).getText().toString().equals("小红"));
        await(() -> tab.findViewById(R.id.personBg).getBackground() instanceof BitmapDrawable);
        assertEquals(16, ((BitmapDrawable) ((ImageView) tab.findViewById(R.id.icon_head)).getDrawable()).getBitmap().getWidth());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.for_img_Pay).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.for_img_Send).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.for_img_Received).getVisibility());

        Object[][] screens = {{R.id.icon_head, MinePersonInfo.class}, {R.id.tv_be_maker, MyMessageActivity.class},
                {R.id.tv_sc, MyShouCangActivity.class}, {R.id.tv_my_addr, AddrManagerActivity.class}};
        for (Object[] screen : screens) {
            click(tab.findViewById((Integer) screen[0]));
            started(main, (Class<?>) screen[1]);
        }
        int[] orderEntries = {R.id.tv_all_order, R.id.lay_btn_for_pay, R.id.lay_btn_for_send, R.id.lay_btn_for_received};
        // The order entries open the orders screen at tab index 0 to 3, in array order; reordering
        // the array breaks the check.
        for (int index = 0; index < orderEntries.length; index++) {
            click(tab.findViewById(orderEntries[index]));
            assertEquals(index, started(main, OrderActivity.class).getIntExtra("index", -1));
        }
        click(tab.findViewById(R.id.tv_yhq));
        assertEquals(UrlConfig.userCouponUrl, started(main, H5DetailActivity.class).getStringExtra("URL"));
        click(tab.findViewById(R.id.tv_about));
        assertEquals(UrlConfig.aboutUsUrl, started(main, H5DetailActivity.class).getStringExtra("URL"));
        click(tab.findViewById(R.id.tv_sevser_tel));
        click(popup(main, R.id.btn_ok));
        assertEquals("示例优选", ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        click(tab.findViewById(R.id.tv_sevser_tel));
        // Cancel closes the popup without copying; null means no popup is open.
        click(popup(main, R.id.btn_cancle));
        assertNull(popup(main, R.id.btn_cancle));
    }

    @Test
    public void profileAndLogout() {
        UserModel user = login(2);
        final MinePersonInfo info;
        // a tap on the phone row before the profile has arrived is ignored (the server answers once
        // the test lets go of it)
        synchronized (server) {
            info = start(MinePersonInfo.class);
            click(info.findViewById(R.id.phoneLayout));
        }
        // The early tap started nothing.
        assertNull(shadowOf(info).getNextStartedActivity());
        await(() -> text(info, R.id.phone).equals("13900000002"));
        assertEquals("小红", text(info, R.id.nickerName));
        click(info.findViewById(R.id.phoneLayout));
        assertEquals("2", started(info, BindPhoneActivity.class).getStringExtra("personid"));

        click(info.findViewById(R.id.exit));
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("确认退出?", ((TextView) tips.findViewById(R.id.tv_content)).getText().toString());
        click(tips.findViewById(R.id.btn_commit));
        // Logout clears the local user, ends the token on the server, sets the push alias to ""
        // rather than removing it, and returns to main with CLEAR_TOP.
        await(() -> UserInfoStore.getUserInfo(info) == null);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.state.userByToken(user.getUserToken()));
        assertEquals("", info.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started(info, MainActivity.class).getFlags());
    }

    @Test
    public void bindPhone() {
        login(1);
        ActivityController<MinePersonInfo> controller = Robolectric.buildActivity(MinePersonInfo.class, intent(MinePersonInfo.class)).setup();
        final MinePersonInfo info = controller.get();
        // User 1 has no phone, so the row shows its prompt text instead of a number.
        await(() -> text(info, R.id.phone).equals("去设置"));
        click(info.findViewById(R.id.phoneLayout));
        final Activity bind = next(info);
        ((EditText) bind.findViewById(R.id.phone)).setText("13812345678");
        click(bind.findViewById(R.id.btn_save));
        await(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Pause and resume make the profile load again and show the new number.
        controller.pause().resume();
        await(() -> text(info, R.id.phone).equals("13812345678"));
    }

    @Test
    public void bindPhoneRejectsEmptyMalformedAndTakenNumbers() {
        login(3);
        BindPhoneActivity bind = start(BindPhoneActivity.class, intent(BindPhoneActivity.class).putExtra("personid", "3"));
        // Empty, 10 digits, not starting with 1, a blank, and user 2's number (see
        // profileAndLogout), which is already bound.
        String[][] cases = {{"", "请输入手机号"}, {"1381234567", "手机号码格式错误"}, {"23812345678", "手机号码格式错误"},
                {" ", "手机号码格式错误"}, {"13900000002", "该手机号已绑定其他账号"}};
        for (String[] attempt : cases) {
            ((EditText) bind.findViewById(R.id.phone)).setText(attempt[0]);
            click(bind.findViewById(R.id.btn_save));
            awaitToast(attempt[1]);
            assertFalse(bind.isFinishing());
        }
        // After every rejection the stored phone is still the old one.
        assertEquals("13700000003", stored("users", 3).get("phone").getAsString());
    }

    /** The list's shown rows, each as its texts. */
    private static List<List<String>> rows(ViewGroup list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    /** The views under the root that are of the class or show the text, in layout order. */
    private static List<View> find(View root, Class<?> cls, String text, List<View> into) {
        // Void.class matches no view, so passing it finds by text alone; a null text matches
        // nothing, so passing it finds by class alone.
        if (cls.isInstance(root) || (root instanceof TextView && ((TextView) root).getText().toString().equals(text))) {
            into.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                find(((ViewGroup) root).getChildAt(i), cls, text, into);
            }
        }
        return into;
    }

    /** Opens the area picker and chooses (by position) or cancels. */
    private static void pickArea(Activity edit, int province, int city, int district) {
        click(edit.findViewById(R.id.btn_select_area));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // A negative province means cancel; city and district are then ignored.
        if (province < 0) {
            click(find(picker, Void.class, "取消", new ArrayList<View>()).get(0));
            return;
        }
        // The first three lists in layout order are taken as province, city and district.
        List<View> lists = find(picker, ListView.class, null, new ArrayList<View>());
        int[] positions = {province, city, district};
        for (int i = 0; i < 3; i++) {
            ((ListView) lists.get(i)).performItemClick(null, positions[i], positions[i]);
        }
        click(find(picker, Void.class, "确定", new ArrayList<View>()).get(0));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void addresses() {
        login(2);
        ActivityController<AddrManagerActivity> controller = Robolectric.buildActivity(AddrManagerActivity.class, intent(AddrManagerActivity.class)).setup();
        AddrManagerActivity manager = controller.get();
        final ListView list = (ListView) manager.findViewById(R.id.lv_addr);
        await(() -> list.getChildCount() == 2);
        assertEquals(Arrays.asList(Arrays.asList("小红", "13900000002", "默认", "浙江省杭州市西湖区文三路1号"),
                Arrays.asList("小刚", "13700000003", "上海市上海市浦东新区世纪大道2号")), rows(list));
        // Without an "addrId" extra the screen is not picking, so the check box stays hidden.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.check).getVisibility());

        click(manager.findViewById(R.id.btn_add_addr));
        final Activity add = next(manager);
        type(add, R.id.ed_name, "小丽");
        type(add, R.id.ed_phone, "13600000004");
        type(add, R.id.ed_detail, "科技园3号");
        pickArea(add, 2, 1, 1);
        assertEquals("广东省深圳市南山区", text(add, R.id.btn_select_area));
        // The new address is made default, so address 1, the default before, must drop to status
        // 0.
        click(add.findViewById(R.id.check_default));
        click(add.findViewById(R.id.btn_save));
        await(add::isFinishing);
        controller.pause().resume();
        await(() -> list.getChildCount() == 3);
        // The new address is appended last, at row 2.
        assertEquals(Arrays.asList("小丽", "13600000004", "默认", "广东省深圳市南山区科技园3号"), texts(list.getChildAt(2)));
        assertEquals(0, stored("addresses", 1).get("status").getAsInt());

        click(list.getChildAt(1).findViewById(R.id.btn_edit));
        final Activity edit = next(manager);
        await(() -> text(edit, R.id.ed_name).equals("小刚"));
        assertEquals("上海市上海市浦东新区", text(edit, R.id.btn_select_area));
        type(edit, R.id.ed_detail, "世纪大道8号");
        click(edit.findViewById(R.id.btn_save));
        await(edit::isFinishing);
        assertEquals("世纪大道8号", stored("addresses", 2).get("address").getAsString());

        click(list.getChildAt(1).findViewById(R.id.btn_edit));
        final Activity delete = next(manager);
        await(() -> text(delete, R.id.ed_name).equals("小刚"));
        // the screen loads the address twice; the later answer closes a popup it finds open
        delete.findViewById(R.id.tv_pub_right).performClick();
        click(popup(delete, android.R.id.button1));
        await(delete::isFinishing);
        // stored gives null once the server no longer has the address.
        assertNull(stored("addresses", 2));
    }

    @Test
    public void addressFormChecksInOrder() {
        // Each save reports only the first failing check: name, phone present, detail, area, then
        // phone format. "12345" passes the presence check and fails only at the end.
        login(2);
        AddrEditActivity add = start(AddrEditActivity.class);
        click(add.findViewById(R.id.btn_save));
        awaitToast("收件人不能为空");
        type(add, R.id.ed_name, "小丽");
        click(add.findViewById(R.id.btn_save));
        awaitToast("手机号不能为空");
        type(add, R.id.ed_phone, "12345");
        click(add.findViewById(R.id.btn_save));
        awaitToast("详细地址不能为空");
        type(add, R.id.ed_detail, "科技园3号");
        click(add.findViewById(R.id.btn_save));
        awaitToast("所在地区不能为空");
        pickArea(add, -1, 0, 0);
        awaitToast("已取消");
        // Cancelling the picker leaves the area empty.
        assertEquals("", text(add, R.id.btn_select_area));
        pickArea(add, 0, 0, 3);
        assertEquals("北京市北京市海淀区", text(add, R.id.btn_select_area));
        click(add.findViewById(R.id.btn_save));
        awaitToast("电话填写不正确");
        assertFalse(add.isFinishing());
        // No failed save reached the server.
        assertNull(ShopState.find(server.state.array("addresses"), "linkman", "小丽"));
    }

    @Test
    public void addressPickerReturnsTheChosenId() {
        login(2);
        // The "addrId" extra puts the screen in picking mode: check boxes show, that address is
        // checked, and a row tap finishes with the tapped id.
        AddrManagerActivity picker = start(AddrManagerActivity.class, intent(AddrManagerActivity.class).putExtra("addrId", "1"));
        final ListView list = (ListView) picker.findViewById(R.id.lv_addr);
        await(() -> list.getChildCount() == 2);
        CheckBox first = (CheckBox) list.getChildAt(0).findViewById(R.id.check);
        CheckBox second = (CheckBox) list.getChildAt(1).findViewById(R.id.check);
        assertTrue(first.getVisibility() == View.VISIBLE && first.isChecked() && !second.isChecked());
        click(list.getChildAt(1));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("2", shadowOf(picker).getResultIntent().getStringExtra("addrId"));
    }

    @Test
    public void favourites() {
        login(2);
        MyShouCangActivity favourites = start(MyShouCangActivity.class);
        final RecyclerView list = (RecyclerView) favourites.findViewById(R.id.rv_list);
        await(() -> list.getChildCount() == 2);
        assertEquals(Arrays.asList(Arrays.asList("轻风电子烟杆", "￥159.0"), Arrays.asList("芒果烟油60ml", "￥109.0")), rows(list));
        click(list.getChildAt(1));
        assertEquals(5, started(favourites, GoodsDetailActivity.class).getIntExtra("spuId", 0));
    }

    @Test
    public void messages() {
        login(2);
        MyMessageActivity messages = start(MyMessageActivity.class);
        final RecyclerView list = (RecyclerView) messages.findViewById(R.id.my_refresh_list);
        await(() -> list.getChildCount() == 3);
        assertEquals(Arrays.asList("2024-05-03 09:00", "夏日特惠", "全场烟油满99减10"), texts(list.getChildAt(0)));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.isread).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.isread).getVisibility());

        click(list.getChildAt(0));
        Intent page = started(messages, H5DetailActivity.class);
        // The page URL is the server's base URL plus the message's page path.
        assertEquals(server.baseUrl() + "trueme/activity/summer.html", page.getStringExtra("URL"));
        assertEquals("夏日特惠", page.getStringExtra("web_title"));
        click(list.getChildAt(1));
        assertEquals(5, started(messages, GoodsDetailActivity.class).getIntExtra("spuId", 0));
        click(list.getChildAt(2));
        assertEquals(0, started(messages, OrderActivity.class).getIntExtra("index", -1));
        // Opening messages 1 and 3 must mark them read on the server; the flag is stored as a
        // string.
        await(() -> stored("messages", 1).get("read").getAsString().equals("true")
                && stored("messages", 3).get("read").getAsString().equals("true"));
    }

    @Test
    public void messagesLoadEachPageOnce() {
        login(2);
        JsonArray stored = server.state.array("messages");
        // Copies of message 3 with ids 4 to 12 make 12 messages: a first page of 10, then 2 more.
        // A second scroll adding rows again would pass 12.
        for (int id = 4; id <= 12; id++) {
            JsonObject message = stored.get(2).getAsJsonObject().deepCopy();
            message.addProperty("id", id);
            stored.add(message);
        }
        MyMessageActivity messages = start(MyMessageActivity.class);
        final RecyclerView list = (RecyclerView) messages.findViewById(R.id.my_refresh_list);
        await(() -> list.getAdapter().getItemCount() == 10);
        for (int scroll = 0; scroll < 2; scroll++) {
            list.scrollBy(0, 100000);
            // Waits for each load to end before scrolling again, so the second scroll is not
            // swallowed by one still running.
            await(() -> !((XRefreshView) list.getParent()).mPullLoading);
        }
        assertEquals(12, list.getAdapter().getItemCount());
    }

    /** The broadcast JPush sends when the user opens a notification with these extras. */
    private static Intent notificationOpened(String extra) {
        return new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", extra);
    }

    @Test
    public void push() {
        login(2);
        new MyReceiver().onReceive(app(), notificationOpened("{\"bizType\":\"01\",\"msgId\":\"1\",\"title\":\"夏日特惠\",\"url\":\""
                + server.baseUrl() + "trueme/activity/summer.html\"}"));
        Intent page = started(app(), H5DetailActivity.class);
        assertEquals(server.baseUrl() + "trueme/activity/summer.html", page.getStringExtra("URL"));
        // Started from the application context, which needs NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, page.getFlags());
        await(() -> stored("messages", 1).get("read").getAsString().equals("true"));
    }

    @Test
    public void pushOpensByBizTypeThenSendsTheReadReceipt() {
        login(2);
        Object[][] cases = {{"02", GoodsDetailActivity.class}, {"11", OrderActivity.class}, {"12", OrderActivity.class},
                {"21", SplashActivity.class}};
        for (Object[] push : cases) {
            // Reset before each case so each one proves a fresh read receipt.
            stored("messages", 3).addProperty("read", "false");
            new MyReceiver().onReceive(app(), notificationOpened("{\"bizType\":\"" + push[0] + "\",\"msgId\":\"3\",\"spuId\":\"5\"}"));
            Intent opened = started(app(), (Class<?>) push[1]);
            // Only goods gets spuId 5; orders must open at index 0; the splash case reads spuId
            // and expects the default 0.
            assertEquals(push[1] == GoodsDetailActivity.class ? 5 : 0, opened.getIntExtra(push[1] == OrderActivity.class ? "index" : "spuId", 0));
            await(() -> stored("messages", 3).get("read").getAsString().equals("true"));
        }
    }

    @Test
    public void updateDownload() {
        String url = server.baseUrl() + "download/shop-update.apk";
        final ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class,
                intent(DownloadService.class).putExtra("apkUrl", url)).create().startCommand(0, 1);
        assertEquals("正在后台下载更新", ShadowToast.getTextOfLatestToast());
        await(() -> shadowOf(service.get()).isStoppedBySelf());
        // The whole download must be on disk, 200 × 1024 = 204800 bytes, before the service stops
        // itself.
        assertEquals(200 * 1024, new File(FileDownloader.getInstance().buildFilePath("download", url)).length());
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("dzy.zjtech.cc.provider", install.getData().getAuthority());
        // The installer needs read permission on the content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Notification done = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("文件下载已完成", done.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(done.contentIntent).getSavedIntent();
        // Tapping the finished notification opens the same file as the install intent.
        assertEquals(install.getData(), open.getData());
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void apiClientKeepsTheFirstSessionCookieAndSendsItAfter() throws Exception {
        UserApi api = ApiClient.getInstance().createService(UserApi.class);
        String first = api.wxLogin("wx-open-1").toBlocking().first().getData().getUserToken();
        assertEquals(first, ElectricSmokeApplication.accessToken);
        api.wxLogin("wx-open-2").toBlocking().first();
        // A second login does not replace the token kept from the first.
        assertEquals(first, ElectricSmokeApplication.accessToken);

        final List<String> sent = new ArrayList<>();
        final String[] cookie = {null};
        HttpServer echo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        echo.createContext("/", exchange -> {
            sent.add(exchange.getRequestHeaders().getFirst("caccesstoken"));
            if (cookie[0] != null) {
                exchange.getResponseHeaders().add("Set-Cookie", cookie[0]);
            }
            // 204 with length -1 sends no body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        echo.start();
        try {
            Field retrofit = ApiClient.class.getDeclaredField("retrofit");
            retrofit.setAccessible(true);
            // The OkHttp client inside ApiClient's Retrofit, so these requests pass through the
            // same cookie and header handling as the API calls.
            OkHttpClient client = (OkHttpClient) ((Retrofit) retrofit.get(ApiClient.getInstance())).callFactory();
            client.newCall(new Request.Builder().url("http://127.0.0.1:" + echo.getAddress().getPort() + "/").build()).execute().close();
            // a token cookie without quotes around its value
            ElectricSmokeApplication.accessToken = null;
            cookie[0] = "caccesstoken=tok-9; Path=/";
            client.newCall(new Request.Builder().url("http://127.0.0.1:" + echo.getAddress().getPort() + "/").build()).execute().close();
            assertEquals("tok-9", ElectricSmokeApplication.accessToken);
        } finally {
            echo.stop(0);
        }
        assertEquals(Arrays.asList(first, null), sent);
    }

    @Test
    public void httpRequesterOutcomesAsTheDispatcherReportsThem() throws Exception {
        final List<String> reported = new ArrayList<>();
        final ResultDispatcher dispatcher = new ResultDispatcher(app()) {
            @Override
            public void onSuccess(BaseResponse response, int endpoint) {
                // Only the address-list call reaches onSuccess here, so the cast holds.
                reported.add(response.code + " " + ((AddrListModle) response).getData().getUserAddressList().size());
            }

            @Override
            public void onFailure(BaseResponse response, int endpoint) {
                reported.add(response == null ? "failure" : response.code + " " + response.desc);
            }
        };
        // Logged out, the server answers 1001 and the dispatcher reports it as a failure with the
        // response.
        HttpRequester.newInstance().addParam("id", "1").post(ApiEndpoint.DELE_ADDR_ITME, BaseResponse.class, dispatcher);
        await(() -> reported.size() == 1);
        login(2);
        HttpRequester.newInstance().get(ApiEndpoint.GET_ADDR_LIST, AddrListModle.class, dispatcher);
        await(() -> reported.size() == 2);
        assertEquals(Arrays.asList("1001 请先登录", "1000 2"), reported);

        // Answers the shop server never gives, from a stand-in at the same paths; then no server, no network.
        final String[] body = new String[1];
        final int[] status = {200};
        HttpServer odd = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        odd.createContext("/", exchange -> {
            byte[] bytes = body[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status[0], bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        odd.start();
        // Saved here and restored after the offline step, so later code uses the shop server
        // again.
        String shop = UrlConfig.baseUrl;
        UrlConfig.baseUrl = "http://127.0.0.1:" + odd.getAddress().getPort() + "/";
        try {
            // A non-success code, a body that is not JSON, and data that is an array where an
            // object is expected; each gives its toast and onFailure with a null response.
            Object[][] cases = {{"{\"code\":1002}", R.string.error_other}, {"<html>忙</html>", R.string.error_other},
                    {"{\"code\":1000,\"desc\":\"成功\",\"data\":[1]}", R.string.error_data_prase}};
            for (Object[] answer : cases) {
                reported.clear();
                // Reset so the awaited toast is the new one, not a same-text toast from the case
                // before.
                ShadowToast.reset();
                body[0] = (String) answer[0];
                HttpRequester.newInstance().get(ApiEndpoint.GET_ADDR_LIST, AddrListModle.class, dispatcher);
                awaitToast(app().getString((Integer) answer[1]));
                assertEquals(Collections.singletonList("failure"), reported);
            }
            // A 500 status gives the server-error toast.
            status[0] = 500;
            HttpRequester.newInstance().get(ApiEndpoint.GET_ADDR_LIST, AddrListModle.class, dispatcher);
            awaitToast(app().getString(R.string.error_server));
            ShadowToast.reset();
        } finally {
            odd.stop(0);
        }
        reported.clear();
        // The base URL still points at the stopped server's port, so the request cannot connect
        // and gives the server-error toast.
        HttpRequester.newInstance().get(ApiEndpoint.GET_ADDR_LIST, AddrListModle.class, dispatcher);
        awaitToast(app().getString(R.string.error_server));
        UrlConfig.baseUrl = shop;
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HttpRequester.newInstance().get(ApiEndpoint.GET_ADDR_LIST, AddrListModle.class, dispatcher);
        awaitToast(app().getString(R.string.error_no_net));
        // Neither the connection failure nor the no-network case reached onFailure.
        assertTrue(reported.isEmpty());
    }
}
