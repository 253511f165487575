/*
 * Runs the maker programme against the fake server's maker.json users. TipsMakerActivity routes
 * each user by its server answer, a dialog picks and locks a tutor, the lead screen turns a user
 * into a maker, and MakerActivity shows tabs, a first-time guide and home figures.
 * SelGoodsActivity lists, searches, pages, shares, puts up and takes down goods and shows a
 * commission table. Each test logs in one user id and then checks views, started intents, toasts,
 * the latest dialog and server.state. Answers come asynchronously, so checks wait on view or
 * server conditions. The "check_tutor" preference and MakerSessionHolder's static nickname carry
 * state from one screen to the next.
 */
package dzy.zjtech.cc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dzy.zjtech.cc.common.ConfirmDialog;
import dzy.zjtech.cc.common.NickNameDialog;
import dzy.zjtech.cc.cuimei.network.UrlConfig;
import dzy.zjtech.cc.maker.activity.H5DetailActivity;
import dzy.zjtech.cc.maker.activity.MakerActivity;
import dzy.zjtech.cc.maker.activity.MakerLeadActivity;
import dzy.zjtech.cc.maker.activity.SelGoodsActivity;
import dzy.zjtech.cc.maker.activity.TipsMakerActivity;
import dzy.zjtech.cc.maker.dialog.CommissionDialog;
import dzy.zjtech.cc.maker.dialog.LevelInfoDialog;
import dzy.zjtech.cc.maker.dialog.TutorInfoDialog;
import dzy.zjtech.cc.maker.dialog.TutorSelectDialog;
import dzy.zjtech.cc.maker.fragments.CuiMeiFragment;
import dzy.zjtech.cc.maker.fragments.MakerWelcomeFragment;
import dzy.zjtech.cc.model.response.TutorBean;
import dzy.zjtech.cc.service.MakerSessionHolder;
import dzy.zjtech.cc.storage.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The maker programme from its gatekeeper (TipsMakerActivity) to choosing goods for the store.
 * Users of maker.json: 20 a maker (tutor 24, team: 25), 21 expired (6001), 22 without a tutor
 * (6006), 23 not a maker (5000); 24 and 26 makers of the top level, suggested as tutors.
 */
public class MakerJobsTest extends ShopTest {

    /**
     * Only the most recent dialog is returned, so a check right after a click sees the dialog that
     * click opened.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Each call consumes one started intent; null means the activity started nothing more.
     */
    private static String startedClass(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Runs the main looper, only while the server holds back its answers, until the condition
     * holds; then runs the action, the answers still held back.
     */
    private static void whileServerWaits(Condition condition, Runnable action) throws InterruptedException {
        // Ten-second limit, counted from entry.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling, checking and acting all happen under the lock, so no answer can arrive
            // between the check and the action; the sleep sits outside it, giving the server a
            // chance between rounds.
            synchronized (server) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.holds()) {
                    action.run();
                    return;
                }
            }
            // Fails the test once the limit passes without the condition holding.
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Waits for the maker home tab's figures, so no answer is left to come after the test. */
    private static void awaitHome(final Activity host) {
        await(() -> ((TextView) host.findViewById(R.id.tv_rule_name)).getText().length() > 0);
    }

