/*
 * Robolectric tests that drive the cart, order confirmation, payment, WeChat payment result and
 * order list screens against an in-process shop server, checking both what each screen shows and
 * the rows the server stores after each tap. Each test logs in a user first, because every screen
 * reads that user's cart, addresses, coupons and orders. Some tests change the stored rows
 * directly through stored(...) before a screen loads, to build a case the fixture lacks. Helpers
 * start the screen a tap launched, hand a picker's result back to the screen that opened it, and
 * find the list of an order tab.
 */
package dzy.zjtech.cc;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.andview.refreshview.XRefreshView;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import dzy.zjtech.cc.common.MyRefreshRecycleView;
import dzy.zjtech.cc.cuimei.network.UrlConfig;
import dzy.zjtech.cc.maker.activity.H5DetailActivity;
import dzy.zjtech.cc.view.account.AddrManagerActivity;
import dzy.zjtech.cc.view.account.FragmentOrder;
import dzy.zjtech.cc.view.account.LoginActivity;
import dzy.zjtech.cc.view.account.OrderActivity;
import dzy.zjtech.cc.view.shoppingcart.FragmentShopcar;
import dzy.zjtech.cc.view.shoppingcart.OrderCommitActivity;
import dzy.zjtech.cc.view.shoppingcart.PayOrderctivity;
import dzy.zjtech.cc.view.shoppingcart.ShopCarActivity;
import dzy.zjtech.cc.wxapi.WXPayEntryActivity;
import server.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cart, order confirmation, payment and orders. Users 40 (a cart, two addresses and
 * coupons, balance 1000), 41 (no address, balance 10) and 42 (orders of every kind) of cart.json.
 */
public class CartJobsTest extends ShopTest {