    /**
     * A fresh row view is built from the adapter, so the icon can be read for any position,
     * scrolled into view or not.
     */
    private static int checkIcon(ListView tutors, int position) {
        View row = tutors.getAdapter().getView(position, null, tutors);
        return shadowOf(((ImageView) row.findViewById(R.id.img_sel_status)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void gatekeeper_answerCodes() {
        // User 20 is a maker: the gatekeeper finishes and starts MakerActivity.
        login(20);
        final TipsMakerActivity maker = start(TipsMakerActivity.class);
        await(() -> maker.isFinishing());
        assertEquals(MakerActivity.class.getName(), startedClass(maker));

        // User 21's expired answer shows a ConfirmDialog; its OK closes the gatekeeper without
        // starting anything.
        login(21);
        final TipsMakerActivity expired = start(TipsMakerActivity.class);
        await(() -> dialog() instanceof ConfirmDialog);
        assertFalse(expired.isFinishing());
        dialog().findViewById(R.id.btn_confirm_ok).performClick();
        assertTrue(expired.isFinishing());
        assertNull(startedClass(expired));

        // User 23 is not a maker and is sent to MakerLeadActivity.
        login(23);
        final TipsMakerActivity newcomer = start(TipsMakerActivity.class);
        await(() -> newcomer.isFinishing());
        assertEquals(MakerLeadActivity.class.getName(), startedClass(newcomer));

        // User 22 has no tutor and stays on the gatekeeper behind the tutor dialog, which is only
        // checked once its list has an adapter.
        login(22);
        TipsMakerActivity noTutor = start(TipsMakerActivity.class);
        await(() -> dialog() instanceof TutorSelectDialog
                && ((ListView) dialog().findViewById(R.id.lv_tutor)).getAdapter() != null);
        ListView tutors = (ListView) dialog().findViewById(R.id.lv_tutor);
        // Each tutor row yields three texts (name, team size, monthly sales), so the first six are
        // the two suggested tutors.
        assertEquals(Arrays.asList("导师老王", "团队人数：2", "月销售额：8800.00", "导师小美", "团队人数：2", "月销售额：5200.00"),
                listTexts(tutors).subList(0, 6));
        // The first suggestion starts checked and the other unchecked.
        assertEquals(R.drawable.tutor_check, checkIcon(tutors, 0));
        assertEquals(R.drawable.tutor_uncheck, checkIcon(tutors, 1));
        assertFalse(noTutor.isFinishing());
    }

    @Test
    public void tutorDialog_noneChosenThenLock() throws InterruptedException {
        login(22);
        // The dialog left by earlier work is remembered, so the wait below only accepts a newly
        // shown TutorSelectDialog.
        final Dialog before = dialog();
        TipsMakerActivity tips;
        // Starting under the lock keeps the server from answering the tutor request before the
        // user acts.
        synchronized (server) {
            tips = start(TipsMakerActivity.class);
        }
        // The user confirms at once, before the suggested tutors have come.
        whileServerWaits(() -> dialog() != before && dialog() instanceof TutorSelectDialog, () -> {
            dialog().findViewById(R.id.tv_change_other).performClick();
            dialog().findViewById(R.id.btn_comfirm).performClick();
            assertEquals("请选择导师", ShadowToast.getTextOfLatestToast());
        });
        final ListView tutors = (ListView) dialog().findViewById(R.id.lv_tutor);
        await(() -> tutors.getAdapter() != null);
        int pick = 0;
        // The tutor is found by nickname, not position; if the name were missing, getItem would
        // run past the end and fail the test.
        while (!"导师小美".equals(((TutorBean) tutors.getAdapter().getItem(pick)).nickeName)) {
            pick++;
        }
        shadowOf(tutors).performItemClick(pick);
        assertEquals(R.drawable.tutor_check, checkIcon(tutors, pick));
        // 换一批 with only two tutors shows them again, the first checked alone.
        dialog().findViewById(R.id.tv_change_other).performClick();
        assertEquals(R.drawable.tutor_check, checkIcon(tutors, 0));
        assertEquals(R.drawable.tutor_uncheck, checkIcon(tutors, pick));
        // The second pick must be made again, since the reload cleared it.
        shadowOf(tutors).performItemClick(pick);
        dialog().findViewById(R.id.btn_comfirm).performClick();
        await(() -> tips.isFinishing());
        // The choice is stored on the server: user 22's maker record now names 26, the tutor
        // picked.
        assertEquals(26, stored("users", 22).getAsJsonObject("maker").get("masterId").getAsInt());
        // Choosing a tutor sets "check_tutor" to "check", the flag the first-time guide reads.
        assertEquals("check", PreferenceStore.getInstance().getString("check_tutor"));

        Activity host = next(tips);
        awaitHome(host);
        assertEquals(MakerActivity.class, host.getClass());
        // MakerActivity greets with the chosen tutor's nickname in a NickNameDialog.
        assertTrue(dialog() instanceof NickNameDialog && dialog().isShowing());
        assertEquals("导师小美", ((TextView) dialog().findViewById(R.id.tv_nick_name)).getText().toString());
    }

    @Test
    public void becomeMaker() {
        login(23);
        final TipsMakerActivity tips = start(TipsMakerActivity.class);
        await(() -> tips.isFinishing());
        final FragmentActivity lead = (FragmentActivity) next(tips);
        // Becoming a maker swaps in MakerWelcomeFragment and gives user 23 a maker record on the
        // server.
        lead.findViewById(R.id.tv_be_maker).performClick();
        await(() -> lead.getSupportFragmentManager().findFragmentById(R.id.frame_maker) instanceof MakerWelcomeFragment);
        assertTrue(stored("users", 23).has("maker"));
        WebView page = (WebView) lead.findViewById(R.id.wv_maker_welcome);
        assertEquals(UrlConfig.newLeadUrl, shadowOf(page).getLastLoadedUrl());

        // The welcome page's link to the maker index is taken over by the app (true), and that
        // closes the lead screen.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, UrlConfig.baseUrl + "maker/index/index.html"));
        assertTrue(lead.isFinishing());
        // The screen the lead screen started then shows the tutor choice with its list loaded.
        next(lead);
        await(() -> dialog() instanceof TutorSelectDialog
                && ((ListView) dialog().findViewById(R.id.lv_tutor)).getAdapter() != null);
    }

    @Test
    public void makerHost_tabsAndNickName() {
        login(20);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakerActivity.class);
        // A NICK_NAME extra makes MakerActivity show the nickname dialog with that name.
        intent.putExtra("NICK_NAME", "导师老王");
        MakerActivity host = start(MakerActivity.class, intent);
        awaitHome(host);
        assertEquals("导师老王", ((TextView) dialog().findViewById(R.id.tv_nick_name)).getText().toString());
        dialog().findViewById(R.id.btn_nick_name_ok).performClick();
        assertFalse(dialog().isShowing());
        // Without "check_tutor" set to "check" the guide overlay stays hidden.
        assertEquals(View.GONE, host.findViewById(R.id.rel_lead).getVisibility());

        FragmentTabHost tabs = (FragmentTabHost) host.findViewById(android.R.id.tabhost);
        List<String> titles = new ArrayList<>();
        // Tab titles are read from each tab's indicator view, looked up by tag.
        for (String tag : new String[]{"maker", "cuimei", "team"}) {
            titles.addAll(texts(shadowOf(shadowOf(tabs).getSpecByTag(tag)).getIndicatorAsView()));
        }
        assertEquals(Arrays.asList("创客", "唯拼", "团队"), titles);
        tabs.setCurrentTab(1);
        // Switching tabs commits the fragment through the main looper, so it must idle before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cuimei", tabs.getCurrentTabTag());
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("cuimei") instanceof CuiMeiFragment);
    }

    @Test
    public void firstTimeGuide_stepsThroughThreeImagesAndClearsFlag() {
        login(20);
        // "check" is the flag that makes MakerActivity show the guide.
        PreferenceStore.getInstance().putString("check_tutor", "check");
        MakerActivity host = start(MakerActivity.class);
        awaitHome(host);
        View guide = host.findViewById(R.id.rel_lead);
        ImageView image = (ImageView) host.findViewById(R.id.img_lead);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(R.drawable.lead1, shadowOf(image.getDrawable()).getCreatedFromResId());
        // Each "next" click shows the following image while the overlay stays up: lead1 to lead2
        // to lead3.
        for (int lead : new int[]{R.drawable.lead2, R.drawable.lead3}) {
            host.findViewById(R.id.imgbtn_next).performClick();
            assertEquals(lead, shadowOf(image.getDrawable()).getCreatedFromResId());
            assertEquals(View.VISIBLE, guide.getVisibility());
        }
        // A click on the last image hides the overlay and blanks the flag, so a second launch
        // shows no guide.
        host.findViewById(R.id.imgbtn_next).performClick();
        assertEquals(View.GONE, guide.getVisibility());
        assertEquals("", PreferenceStore.getInstance().getString("check_tutor"));

        MakerActivity again = start(MakerActivity.class);
        awaitHome(again);
        assertEquals(View.GONE, again.findViewById(R.id.rel_lead).getVisibility());
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void makerHome() {
        login(20);
        // The static nickname is cleared first, so the wait only passes once this launch has set
        // it again.
        MakerSessionHolder.MakerHomeState.makerNickName = null;
        final MakerActivity host = start(MakerActivity.class);
        await(() -> "二星创客".equals(((TextView) host.findViewById(R.id.tv_rule_name)).getText().toString())
                && "创客小红".equals(MakerSessionHolder.MakerHomeState.makerNickName));
        // Idles another 100 ms so work posted with a delay after the answers is done before
        // reading the views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> shown = texts(host.findViewById(R.id.lin_maker_info));
        assertEquals(Arrays.asList("创客小红", "二星创客", "剩余200天", "距升级还需1"), shown);
        assertEquals("导师老王", ((TextView) host.findViewById(R.id.tv_tutor)).getText().toString());
        assertEquals(Arrays.asList("今日销售额", "128.50", "今日订单数", "3", "今日团队佣金", "66.60", "今日自有佣金", "12.85"),
                texts(host.findViewById(R.id.rv_sale_menu)));

        // The tutor dialog dials or texts the tutor's phone through ACTION_DIAL and an smsto:
        // ACTION_VIEW intent.
        host.findViewById(R.id.lin_maker_tutor).performClick();
        Dialog tutor = dialog();
        assertTrue(tutor instanceof TutorInfoDialog);
        assertTrue(texts(tutor.getWindow().getDecorView()).containsAll(Arrays.asList("三星创客", "导师：导师老王", "团队：2人")));
        tutor.findViewById(R.id.tv_phone).performClick();
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000024", dial.getDataString());
        tutor.findViewById(R.id.tv_msg).performClick();
        Intent sms = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("smsto:13800000024", sms.getDataString());

        host.findViewById(R.id.lin_maker_info).performClick();
        Dialog level = dialog();
        assertTrue(level instanceof LevelInfoDialog);
        assertEquals("二星创客", ((TextView) level.findViewById(R.id.tv_my_level)).getText().toString());
        // The user's rule value "1" matches the two-star row of the rule table (0, 1, 2).
        assertEquals("1", ((TextView) level.findViewById(R.id.tv_my_rule_val)).getText().toString());
        assertEquals(Arrays.asList("一星创客", "0", "二星创客", "1", "三星创客", "2"),
                listTexts((ListView) level.findViewById(R.id.lv_rule)));

        RecyclerView menu = (RecyclerView) host.findViewById(R.id.rv_own_menu);
        // Seven menu items; item 2 opens goods selection and item 0 opens the invite page with
        // share_type 200 and sharing shown.
        assertEquals(7, menu.getAdapter().getItemCount());
        assertEquals(Arrays.asList("邀请创客", "我的钱包", "选货", "申请提现", "拼团", "我的店铺", "我的分享"), texts(menu));
        menu.getChildAt(2).performClick();
        assertEquals(SelGoodsActivity.class.getName(), startedClass(host));
        menu.getChildAt(0).performClick();
        Intent invite = shadowOf(host).getNextStartedActivity();
        assertEquals(H5DetailActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(UrlConfig.inviteUrl, invite.getStringExtra("URL"));
        assertEquals(200, invite.getIntExtra("share_type", 0));
        assertTrue(invite.getBooleanExtra("show_share", false));
    }

    /** The shown row of the goods list at the position (the list has a header row first). */
    private static View row(ListView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // The header row takes child 0, so goods position p is child p + 1 less the first visible
        // position; for example position 1 with the list at the top is child 2.
        return list.getChildAt(position + 1 - list.getFirstVisiblePosition());
    }

    private static ListView openGoods() {
        SelGoodsActivity goods = start(SelGoodsActivity.class);
        final ListView list = (ListView) goods.findViewById(R.id.lv_goods);
        // Idles 150 ms for the delayed first load, then waits until the adapter holds 7 entries.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        // The count includes the header row: 7 is six goods, which is why item click 0 below
        // starts nothing and item click 2 opens spu 2.
        await(() -> list.getAdapter().getCount() == 7);
        return list;
    }

    @Test
    public void chooseGoods() {
        login(20);
        final ListView list = openGoods();
        Activity goods = (Activity) list.getContext();
        assertEquals(Arrays.asList("星云电子烟雾化器", "199.00", "239.00", "23.88", "320件", "23.88/29.85/39.80", "下架"),
                texts(row(list, 0)));

        EditText search = (EditText) goods.findViewById(R.id.ed_search);
        search.setText("烟油");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A count of 3 is the header plus the two goods matching the search.
        await(() -> list.getAdapter().getCount() == 3);
        assertEquals("芒果烟油60ml", text(row(list, 1), R.id.tv_sku_title));
        search.setText("");
        // Clearing the text brings back the full list at once, with no new request to wait for.
        assertEquals(7, list.getAdapter().getCount());
        // Erased, the search is over: the next page is the whole list's, not the search's.
        JsonObject more = server.state.array("makerGoods").get(0).getAsJsonObject().deepCopy();
        more.addProperty("spuId", 7);
        more.addProperty("skuTitle", "新到雾化器");
        server.state.array("makerGoods").add(more);
        list.setSelection(6);
        // The count reaching 8 shows that page came from the whole list; the search's next page
        // would not hold the new good.
        await(() -> list.getAdapter().getCount() == 8);
        assertEquals("新到雾化器", text(list.getAdapter().getView(7, null, list), R.id.tv_sku_title));
        // Scrolling back to the top keeps the position arithmetic in row() pointing at visible
        // children.
        list.setSelection(0);

        // The copy-text link of spu 1 opens the H5 page with share_type 500.
        row(list, 0).findViewById(R.id.lin_center_text).performClick();
        Intent copy = shadowOf(goods).getNextStartedActivity();
        assertEquals(H5DetailActivity.class.getName(), copy.getComponent().getClassName());
        assertEquals(UrlConfig.zyWenanUrl + "1", copy.getStringExtra("URL"));
        assertEquals(500, copy.getIntExtra("share_type", 0));

        shadowOf(list).performItemClick(0);
        assertNull(shadowOf(goods).getNextStartedActivity());
        shadowOf(list).performItemClick(2);
        assertEquals(UrlConfig.wareDetailUrl + "2", shadowOf(goods).getNextStartedActivity().getStringExtra("URL"));

        // Recording starts before the click, so the share request sent to WeChat lands in sent.
        final List<BaseReq> sent = recordWeChatRequests();
        row(list, 1).findViewById(R.id.lin_share).performClick();
        await(() -> sent.size() == 1);
        SendMessageToWX.Req share = (SendMessageToWX.Req) sent.get(0);
        // The share links to spu 2's detail page and carries its title.
        assertEquals(UrlConfig.wareDetailUrl + "2", ((WXWebpageObject) share.message.mediaObject).webpageUrl);
        assertEquals("方舟电子烟盒子", share.message.title);
    }

    @Test
    public void putUpAndTakeDownFlipTheGoods() {
        login(20);
        ListView list = openGoods();
        // Spu 2 starts off the store, so its button offers to put it up.
        assertEquals("上架", text(row(list, 1), R.id.tv_attention));
        row(list, 1).findViewById(R.id.lin_sold_out).performClick();
        await(() -> "上架成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("下架", text(row(list, 1), R.id.tv_attention));
        // Putting it up adds a {userId 20, spuId 2} entry to the server's makerStore and flips the
        // label.
        assertTrue(server.state.array("makerStore").toString().contains("{\"userId\":20,\"spuId\":2}"));

        // Reopening the list shows the state read back from the server, not the state the screen
        // kept.
        list = openGoods();
        assertEquals("下架", text(row(list, 1), R.id.tv_attention));
        row(list, 1).findViewById(R.id.lin_sold_out).performClick();
        await(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("上架", text(row(list, 1), R.id.tv_attention));
        // Taking it down removes that entry again.
        assertFalse(server.state.array("makerStore").toString().contains("{\"userId\":20,\"spuId\":2}"));
    }

    @Test
    public void commissionTable() {
        login(20);
        ListView list = openGoods();
        row(list, 1).findViewById(R.id.rel_level).performClick();
        Dialog commission = dialog();
        assertTrue(commission instanceof CommissionDialog);
        assertEquals("二星", text(commission.getWindow().getDecorView(), R.id.tv_my_level));
        // "3%" is the step from this level's 12% to the next level's 15%.
        assertEquals("3%", text(commission.getWindow().getDecorView(), R.id.tv_my_up_percent));
        assertEquals("39.48", text(commission.getWindow().getDecorView(), R.id.tv_my_commission));
        // Each commission is its rate times the same base of 329.00: 10% gives 32.90, 12% gives
        // 39.48, 15% gives 49.35 and 20% gives 65.80; the second figure in each row is the rule
        // value for that level.
        assertEquals(Arrays.asList("一星", "0", "10%", "32.90", "二星", "1000", "12%", "39.48",
                "三星", "5000", "15%", "49.35", "四星", "20000", "20%", "65.80"),
                listTexts((ListView) commission.findViewById(R.id.lv_commission)));
    }
}