    /**
     * Walks the cart of user 40 through selection, quantity changes, deletion and settlement,
     * tracing the total at each step.
     */
    @Test
    public void cartScreen() {
        // logged out the cart opens login once, and a return from it without a login closes the cart
        ActivityController<ShopCarActivity> loggedOut = Robolectric.buildActivity(ShopCarActivity.class).setup();
        started(loggedOut.get(), LoginActivity.class);
        // Runs the cart through the lifecycle it goes through when the login screen is left and
        // the cart shows again.
        loggedOut.pause().stop().restart().resume();
        assertNull(shadowOf(loggedOut.get()).getNextStartedActivity());
        assertTrue(loggedOut.get().isFinishing());

        login(40);
        final ShopCarActivity cart = start(ShopCarActivity.class);
        final RecyclerView list = (RecyclerView) cart.findViewById(R.id.rv_list);
        await(() -> list.getChildCount() == 3);
        assertEquals("[星云电子烟雾化器, 曜石黑, ￥239.0, X1, -, 1, +]", texts(list.getChildAt(0)).toString());
        // Only the first two rows start selected: 239 + 2 × 79 = 397 over 1 + 2 = 3 pieces. A
        // total recomputed after a tap has two decimals; the first total has one.
        assertEquals("￥397.0", text(cart, R.id.text_all_money));
        assertEquals("去结算(3)", text(cart, R.id.btn_ok));

        // Unselecting the first row takes 239 off: 397 - 239 = 158, over 2 pieces.
        click(list.getChildAt(0).findViewById(R.id.check));
        assertEquals("￥158.00", text(cart, R.id.text_all_money));
        assertEquals("去结算(2)", text(cart, R.id.btn_ok));
        click(list.getChildAt(1).findViewById(R.id.btn_num_inc));
        // A quantity change goes to the server first, so the total is awaited: 3 × 79 = 237.
        await(() -> text(cart, R.id.text_all_money).equals("￥237.00"));
        assertEquals(3, row("carts", 40, "skuId", 401).get("skuNum").getAsInt());
        assertEquals("[薄荷烟油30ml, 30ml, ￥79.0, X3, -, 3, +]", texts(list.getChildAt(1)).toString());
        // At quantity 1 the decrement is refused with a toast and the stored quantity stays 1.
        click(list.getChildAt(0).findViewById(R.id.btn_num_dec));
        assertEquals("亲,商品数量最少为1件哦!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, row("carts", 40, "skuId", 101).get("skuNum").getAsInt());
        // Select-all also picks the third row, which was unselected: 239 + 237 + 399 = 875 over 1
        // + 3 + 1 = 5 pieces.
        click(cart.findViewById(R.id.check_all));
        assertEquals("￥875.00", text(cart, R.id.text_all_money));
        assertEquals("去结算(5)", text(cart, R.id.btn_ok));

        // The title button switches the rows into edit mode, where the delete buttons act.
        click(cart.findViewById(R.id.common_title_right_btn));
        assertEquals("完成", text(cart, R.id.common_title_right_btn));
        click(list.getChildAt(2).findViewById(R.id.btn_delet));
        // button2 is the dialog's negative button, so this delete is cancelled and all three rows
        // stay.
        click(popup(cart, android.R.id.button2));
        assertEquals(3, list.getChildCount());
        click(list.getChildAt(2).findViewById(R.id.btn_delet));
        // button1 confirms; the row and its stored cart entry go, and the total drops by 399: 875
        // - 399 = 476.
        click(popup(cart, android.R.id.button1));
        await(() -> list.getChildCount() == 2);
        assertNull(row("carts", 40, "skuId", 201));
        assertEquals("￥476.00", text(cart, R.id.text_all_money));

        click(cart.findViewById(R.id.btn_ok));
        await(() -> shadowOf(cart).peekNextStartedActivity() != null);
        Activity commit = next(cart);
        assertTrue(commit instanceof OrderCommitActivity);
        List<String> shown = texts(commit.getWindow().getDecorView());
        // The confirmation screen writes its prices with a different yen sign and one decimal.
        assertTrue(shown.toString(), shown.contains("共计4件商品") && shown.contains("¥476.0"));
    }

    /**
     * The same cart shown as the fourth tab of the main screen, for user 41 with a single row.
     */
    @Test
    public void cartTab() {
        login(41);
        // Sets the price in the stored product before the screen loads, so the row reads 19.9.
        stored("spus", 3).getAsJsonArray("skus").get(0).getAsJsonObject().addProperty("markedPrice", 19.9);
        final MainActivity main = start(MainActivity.class);
        click(((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(3));
        View tab = null;
        // Keeps the view of the last cart fragment found; with none, tab stays null and the next
        // line throws.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            tab = fragment instanceof FragmentShopcar ? fragment.getView() : tab;
        }
        final RecyclerView list = (RecyclerView) tab.findViewById(R.id.rv_list);
        await(() -> list.getChildCount() == 1);
        assertEquals("￥19.9", text(tab, R.id.text_all_money));
        // With every row already selected, select-all clears them all, so nothing is counted.
        click(tab.findViewById(R.id.check_all));
        assertEquals("去结算(0)", text(tab, R.id.btn_ok));
        click(tab.findViewById(R.id.btn_ok));
        // Settling with nothing selected only toasts and starts no screen.
        assertEquals("您还没有选择商品哦", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        click(tab.findViewById(R.id.check_all));
        // After a recount the total has two decimals.
        assertEquals("￥19.90", text(tab, R.id.text_all_money));

        click(tab.findViewById(R.id.common_title_right_btn));
        click(list.getChildAt(0).findViewById(R.id.btn_delet));
        click(popup(main, android.R.id.button1));
        await(() -> list.getAdapter().getItemCount() == 0);
        assertNull(row("carts", 41, "skuId", 301));
        // Deleting the last row swaps the list for the empty view and hides the bottom bar.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.layout_bottom).getVisibility());
        click(tab.findViewById(R.id.empty_view));
        // Tapping the empty view turns the main pager back to page 0.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
    }

    /** The order confirmation of the user's cart as settled from the cart screen (rows toggled first). */
    private static ActivityController<OrderCommitActivity> settleCart(int... toggleRows) {
        // toggleRows are indexes of visible rows, so each toggle flips that row from the selection
        // the server gave it.
        final ShopCarActivity cart = start(ShopCarActivity.class);
        final RecyclerView list = (RecyclerView) cart.findViewById(R.id.rv_list);
        await(() -> list.getChildCount() > 0);
        for (int row : toggleRows) {
            click(list.getChildAt(row).findViewById(R.id.check));
        }
        click(cart.findViewById(R.id.btn_ok));
        await(() -> shadowOf(cart).peekNextStartedActivity() != null);
        // Builds the confirmation from the intent the cart started, so the caller holds a
        // controller that returnResult can pause and resume.
        ActivityController<OrderCommitActivity> commit = Robolectric.buildActivity(OrderCommitActivity.class,
                started(cart, OrderCommitActivity.class)).setup();
        // The loading dialog closing marks the cart and its prices as loaded.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return commit;
    }

    /** Starts the screen the activity started for a result. */
    private static Activity picker(Activity from) {
        // Only peeks at the for-result intent; returnResult consumes it later.
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(classOf(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Loads the class named by the intent's component; a name that can't be loaded becomes
            // an IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands the result the picker finished with back to the screen that started it, as Android does. */
    private static void returnResult(ActivityController<?> to, Activity picker) {
        // The picker must have finished itself, or there is no result to hand back.
        assertTrue(picker.isFinishing());
        // Takes the request off the queue so the next started(...) check sees a later intent.
        Intent request = shadowOf(to.get()).getNextStartedActivityForResult().intent;
        // Robolectric also records a for-result start among plain starts, so that entry is dropped
        // too.
        shadowOf(to.get()).getNextStartedActivity();
        // Android delivers onActivityResult while the caller is paused and resumes it afterwards;
        // receiveResult matches the request code through the intent.
        to.pause();
        shadowOf(to.get()).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        to.resume();
    }

    /**
     * The confirmation for user 40's cart: best coupon, coupon and address pickers, and the order
     * it submits.
     */
    @Test
    public void orderConfirmation() {
        login(40);
        ActivityController<OrderCommitActivity> controller = settleCart();
        final OrderCommitActivity commit = controller.get();
        assertEquals("阿购", text(commit, R.id.tv_name));
        // 239 + 2 x 79; of the coupons for it (20 from 99, 50 from 300) the best is taken off
        assertEquals("¥397.0", text(commit, R.id.tv_money_all));
        assertEquals("-¥50.0", text(commit, R.id.tv_coupon_price));
        // 397 - 50 = 347.
        assertEquals("¥347.0", text(commit, R.id.tv_price_all_pay));

        click(commit.findViewById(R.id.lin_coupon));
        Activity coupons = picker(commit);
        ListView couponList = (ListView) coupons.findViewById(R.id.lv_soupons);
        assertEquals("[¥ 20, 满99减20, 满¥ 99使用, 使用期限:2024-01-01-2030-12-31]", texts(couponList.getChildAt(0)).toString());
        assertEquals(2, couponList.getChildCount());
        // Picking the 20 coupon replaces the best one: 397 - 20 = 377.
        couponList.performItemClick(couponList.getChildAt(0), 0, 0);
        returnResult(controller, coupons);
        assertEquals("-¥20.0", text(commit, R.id.tv_coupon_price));
        assertEquals("¥377.0", text(commit, R.id.tv_price_all_pay));

        click(commit.findViewById(R.id.addr_layout));
        Activity manager = picker(commit);
        assertTrue(manager instanceof AddrManagerActivity);
        // The address manager is told which address is in use.
        assertEquals("40", manager.getIntent().getStringExtra("addrId"));
        final ListView addresses = (ListView) manager.findViewById(R.id.lv_addr);
        await(() -> addresses.getChildCount() == 2);
        click(addresses.getChildAt(1));
        returnResult(controller, manager);
        // The name is awaited because the chosen address is loaded again after the result.
        await(() -> text(commit, R.id.tv_name).equals("阿购妈妈"));
        assertEquals("江苏省南京市鼓楼区中山路41号", text(commit, R.id.tv_addr));

        click(commit.findViewById(R.id.btn_commit_pay));
        await(() -> shadowOf(commit).peekNextStartedActivity() != null);
        String payNo = started(commit, PayOrderctivity.class).getStringExtra("payNo");
        JsonObject order = ShopState.find(server.state.array("orders"), "parentOrderNo", payNo);
        // The stored order charges the chosen coupon's price, not the best one's.
        assertEquals(377, order.get("realPayMoney").getAsInt());
        assertEquals("阿购妈妈", order.get("receiver").getAsString());
        assertEquals(1, order.get("orderStatus").getAsInt());
        // Submitting marks the coupon used on the server.
        assertEquals("used", stored("coupons", 40).get("state").getAsString());
        assertTrue(commit.isFinishing());
    }

    @Test
    public void orderSubmitNeedsAnAddressAndAnIdCardForCrossBorderGoods() {
        login(41);
        OrderCommitActivity noAddress = settleCart().get();
        // User 41 has no address, so the empty-address layout shows in place of one.
        assertEquals(View.VISIBLE, noAddress.findViewById(R.id.addr_emty_layout).getVisibility());
        click(noAddress.findViewById(R.id.btn_commit_pay));
        assertEquals("收货地址不能为空", text(popup(noAddress, R.id.tv_title), R.id.tv_title));
        assertNull(shadowOf(noAddress).getNextStartedActivity());
        // closed with the back key, it shows again on the next tap
        View tip = popup(noAddress, R.id.tv_title).getRootView();
        tip.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        tip.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The back key dismisses the tip, taking it off the window.
        assertFalse(tip.isAttachedToWindow());
        click(noAddress.findViewById(R.id.btn_commit_pay));
        assertEquals("收货地址不能为空", text(popup(noAddress, R.id.tv_title), R.id.tv_title));
        // an ID card number has no address to be kept on
        ((EditText) noAddress.findViewById(R.id.et_id_no)).setText("330106199001011234");
        click(noAddress.findViewById(R.id.btn_save_id));
        // a tap before the address has arrived (the server answers once the test lets go of it)
        synchronized (server) {
            // A second confirmation from the same intent, tapped while the server is held, so its
            // address has not arrived.
            OrderCommitActivity early = start(OrderCommitActivity.class, noAddress.getIntent());
            click(early.findViewById(R.id.btn_commit_pay));
            assertEquals("收货地址不能为空", text(popup(early, R.id.tv_title), R.id.tv_title));
        }

        login(40);
        // only the cross-border goods (399, so 50 off)
        final OrderCommitActivity commit = settleCart(0, 1, 2).get();
        assertEquals("¥349.0", text(commit, R.id.tv_price_all_pay));
        click(commit.findViewById(R.id.btn_commit_pay));
        // Cross-border goods can't be submitted without an ID card number.
        assertEquals("正确填写身份证信息包裹才能顺利清关哦~", text(popup(commit, R.id.tv_title), R.id.tv_title));
        assertNull(shadowOf(commit).getNextStartedActivity());
        ((EditText) commit.findViewById(R.id.et_id_no)).setText("330106199001011234");
        click(commit.findViewById(R.id.btn_save_id));
        await(() -> "330106199001011234".equals(stored("addresses", 40).get("cardId").getAsString()));
        // The save shows a dialog; the submit waits until it has closed.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(commit.findViewById(R.id.btn_commit_pay));
        await(() -> shadowOf(commit).peekNextStartedActivity() != null);
        String payNo = started(commit, PayOrderctivity.class).getStringExtra("payNo");
        JsonObject order = ShopState.find(server.state.array("orders"), "parentOrderNo", payNo);
        // The saved number travels with the order.
        assertEquals("330106199001011234", order.get("idCard").getAsString());
        assertEquals(349, order.get("realPayMoney").getAsInt());
        // The ID number must appear in no log message.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("330106199001011234"));
        }
    }

    /** The pay screen as the order confirmation opens it, once the payment is shown. */
    private static PayOrderctivity pay(String payNo) {
        // Starts the pay screen with the payNo the confirmation hands it; the shown amount marks
        // the payment as loaded.
        final PayOrderctivity pay = start(PayOrderctivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayOrderctivity.class).putExtra("payNo", payNo));
        await(() -> text(pay, R.id.tv_money).length() > 0);
        return pay;
    }

    private static int background(Activity activity, int id) {
        // The background must be a ColorDrawable, or the cast throws.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    /**
     * Pays order P40 from user 40's balance with the SMS code the server stored.
     */
    @Test
    public void payFromBalance() {
        login(40);
        final PayOrderctivity pay = pay("P40");
        assertEquals("[订单支付, ￥318.0, 00:30:00, 微信支付, 零钱支付(余额: ￥1,000), 微信支付, 支付宝支付, 确认支付]",
                texts(pay.getWindow().getDecorView()).toString());
        // A white balance row means the balance covers the order: 318 is at most 1000.
        assertEquals(0xFFFFFFFF, background(pay, R.id.lay_userable));
        click(pay.findViewById(R.id.check_useable));
        assertEquals("零钱支付", text(pay, R.id.tv_pay_ways));
        click(pay.findViewById(R.id.btn_ok));
        // The confirm button opens a popup that asks for the code.
        await(() -> popup(pay, R.id.ed_code) != null);
        // the SMS the shop sent to the user's phone
        String code = ShopState.find(server.state.array("balancePayCodes"), "userId", 40).get("code").getAsString();
        ((EditText) popup(pay, R.id.ed_code)).setText(code);
        click(popup(pay, R.id.btn_ok));
        await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // The success page's URL appends the payNo and the amount paid.
        assertEquals(UrlConfig.paymentSuccessUrl + "P40&payMoney=318.0", started(pay, H5DetailActivity.class).getStringExtra("URL"));
        assertEquals(2, stored("orders", 40).get("orderStatus").getAsInt());
        // 1000 - 318 = 682.
        assertEquals(682, stored("users", 40).get("balance").getAsInt());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void balanceTooSmallIsGreyedOutAndAWrongCodeDoesNotPay() {
        login(41);
        PayOrderctivity poor = pay("P41");
        // A grey row with an unclickable checkbox shows the balance can't be used.
        assertEquals(0xFFCCCCCC, background(poor, R.id.lay_userable));
        assertFalse(poor.findViewById(R.id.check_useable).isClickable());

        login(40);
        final PayOrderctivity pay = pay("P40");
        click(pay.findViewById(R.id.check_useable));
        click(pay.findViewById(R.id.btn_ok));
        await(() -> popup(pay, R.id.ed_code) != null);
        ((EditText) popup(pay, R.id.ed_code)).setText("000000");
        click(popup(pay, R.id.btn_ok));
        // A wrong code is refused with a toast, and nothing is charged.
        awaitToast("验证码错误");
        assertEquals(1, stored("orders", 40).get("orderStatus").getAsInt());
        assertEquals(1000, stored("users", 40).get("balance").getAsInt());
    }

    @Test
    public void wechatPayAndAlipayAnswerUnpaid() {
        login(40);
        // a tap before the payment has arrived (the server answers once the test lets go of it)
        synchronized (server) {
            PayOrderctivity early = start(PayOrderctivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), PayOrderctivity.class).putExtra("payNo", "P40"));
            click(early.findViewById(R.id.btn_ok));
        }
        // A tap before the payment has loaded toasts instead of paying.
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
        PayOrderctivity pay = pay("P40");
        // With no other choice made, the confirm pays through WeChat.
        click(pay.findViewById(R.id.btn_ok));
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_COMM;
        // Hands the pay screen's answer to the WeChat result screen as an intent, the way WeChat
        // returns it.
        Activity result = start(WXPayEntryActivity.class, wechatAnswer(WXPayEntryActivity.class, resp));
        assertEquals("支付失败：可能的原因：签名错误、未注册APPID", ShadowToast.getTextOfLatestToast());
        // A failure opens the order list at tab index 2 and closes both pay screens.
        assertEquals(2, started(result, OrderActivity.class).getIntExtra("index", 0));
        assertTrue(result.isFinishing());
        assertTrue(pay.isFinishing());

        // The served Alipay SDK cannot pay here: it answers at once (not 9000) while the device has
        // been up under 3 s, as under Robolectric, and so never reaches out to Alipay.
        assertTrue(SystemClock.elapsedRealtime() < 3000);
        PayOrderctivity alipay = pay("P40");
        click(alipay.findViewById(R.id.check_zfb));
        click(alipay.findViewById(R.id.btn_ok));
        awaitToast("支付失败");
        // After the Alipay failure the pay screen stays open for another try.
        assertFalse(alipay.isFinishing());
        assertEquals(1, stored("orders", 40).get("orderStatus").getAsInt());
    }

    @Test
    public void payResult() throws Exception {
        login(40);
        final PayOrderctivity pay = pay("P40");
        click(pay.findViewById(R.id.btn_ok));
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // WeChat took the money: only the test can tell the shop so
        stored("orders", 40).addProperty("orderStatus", 2);
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        final WXPayEntryActivity result = start(WXPayEntryActivity.class, wechatAnswer(WXPayEntryActivity.class, resp));
        assertEquals("支付成功,正在查询支付结果", ShadowToast.getTextOfLatestToast());
        // The result is awaited because the screen queries the server after the toast.
        await(() -> text(result, R.id.tv_pay_result).equals("支付成功"));
        assertEquals("318.0", text(result, R.id.orderprice));
        assertTrue(pay.isFinishing());

        List<BaseReq> sent = recordWeChatRequests();
        click(result.findViewById(R.id.mshareBtn));
        await(() -> sent.size() == 1);
        String url = ((WXWebpageObject) ((SendMessageToWX.Req) sent.get(0)).message.mediaObject).webpageUrl;
        // The shared link carries the user id and the payNo.
        assertTrue(url, url.endsWith("&userId=40&makerName=P40"));
        click(result.findViewById(R.id.gotoOrder));
        assertEquals(2, started(result, OrderActivity.class).getIntExtra("index", 0));
        // Leaving for the orders opens tab index 2 and closes the result screen.
        assertTrue(result.isFinishing());

        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Activity cancelled = start(WXPayEntryActivity.class, wechatAnswer(WXPayEntryActivity.class, resp));
        assertEquals("取消了支付", ShadowToast.getTextOfLatestToast());
        assertEquals(2, started(cancelled, OrderActivity.class).getIntExtra("index", 0));
        assertTrue(cancelled.isFinishing());

        // WeChat's success while the shop has no payment: every query fails, then the timeout shows
        stored("orders", 40).addProperty("orderStatus", 1);
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        final WXPayEntryActivity unpaid = start(WXPayEntryActivity.class, wechatAnswer(WXPayEntryActivity.class, resp));
        // nine failed queries already counted, to spare the test 18 s
        Field queries = WXPayEntryActivity.class.getDeclaredField("queryCount");
        queries.setAccessible(true);
        queries.setInt(unpaid, 18);
        await(() -> text(unpaid, R.id.tv_pay_result).equals("查询超时"));
    }

    /** The order list of the tab. */
    private static RecyclerView orders(OrderActivity activity, int tab) {
        // Finds the order fragment whose "index" argument is the tab; a tab not yet created fails
        // the test with an AssertionError.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentOrder && fragment.getArguments().getInt("index") == tab) {
                // The refreshing wrapper holds the real RecyclerView inside it.
                return ((MyRefreshRecycleView) fragment.getView().findViewById(R.id.rv_list)).getMrecycleView();
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /** Shows the tab as a tap on its title does; returns its list once it shows count rows. */
    private static RecyclerView tab(OrderActivity screen, int tab, int count) {
        // The first child of the scrolling strip holds one view per tab, in order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.scrolling_tabs)).getChildAt(0);
        click(tabs.getChildAt(tab).findViewById(R.id.btn_tab));
        final RecyclerView list = orders(screen, tab);
        // Counts laid-out rows, not adapter items, so count must be the number that fits on
        // screen.
        await(() -> list.getChildCount() == count);
        return list;
    }

    private static String startedUrl(Activity from) {
        return started(from, H5DetailActivity.class).getStringExtra("URL");
    }

    /**
     * The order list of user 42: opening at a tab, paging the all-orders tab, and deleting a
     * closed order.
     */
    @Test
    public void ordersScreen() {
        login(42);
        final OrderActivity screen = start(OrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("index", 3));
        final RecyclerView toReceive = orders(screen, 3);
        await(() -> toReceive.getChildCount() == 1);
        assertEquals("[2024-06-05 10:00:00, 已发货, 星云电子烟雾化器, ￥239.0, X1, 共1件, ￥239.0, 查看物流, 确认收货]",
                texts(toReceive.getChildAt(0)).toString());

        // Two rows are laid out while the adapter already holds the first page of five.
        final RecyclerView all = tab(screen, 0, 2);
        await(() -> all.getAdapter().getItemCount() == 5);
        assertEquals("待付款", text(all.getChildAt(0), R.id.tv_status));
        // Scrolling past the end loads the next page: 5 → 7.
        all.scrollBy(0, 100000);
        await(() -> all.getAdapter().getItemCount() == 7);
        all.scrollBy(0, 100000);
        awaitToast("已全部加载完数据");
        // Waits for the pull-loading flag to clear so the count below is final.
        await(() -> !((XRefreshView) all.getParent()).mPullLoading);
        assertEquals(7, all.getAdapter().getItemCount());
        all.scrollToPosition(6);
        // Runs the queued layout so the last row is laid out before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        View closed = all.getChildAt(all.getChildCount() - 1);
        assertEquals("已关闭", text(closed, R.id.tv_status));
        click(closed.findViewById(R.id.btn_do));
        assertEquals("你确定要删除此订单吗", text(popup(screen, android.R.id.message), android.R.id.message));
        click(popup(screen, android.R.id.button1));
        await(() -> all.getAdapter().getItemCount() == 6);
        // The deleted closed order is gone from the server, and the adapter drops to 6.
        assertNull(stored("orders", 48));
    }

    @Test
    public void orderRowActionsByStatus() {
        login(42);
        // done order 46 paid together with a second one, 49, each of two lines
        JsonObject done46 = stored("orders", 46);
        // Order 46 gets a second line before it is copied, so order 49 has two lines as well.
        done46.getAsJsonArray("orderDetailDto").add(done46.getAsJsonArray("orderDetailDto").get(0).deepCopy());
        JsonObject done49 = done46.deepCopy();
        done49.addProperty("id", 49);
        for (int line = 0; line < 2; line++) {
            // Each line of 49 must name 49 as its order, or a tap on it would open 46.
            done49.getAsJsonArray("orderDetailDto").get(line).getAsJsonObject().addProperty("orderId", 49);
        }
        server.state.array("orders").add(done49);
        final OrderActivity screen = start(OrderActivity.class);
        View unpaid = tab(screen, 1, 1).getChildAt(0);
        assertEquals("确定付款", text(unpaid, R.id.btn_do));
        click(unpaid.findViewById(R.id.btn_do));
        // Pay opens the pay screen with the order's id rather than a payNo.
        final PayOrderctivity pay = (PayOrderctivity) next(screen);
        assertEquals("42", pay.getIntent().getStringExtra("orderid"));
        await(() -> text(pay, R.id.tv_money).equals("￥79.0"));

        View toSend = tab(screen, 2, 1).getChildAt(0);
        assertEquals("联系客服", text(toSend, R.id.btn_do));
        click(toSend.findViewById(R.id.btn_do));
        click(popup(screen, R.id.btn_ok));
        // The popup's confirm copies this text to the clipboard.
        assertEquals("星河购物", ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        final RecyclerView toReceive = tab(screen, 3, 1);
        // the done tab beside it loads now, before 44 is received
        await(() -> orders(screen, 4).getChildCount() == 2);
        click(toReceive.getChildAt(0).findViewById(R.id.btn_to_track));
        // The tracking URL carries the order id and its status 3.
        assertEquals(UrlConfig.checkWuLiuUrl + "44&orderStatus=3", startedUrl(screen));
        ((ListView) toReceive.getChildAt(0).findViewById(R.id.lv_chlid)).performItemClick(null, 0, 0);
        assertEquals(UrlConfig.orderDetailUrl + "44", startedUrl(screen));
        // Confirming receipt turns order 44 done: status 4 on the server and the done label on the
        // row.
        click(toReceive.getChildAt(0).findViewById(R.id.btn_do));
        assertEquals("确定已收货?", text(popup(screen, android.R.id.message), android.R.id.message));
        click(popup(screen, android.R.id.button1));
        await(() -> text(toReceive.getChildAt(0), R.id.tv_status).equals("已完成"));
        assertEquals(4, stored("orders", 44).get("orderStatus").getAsInt());

        // done: 45 waits for a comment, 46 has one
        final RecyclerView done = tab(screen, 4, 2);
        // Only the order still waiting for a comment shows the comment button.
        assertEquals(View.VISIBLE, done.getChildAt(0).findViewById(R.id.btn_to_comment).getVisibility());
        assertEquals(View.GONE, done.getChildAt(1).findViewById(R.id.btn_to_comment).getVisibility());
        click(done.getChildAt(0).findViewById(R.id.btn_to_comment));
        assertEquals(UrlConfig.commentSkuUrl + "45", startedUrl(screen));
        click(done.getChildAt(0).findViewById(R.id.btn_to_track));
        assertEquals(UrlConfig.checkWuLiuUrl + "45&orderStatus=4", startedUrl(screen));
        click(done.getChildAt(0).findViewById(R.id.btn_delet));
        click(popup(screen, android.R.id.button1));
        // Deleting 45 leaves one row, 46 grouped with 49, which were paid together.
        await(() -> done.getChildCount() == 1);
        assertNull(stored("orders", 45));
        assertEquals("2024-06-03 10:00:00", text(done.getChildAt(0), R.id.tv_time));
        // a line opens the order it belongs to
        ((ListView) done.getChildAt(0).findViewById(R.id.lv_chlid)).performItemClick(null, 2, 0);
        assertEquals(UrlConfig.orderDetailUrl + "49", startedUrl(screen));
    }
}
