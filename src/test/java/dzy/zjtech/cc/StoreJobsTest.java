/*
 * Tests the maker's screens against the shop server. Each test logs in a user from the server's
 * data, starts a screen, waits on the main looper for answers, then checks shown texts, started
 * intents, server rows and recorded WeChat requests. Helpers add rows to the server's live arrays
 * and swap one endpoint's handler for the length of some steps. They also play JavaScript bridge
 * calls into H5DetailActivity and wait until OkHttp's dispatcher has no running calls. A few tests
 * hold the server's monitor so that first answers arrive late.
 */
package dzy.zjtech.cc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gzsll.jsbridge.WVJBWebView;
import com.squareup.okhttp.OkHttpClient;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import dzy.zjtech.cc.common.ShareDialog;
import dzy.zjtech.cc.cuimei.network.HttpRequester;
import dzy.zjtech.cc.cuimei.network.UrlConfig;
import dzy.zjtech.cc.maker.activity.FansActivity;
import dzy.zjtech.cc.maker.activity.H5DetailActivity;
import dzy.zjtech.cc.maker.activity.MakerActivity;
import dzy.zjtech.cc.maker.activity.MyStoreActivity;
import dzy.zjtech.cc.maker.activity.PreviewShopActivity;
import dzy.zjtech.cc.maker.activity.SearchBrandActivity;
import dzy.zjtech.cc.maker.activity.ShopInfoActivity;
import dzy.zjtech.cc.maker.activity.SpellGroupActivity;
import dzy.zjtech.cc.maker.activity.TeamMemberActivity;
import dzy.zjtech.cc.maker.dialog.TutorInfoDialog;
import dzy.zjtech.cc.maker.fragments.BrandResultFragment;
import dzy.zjtech.cc.presenter.UserInfoStore;
import dzy.zjtech.cc.service.MakerSessionHolder;
import dzy.zjtech.cc.view.account.OrderActivity;
import dzy.zjtech.cc.view.mainpage.GoodsDetailActivity;
import dzy.zjtech.cc.view.mainpage.SearchActivity;
import dzy.zjtech.cc.view.shoppingcart.OrderCommitActivity;
import dzy.zjtech.cc.view.shoppingcart.PayOrderctivity;
import server.ShopServer;
import server.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The maker's brand search, group buys, store, content, team and web pages. Users of store.json:
 * 30 a maker with a shop (goods 2, 4, 5), a team (31, and 31's member 33), fans 34 and 35 and
 * tutor 36.
 */
public class StoreJobsTest extends ShopTest {

    /**
     * Advances the main looper's clock by ms and runs the tasks that fall due, such as delayed
     * refreshes; unlike await, it waits on no condition.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * These are the two extras H5DetailActivity reads: the page to load under "URL" and the bar
     * title under "web_title". The intents checked in goUriTargets carry the same keys.
     */
    private static Intent h5(String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5DetailActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("web_title", title);
        return intent;
    }

    /**
     * Plays the page's WebViewJavascriptBridge.callHandler(name, data) through the bridge (data as
     * JSON.stringify gives it, with ' for ").
     */
    private static void callHandler(Activity page, String name, String json) {
        // Fetches the bridge object the web view registered as "WVJBInterface" and sends it the
        // handler name, the JSON with its quotes restored, and callback id "cb_1". The idle that
        // follows runs what the handler posted to the main thread.
        WVJBWebView web = (WVJBWebView) page.findViewById(R.id.wv_h5);
        ((WVJBWebView.BridgeInterface) shadowOf(web).getJavascriptInterface("WVJBInterface"))
                .send(name, json.replace('\'', '"'), "cb_1");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The title and link of each page the requests shared to WeChat, in order. */
    private static List<String> links(List<BaseReq> sent) {
        // Each request is cast to SendMessageToWX.Req and its media to WXWebpageObject, so a
        // request of another kind throws here. A share titled T linking to U gives "T U".
        List<String> links = new ArrayList<>();
        for (BaseReq req : sent) {
            SendMessageToWX.Req share = (SendMessageToWX.Req) req;
            links.add(share.message.title + " " + ((WXWebpageObject) share.message.mediaObject).webpageUrl);
        }
        return links;
    }

    /** Adds a record (JSON with ' for ") with the id to the server's array. */
    private static void add(String array, String idField, int id, String json) {
        // Single quotes become double quotes before parsing, so the JSON strings must hold no
        // apostrophe. The id is then set, replacing any id in the JSON, and the record is appended
        // to the array the server reads.
        JsonObject record = new JsonParser().parse(json.replace('\'', '"')).getAsJsonObject();
        record.addProperty(idField, id);
        server.state.array(array).add(record);
    }

    /** The server's own endpoint of the path. */
    private static ShopServer.Endpoint endpoint(String path) {
        // Reads the server's private path-to-endpoint map by reflection; the result is null for a
        // path with no endpoint.
        return ReflectionHelpers.<Map<String, ShopServer.Endpoint>>getField(server, "endpoints").get(path);
    }

    /** Runs the steps while the server answers the path with the endpoint instead of its own. */
    private static void answering(String path, ShopServer.Endpoint endpoint, Runnable steps) {
        // The handler taken before the swap is registered again in finally, so the swap ends even
        // when an assertion inside steps throws.
        ShopServer.Endpoint own = endpoint(path);
        server.register(path, endpoint);
        try {
            steps.run();
        } finally {
            server.register(path, own);
        }
    }

    /**
     * Every call made to a path answered by FAILING ends in a ShopServer.Failure with code 5001.
     * The tests use it to check that error answers still close waiting dialogs.
     */
    private static final ShopServer.Endpoint FAILING = call -> {
        throw new ShopServer.Failure(5001, "系统繁忙");
    };

    /** Waits till the requests sent have been answered and the answers handled. */
    private static void awaitAnswers() {
        // Only running calls are counted: if no request has started yet, the wait ends at once.
        // The final idle runs the callbacks posted by the last answer.
        OkHttpClient client = ReflectionHelpers.getStaticField(HttpRequester.class, "httpClient");
        await(() -> client.getDispatcher().getRunningCallCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void brandSearch_brandToGoods() {
        // User 30 is the maker with a shop. The brand list fills once the first answer is handled.
        login(30);
        final SearchBrandActivity search = start(SearchBrandActivity.class);
        final ListView brands = (ListView) search.findViewById(R.id.country_lvcountry);
        await(() -> brands.getAdapter().getCount() > 0);
        // The list holds seven brand rows, and a row that starts a letter group also shows its
        // letter, hence 13 texts. Brands are grouped by their Chinese name, so Lark sits under B.
        assertEquals(Arrays.asList("A", "Aishang(爱尚)", "B", "Lark(百灵)", "F", "Ark(方舟)", "Q", "Breeze(轻风)",
                "Spring(清泉)", "X", "Nebula(星云)", "7", "Seven(7度)"), listTexts(brands));

        // Position 5 is Nebula, the sixth row. The tap puts only the English part of the name in
        // the box and swaps in the result fragment.
        shadowOf(brands).performItemClick(5);
        assertEquals("Nebula", ((EditText) search.findViewById(R.id.ed_search)).getText().toString());
        await(() -> search.getSupportFragmentManager().findFragmentById(R.id.frame_brand) instanceof BrandResultFragment);
        // Half a second of looper time lets the result fragment's delayed work run before the
        // goods list is read.
        idleFor(500);
        final ListView goods = (ListView) search.findViewById(R.id.lv_goods);
        await(() -> goods.getAdapter().getCount() > 0);
        List<String> rows = listTexts(goods);
        // Each goods row gives its name first and then its price. Nebula has exactly two goods,
        // and row 0 is spu 1.
        assertEquals(Arrays.asList("星云电子烟雾化器", "199.00"), rows.subList(0, 2));
        assertTrue(rows.containsAll(Arrays.asList("陶瓷雾化芯", "39.00")));
        assertEquals(2, goods.getAdapter().getCount());
        shadowOf(goods).performItemClick(0);
        // The goods detail URL is wareDetailUrl with the spu id appended, e.g. wareDetailUrl + 1.
        assertEquals(UrlConfig.wareDetailUrl + 1, started(search, H5DetailActivity.class).getStringExtra("URL"));
    }

    @Test
    public void typedTextFilters_brandWithoutGoods() {
        login(30);
        final SearchBrandActivity search = start(SearchBrandActivity.class);
        final ListView brands = (ListView) search.findViewById(R.id.country_lvcountry);
        await(() -> brands.getAdapter().getCount() > 0);
        EditText box = (EditText) search.findViewById(R.id.ed_search);
        // Filtering runs synchronously on setText. "ar" keeps Lark and Ark, so the match ignores
        // case, and it shows the clear button.
        box.setText("ar");
        assertEquals(Arrays.asList("B", "Lark(百灵)", "F", "Ark(方舟)"), listTexts(brands));
        assertEquals(View.VISIBLE, search.findViewById(R.id.rel_del).getVisibility());
        // A Chinese character matches within the Chinese part only: 清 keeps Spring(清泉) but not
        // Breeze(轻风).
        box.setText("清");
        assertEquals(Arrays.asList("Q", "Spring(清泉)"), listTexts(brands));
        // A filter that matches nothing leaves zero rows. The clear button then restores all 7
        // brand rows and hides itself.
        box.setText("zz");
        assertEquals(0, brands.getAdapter().getCount());
        search.findViewById(R.id.rel_del).performClick();
        assertEquals(7, brands.getAdapter().getCount());
        assertEquals(View.GONE, search.findViewById(R.id.rel_del).getVisibility());

        // Row 0, Aishang, has no goods on the server, so the result fragment shows the no-data
        // toast and an empty list.
        shadowOf(brands).performItemClick(0);
        await(() -> search.getSupportFragmentManager().findFragmentById(R.id.frame_brand) instanceof BrandResultFragment);
        idleFor(500);
        await(() -> "没有搜索到数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ListView) search.findViewById(R.id.lv_goods)).getAdapter().getCount());

        // The first back tap empties the search box and leaves the screen open; only the next tap,
        // with the box empty, finishes it.
        search.findViewById(R.id.imgbtn_pub_left).performClick();
        assertEquals("", box.getText().toString());
        assertFalse(search.isFinishing());
        search.findViewById(R.id.imgbtn_pub_left).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void failedGoods_closeTheWaitingDialog() {
        login(30);
        final SearchBrandActivity search = start(SearchBrandActivity.class);
        final ListView brands = (ListView) search.findViewById(R.id.country_lvcountry);
        await(() -> brands.getAdapter().getCount() > 0);
        // The waiting dialog opens on the brand tap, and the failing goods request must still
        // dismiss it once all calls are done.
        answering("product/svProduct/getRecommendList", FAILING, () -> {
            shadowOf(brands).performItemClick(0);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            awaitAnswers();
        });
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void groupBuys_statusButtons() {
        login(30);
        SpellGroupActivity groups;
        // The first answers come late, after the screen's delayed refresh has started.
        synchronized (server) {
            groups = start(SpellGroupActivity.class);
            // The 150 ms let the screen's delayed refresh start while the first request is still
            // held, so two answers overlap. The checks for exactly 3 items and 3 child views then
            // rule out rows added twice.
            idleFor(150);
        }
        final RecyclerView list = (RecyclerView) groups.findViewById(R.id.rv_spell_group);
        await(() -> list.getAdapter().getItemCount() > 0);
        idleFor(150);
        await(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        // Each card shows its title, group price, original price and team size. The button label
        // follows the buy's status: open, upcoming or ended.
        assertEquals(Arrays.asList("星云两人团", "159.00", "199.00", "2人团", "去开团", "轻风三人团", "99.00", "129.00",
                "3人团", "即将开始", "烟油五人团", "39.00", "59.00", "5人团", "已结束"), texts(list));
        // Only the open group's button starts a detail page: pintWareDetailUrl formatted with 1
        // and 1, with share_type 500.
        list.getChildAt(0).findViewById(R.id.btn_spell_group).performClick();
        Intent detail = started(groups, H5DetailActivity.class);
        assertEquals(String.format(UrlConfig.pintWareDetailUrl, 1, 1), detail.getStringExtra("URL"));
        assertEquals(500, detail.getIntExtra("share_type", 0));
    }

    @Test
    public void myStore_takeDownPreviewAndShopInfo() {
        login(30);
        final MyStoreActivity store = start(MyStoreActivity.class);
        idleFor(150);
        final ListView goods = (ListView) store.findViewById(R.id.lv_my_shop);
        // The shop header is a ListView header view. listTexts therefore skips it, while
        // getView(0) returns it and getCount includes it: 4 items are the header and 3 goods.
        await(() -> listTexts(goods).size() > 0);
        View header = goods.getAdapter().getView(0, null, goods);
        assertEquals(Arrays.asList("阿花的小店", "每日好物推荐"), texts(header));
        // Row 1 is spu 2. Its sixth text is the take-down label.
        assertEquals(Arrays.asList("方舟电子烟盒子", "329.00", "399.00", "39.48", "85", "下架"), listTexts(goods).subList(0, 6));
        assertEquals(3, goods.getAdapter().getCount() - 1);
        // Position 0 is the header, and a tap on it starts no activity.
        shadowOf(goods).performItemClick(0);
        assertNull(shadowOf(store).getNextStartedActivity());

        // The take-down removes the record for user 30 and spu 2 from the server's makerStore
        // array. After the toast, the row's label turns to the put-up label.
        goods.getAdapter().getView(1, null, goods).findViewById(R.id.lin_sold_out).performClick();
        await(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.state.array("makerStore").toString().contains("{\"userId\":30,\"spuId\":2}"));
        assertEquals("上架", listTexts(goods).get(5));

        // The preview grid's item 0 repeats the shop header, and item 2 opens the detail page for
        // spu 4.
        header.findViewById(R.id.frame_preview).performClick();
        final Activity preview = next(store);
        assertEquals(PreviewShopActivity.class, preview.getClass());
        final android.widget.GridView grid = (android.widget.GridView) preview.findViewById(R.id.gv_preview_shop);
        await(() -> grid.getAdapter().getCount() == 4);
        assertEquals(Arrays.asList("阿花的小店", "每日好物推荐"), texts(grid.getAdapter().getView(0, null, grid)));
        assertEquals("薄荷烟油30ml", texts(grid.getAdapter().getView(2, null, grid)).get(0));
        shadowOf(grid).performItemClick(2);
        assertEquals(UrlConfig.wareDetailUrl + 4, started(preview, H5DetailActivity.class).getStringExtra("URL"));

        // Tapping the head image starts ShopInfoActivity for a result with request code 1000; that
        // screen loads myStoreMessageUrl.
        header.findViewById(R.id.sdv_head_img).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(store).getNextStartedActivityForResult();
        assertEquals(1000, edit.requestCode);
        ShopInfoActivity info = start(ShopInfoActivity.class, edit.intent);
        assertEquals(UrlConfig.myStoreMessageUrl, shadowOf((WebView) info.findViewById(R.id.wv_h5)).getLastLoadedUrl());
        // Renames the shop directly in the server's storeShops row, so the store can only show the
        // new name by asking the server again.
        ShopState.find(server.state.array("storeShops"), "userId", 30).addProperty("shopName", "阿花好物铺");
        info.findViewById(R.id.imgbtn_pub_left).performClick();
        assertTrue(info.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        // Delivers RESULT_OK to the store. Its reload must then show the name written on the
        // server.
        shadowOf(store).receiveResult(edit.intent, Activity.RESULT_OK, null);
        final TextView name = (TextView) store.findViewById(R.id.tv_shop_name);
        await(() -> "阿花好物铺".equals(name.getText().toString()));
    }

    @Test
    public void myStore_withoutShopOrData() {
        // User 20 has goods up but no shop row; the shop-dependent taps below therefore start
        // nothing.
        login(20);
        final MyStoreActivity store = start(MyStoreActivity.class);
        idleFor(150);
        final ListView goods = (ListView) store.findViewById(R.id.lv_my_shop);
        await(() -> listTexts(goods).size() > 0);
        // User 20 has goods up but no shop: preview and share wait for one.
        View header = goods.getAdapter().getView(0, null, goods);
        header.findViewById(R.id.frame_preview).performClick();
        header.findViewById(R.id.frame_share).performClick();
        assertNull(shadowOf(store).getNextStartedActivity());

        // A failed take-down still closes the waiting dialog it opened.
        answering("content/svMakerContent/collectSpu", FAILING, () -> {
            goods.getAdapter().getView(1, null, goods).findViewById(R.id.lin_sold_out).performClick();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            awaitAnswers();
        });
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Answers without data leave the store and the preview as they are.
        answering("content/svShop/myShop", call -> null, () -> {
            ((PtrFrameLayout) store.findViewById(R.id.recycler_view_frame)).autoRefresh(true);
            awaitAnswers();
        });
        // A refresh answered with null keeps the 3 items already shown: the header and 2 goods.
        assertEquals(3, goods.getAdapter().getCount());
        // Opens a preview for shop "30" while checkShop answers null; the steps pass when that
        // answer is handled without an exception.
        answering("content/svShop/checkShop", call -> null, () -> {
            Intent intent = new Intent(store, PreviewShopActivity.class);
            intent.putExtra("SHOP_ID", "30");
            start(PreviewShopActivity.class, intent);
            awaitAnswers();
        });
    }

    /**
     * Tab 1 holds the content cards (rv_cuimei) and tab 2 the team page, as the tests below read
     * them.
     */
    private static MakerActivity makerTab(int tab) {
        final MakerActivity host = start(MakerActivity.class);
        // Robolectric's TabHost keeps no indicator views to click; selecting the tab is what a tap does.
        ((FragmentTabHost) host.findViewById(android.R.id.tabhost)).setCurrentTab(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /**
     * The 2000dp-tall screen lets the RecyclerView lay out every card, so getChildAt reaches each
     * card by its position.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void hotMakerContent_cards() {
        login(30);
        List<BaseReq> shares = recordWeChatRequests();
        MakerActivity host = makerTab(1);
        idleFor(150);
        final RecyclerView cards = (RecyclerView) host.findViewById(R.id.rv_cuimei);
        // Card 0 is a video card and card 1 an image-text card with goods count, prices and
        // counters. Card 2, a text card, shows exactly two texts.
        await(() -> cards.getAdapter().getItemCount() == 3);
        idleFor(100);
        assertTrue(texts(cards.getChildAt(0)).containsAll(Arrays.asList("精美视频", "开箱视频", "三分钟看懂雾化器")));
        assertTrue(texts(cards.getChildAt(1)).containsAll(Arrays.asList("精美图文", "春日好物清单", "五款口碑单品",
                "(共5件商品)", "30.00", "120.00", "8", "300")));
        assertEquals(Arrays.asList("老用户说", "用了半年，续航依旧"), texts(cards.getChildAt(2)));

        // A content title opens wenAnDetailsUrl plus the content id, with share_type 100 and the
        // id as a String extra.
        cards.getChildAt(1).findViewById(R.id.tv_item_title).performClick();
        Intent detail = started(host, H5DetailActivity.class);
        assertEquals(UrlConfig.wenAnDetailsUrl + 1, detail.getStringExtra("URL"));
        assertEquals(100, detail.getIntExtra("share_type", 0));
        assertEquals("1", detail.getStringExtra("content_id"));
        // The text card's title opens goods detail for spu 2 instead of a content page.
        cards.getChildAt(2).findViewById(R.id.tv_title).performClick();
        assertEquals(UrlConfig.wareDetailUrl + 2, started(host, H5DetailActivity.class).getStringExtra("URL"));
        // The card's share sends one request through the recording proxy, carrying the card's
        // title and its content URL.
        cards.getChildAt(1).findViewById(R.id.btn_share).performClick();
        await(() -> shares.size() == 1);
        assertEquals("春日好物清单 " + UrlConfig.wenAnDetailsUrl + 1, links(shares).get(0));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void loadMore_nextPageWithoutRepeats() {
        login(30);
        // Adds contents 10 to 18, titled 图文0 to 图文8 with visit counts 90 down to 82, after the 3
        // from store.json, so 12 in all.
        for (int i = 0; i < 9; i++) {
            add("storeContents", "contentId", 10 + i, "{'contentType':1,'title':'图文" + i + "','mainUrl':'img/c.png',"
                    + "'visitCount':" + (90 - i) + "}");
        }
        MakerActivity host = makerTab(1);
        idleFor(150);
        final RecyclerView cards = (RecyclerView) host.findViewById(R.id.rv_cuimei);
        await(() -> cards.getAdapter().getItemCount() == 10);
        idleFor(100);
        // The first page holds 10 cards; scrolling to the end loads the remaining 2.
        cards.scrollBy(0, 100000);
        await(() -> cards.getAdapter().getItemCount() == 12);
        idleFor(100);
        cards.scrollBy(0, 100000);
        idleFor(100);
        // A second scroll past the last page must not add repeats: the last two cards stay 图文7 and
        // 图文8, text 1 of a card being its title.
        int last = cards.getChildCount() - 1;
        assertEquals("图文7", texts(cards.getChildAt(last - 1)).get(1));
        assertEquals("图文8", texts(cards.getChildAt(last)).get(1));
    }

    @Test
    public void recycledTextCard_showsItsImages() {
        login(30);
        // Adds content 4 of type 3 with a single image. Binding it and then card 2 into one holder
        // mimics recycling: card 2's two-image grid must show and the single-image view must be
        // hidden.
        add("storeContents", "contentId", 4, "{'contentType':3,'title':'一图','contentText':'一张','imgUrl':'img/c4.png',"
                + "'visitCount':50}");
        MakerActivity host = makerTab(1);
        idleFor(150);
        final RecyclerView cards = (RecyclerView) host.findViewById(R.id.rv_cuimei);
        await(() -> cards.getAdapter().getItemCount() == 4);
        RecyclerView.Adapter adapter = cards.getAdapter();
        RecyclerView.ViewHolder card = adapter.createViewHolder(cards, adapter.getItemViewType(3));
        adapter.bindViewHolder(card, 3);
        adapter.bindViewHolder(card, 2);
        assertEquals(View.VISIBLE, card.itemView.findViewById(R.id.rv_images).getVisibility());
        assertEquals(2, ((RecyclerView) card.itemView.findViewById(R.id.rv_images)).getAdapter().getItemCount());
        assertEquals(View.GONE, card.itemView.findViewById(R.id.sdv_image_single).getVisibility());
    }

    @Test
    public void team_overviewMembersAndFans() {
        login(30);
        final MakerActivity host = makerTab(2);
        final TextView teamCount = (TextView) host.findViewById(R.id.tv_teamnum);
        final ListView members = (ListView) host.findViewById(R.id.lv_team_number);
        final ListView fans = (ListView) host.findViewById(R.id.lv_fans);
        // Waits on all four at once because each fills at its own time: the overview count, both
        // lists past their first row, and the shared MakerHomeState.makerHome.
        await(() -> "团队：2人".equals(teamCount.getText().toString()) && members.getAdapter().getCount() > 1
                && fans.getAdapter().getCount() > 1 && MakerSessionHolder.MakerHomeState.makerHome != null);
        // The name area shows the maker, a team of 2 (member 31 and 31's member 33), 2 fans (34
        // and 35) and the tutor.
        assertEquals(Arrays.asList("创客阿花", "团队：2人", "粉丝：2人", "导师阿强"),
                texts((View) host.findViewById(R.id.tv_name).getParent()));
        assertEquals(Arrays.asList("今日团队销售额", "60.00", "今日团队佣金", "6.00", "本月新增粉丝", "0", "本月团队销售额", "600.00",
                "本月新增成员", "0", "本月团队佣金", "60.00"), texts(host.findViewById(R.id.rv_team)));
        // Each member row ends with the name of the member above it: 31 under the maker, 33 under
        // 31.
        assertEquals(Arrays.asList("队员小李", "1", "500.00", "创客阿花", "二级队员", "2", "100.00", "队员小李"),
                listTexts(members));
        assertEquals(Arrays.asList("粉丝大刘", "邀请码绑定", "2024-05-03 18:00:00", "粉丝阿美", "分享绑定", "2024-05-02 09:30:00"),
                listTexts(fans));

        // The tutor link opens a TutorInfoDialog naming the tutor. The "more" links on the first
        // member and fan rows open TeamMemberActivity and FansActivity.
        host.findViewById(R.id.lin_tutor).performClick();
        Dialog tutor = ShadowDialog.getLatestDialog();
        assertTrue(tutor instanceof TutorInfoDialog && tutor.isShowing());
        assertTrue(texts(tutor.getWindow().getDecorView()).contains("导师：导师阿强"));
        members.getAdapter().getView(0, null, members).findViewById(R.id.tv_teamnum_more).performClick();
        started(host, TeamMemberActivity.class);
        fans.getAdapter().getView(0, null, fans).findViewById(R.id.tv_fansnum_all).performClick();
        started(host, FansActivity.class);
    }

    /** Scrolls the list to its end, as the user does to load the next page, and waits for it. */
    private static void scrollToEnd(final ListView list, final int count) {
        // Selecting the last position is what triggers the list's next-page load; count is the
        // adapter total expected afterwards, header included.
        list.setSelection(list.getCount() - 1);
        idleFor(100);
        await(() -> list.getAdapter().getCount() == count);
    }

    @Test
    public void teamAndFansPaging() {
        login(30);
        // Adds members 300 to 313 under master 30, with phones "1390000300" followed by i (i = 1
        // gives 13900003001), and fans 400 to 413 bound to user 30.
        for (int i = 0; i < 14; i++) {
            add("users", "id", 300 + i, "{'nickName':'队员" + i + "','phone':'1390000300" + i + "','userPhoto':'img/u.png',"
                    + "'maker':{'masterId':30,'monthlySaleFee':10}}");
            add("users", "id", 400 + i, "{'nickName':'粉丝" + i + "','userPhoto':'img/u.png','fanOf':30,'bindType':'1',"
                    + "'bindTime':'2024-04-" + (10 + i) + " 08:00:00'}");
        }
        final TeamMemberActivity team = start(TeamMemberActivity.class);
        idleFor(150);
        final ListView members = (ListView) team.findViewById(R.id.lv_maker_team_member);
        // Item 0 is the header, so 16 items are the header and 15 members. The next page brings
        // the 16th: 31, then 300 to 313, then 33.
        await(() -> members.getAdapter().getCount() == 16);
        scrollToEnd(members, 17);
        List<String> names = new ArrayList<>();
        for (int i = 1; i < 17; i++) {
            names.add(texts(members.getAdapter().getView(i, null, members)).get(0));
        }
        assertEquals(Arrays.asList("队员小李", "队员0", "队员1"), names.subList(0, 3));
        assertEquals(Arrays.asList("队员12", "队员13", "二级队员"), names.subList(13, 16));
        // Row 1's contact panel starts open. Tapping row 3's "more" closes it and opens row 3's,
        // so only one panel is open at a time.
        assertEquals(View.VISIBLE, members.getAdapter().getView(1, null, members).findViewById(R.id.lin_contact).getVisibility());
        members.getAdapter().getView(3, null, members).findViewById(R.id.rel_more).performClick();
        assertEquals(View.GONE, members.getAdapter().getView(1, null, members).findViewById(R.id.lin_contact).getVisibility());
        View third = members.getAdapter().getView(3, null, members);
        assertEquals(View.VISIBLE, third.findViewById(R.id.lin_contact).getVisibility());
        // Row 3 is member 301, whose phone 13900003001 appears in the tel: and smsto: intents.
        third.findViewById(R.id.lin_phone).performClick();
        assertEquals("tel:13900003001", shadowOf(team).getNextStartedActivity().getDataString());
        third.findViewById(R.id.lin_send_msg).performClick();
        assertEquals("smsto:13900003001", shadowOf(team).getNextStartedActivity().getDataString());

        final FansActivity fansPage = start(FansActivity.class);
        idleFor(150);
        final ListView fans = (ListView) fansPage.findViewById(R.id.lv_maker_fans);
        // Fans page the same way: the 2 original fans and 14 added ones. Newest bindings come
        // first, so 粉丝0, bound earliest, is the 16th fan at texts 45 to 47, three texts per fan.
        await(() -> fans.getAdapter().getCount() == 16);
        scrollToEnd(fans, 17);
        List<String> shown = listTexts(fans);
        assertEquals(Arrays.asList("粉丝大刘", "邀请码绑定", "2024-05-03 18:00:00", "粉丝阿美"), shown.subList(0, 4));
        assertEquals(Arrays.asList("粉丝0", "分享绑定", "2024-04-10 08:00:00"), shown.subList(45, 48));
    }

    /** The own answer of the list endpoint, its second row without a photo. */
    private static ShopServer.Endpoint secondWithoutPhoto(String path, final String rows) {
        // The path's normal handler is read before the swap, so the wrapper still reaches it while
        // swapped in.
        final ShopServer.Endpoint own = endpoint(path);
        return call -> {
            // The answer is taken to be a JsonObject whose array under rows has at least two rows;
            // the photo is dropped from row 1.
            JsonObject answer = (JsonObject) own.handle(call);
            answer.getAsJsonArray(rows).get(1).getAsJsonObject().remove("userPhoto");
            return answer;
        };
    }

    /** Binds the list's row at the position into the view of the one before, as scrolling does. */
    private static String photoOfRecycled(ListView list, int position) {
        // Builds the view for the row before and then rebinds it with the given row, as scrolling
        // does. The controller's string form reveals which image it still holds.
        View recycled = list.getAdapter().getView(position - 1, null, list);
        list.getAdapter().getView(position, recycled, list);
        return String.valueOf(((SimpleDraweeView) recycled.findViewById(R.id.sdv_head)).getController());
    }

    @Test
    public void membersWithoutData_rowsWithoutPhoto() {
        login(30);
        // A null member-list answer must be handled without an exception.
        answering("maker/svMaker/getTeamMember", call -> null, () -> {
            start(TeamMemberActivity.class);
            idleFor(150);
            awaitAnswers();
        });

        // Row 1 is member 31 (photo u31.png). Row 2 has no photo, so after recycling it must not
        // keep u31.png; the fans check does the same with u35.png.
        answering("maker/svMaker/getTeamMember", secondWithoutPhoto("maker/svMaker/getTeamMember", "teamMember"), () -> {
            TeamMemberActivity team = start(TeamMemberActivity.class);
            idleFor(150);
            final ListView members = (ListView) team.findViewById(R.id.lv_maker_team_member);
            await(() -> members.getAdapter().getCount() == 3);
            assertFalse(photoOfRecycled(members, 2).contains("u31.png"));
        });
        answering("maker/svMaker/getFansList", secondWithoutPhoto("maker/svMaker/getFansList", "fans"), () -> {
            FansActivity fansPage = start(FansActivity.class);
            idleFor(150);
            final ListView fans = (ListView) fansPage.findViewById(R.id.lv_maker_fans);
            await(() -> fans.getAdapter().getCount() == 3);
            assertFalse(photoOfRecycled(fans, 2).contains("u35.png"));
        });
    }

    @Test
    public void webPage_loadsUrlAndJsHandlers() {
        login(30);
        List<BaseReq> shares = recordWeChatRequests();
        Intent intent = h5(UrlConfig.wenAnDetailsUrl + 1, "春日好物清单");
        intent.putExtra("share_type", 100);
        intent.putExtra("content_id", "1");
        H5DetailActivity page = start(H5DetailActivity.class, intent);
        // The page loads the given URL, refuses mixed content and shows the title from the intent.
        assertEquals(UrlConfig.wenAnDetailsUrl + 1, shadowOf((WebView) page.findViewById(R.id.wv_h5)).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) page.findViewById(R.id.wv_h5)).getSettings().getMixedContentMode());
        assertEquals("春日好物清单", ((TextView) page.findViewById(R.id.tv_pub_title)).getText().toString());

        // "buy" passes its data JSON on as the fromBuyNow extra of OrderCommitActivity, and
        // "settlement" as the groupBuy extra.
        callHandler(page, "buy", "{'skuId':101,'num':1}");
        assertEquals("{\"skuId\":101,\"num\":1}", started(page, OrderCommitActivity.class).getStringExtra("fromBuyNow"));
        callHandler(page, "settlement", "{'groupId':1}");
        assertEquals("{\"groupId\":1}", started(page, OrderCommitActivity.class).getStringExtra("groupBuy"));
        // The shared link is the page's own URL, not the "link" field inside the data.
        callHandler(page, "share", "{'data':{'title':'春日好物清单','desc':'五款','mainUrl':'','link':'x'}}");
        await(() -> shares.size() == 1);
        assertEquals("春日好物清单 " + UrlConfig.wenAnDetailsUrl + 1, links(shares).get(0));

        // "logout" clears the stored user, starts MainActivity with page -1 and finishes the page.
        callHandler(page, "logout", "null");
        assertEquals(-1, started(page, MainActivity.class).getIntExtra("page", 0));
        assertTrue(page.isFinishing());
        assertNull(UserInfoStore.getUserInfo(page));
    }

    @Test
    public void goUriTargets() {
        login(30);
        H5DetailActivity page = start(H5DetailActivity.class, h5(UrlConfig.userPintUrl, "我的拼团"));
        String base = UrlConfig.baseUrl;
        // Goods detail takes spuId from the query (3), and car_new.html opens MainActivity on page
        // 3.
        callHandler(page, "go_uri", "{'data':{'uri':'" + base + "trueme/ware/wareDetail.html?spuId=3'}}");
        assertEquals(3, started(page, GoodsDetailActivity.class).getIntExtra("spuId", 0));
        callHandler(page, "go_uri", "{'data':{'uri':'" + base + "trueme/car_new.html'}}");
        assertEquals(3, started(page, MainActivity.class).getIntExtra("page", 0));
        // my_order takes orderstates as OrderActivity's index; both index.html and home.html open
        // MainActivity on page 0.
        callHandler(page, "go_uri", "{'data':{'uri':'" + base + "trueme/my_order?orderstates=2'}}");
        assertEquals(2, started(page, OrderActivity.class).getIntExtra("index", 0));
        callHandler(page, "go_uri", "{'data':{'uri':'" + base + "trueme/index/index.html'}}");
        assertEquals(0, started(page, MainActivity.class).getIntExtra("page", -1));
        callHandler(page, "go_uri", "{'data':{'uri':'" + base + "trueme/home.html','title':'首页'}}");
        assertEquals(0, started(page, MainActivity.class).getIntExtra("page", -1));
        // Search results open SearchActivity, and order_pay.html passes orderId on as the
        // "orderid" extra.
        callHandler(page, "go_uri", "{'data':{'uri':'" + UrlConfig.searchResultUrl + "abc'}}");
        started(page, SearchActivity.class);
        callHandler(page, "go_uri", "{'data':{'uri':'" + base + "trueme/order_pay.html','orderId':'88'}}");
        assertEquals("88", started(page, PayOrderctivity.class).getStringExtra("orderid"));
        // The classify list opens a new H5 page with a fixed title, and the group detail page gets
        // a fixed title of its own.
        callHandler(page, "go_uri", "{'data':{'uri':'" + UrlConfig.allClassifyUrl + "'}}");
        Intent list = started(page, H5DetailActivity.class);
        assertEquals(UrlConfig.allClassifyUrl, list.getStringExtra("URL"));
        assertEquals("商品列表", list.getStringExtra("web_title"));
        callHandler(page, "go_uri", "{'data':{'uri':'" + base + "trueme/pint/pintDetail.html?userGroupId=5'}}");
        assertEquals("乐购团购", started(page, H5DetailActivity.class).getStringExtra("web_title"));
        // A content URL keeps the title the data carries.
        callHandler(page, "go_uri", "{'data':{'uri':'" + UrlConfig.wenAnDetailsUrl + "2','title':'开箱视频'}}");
        Intent content = started(page, H5DetailActivity.class);
        assertEquals(UrlConfig.wenAnDetailsUrl + 2, content.getStringExtra("URL"));
        assertEquals("开箱视频", content.getStringExtra("web_title"));
        // A URI matching none of the targets starts nothing.
        callHandler(page, "go_uri", "{'data':{'uri':'" + base + "trueme/other.html'}}");
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void urlIntercepts() {
        login(30);
        List<BaseReq> shares = recordWeChatRequests();
        H5DetailActivity page = start(H5DetailActivity.class, h5(UrlConfig.userPintUrl, "我的拼团"));
        WebView web = (WebView) page.findViewById(R.id.wv_h5);
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        String base = UrlConfig.baseUrl;
        // Returning false lets the web view load goods detail itself; goAppOrder.html is taken
        // over and opens OrderActivity at index 0.
        assertFalse(client.shouldOverrideUrlLoading(web, base + "trueme/ware/wareDetail.html?spuId=1"));
        assertTrue(client.shouldOverrideUrlLoading(web, base + "trueme/order/goAppOrder.html"));
        assertEquals(0, started(page, OrderActivity.class).getIntExtra("index", -1));
        // The shared link is the url parameter with "?shareId=55" appended, and its title is the
        // URL-decoded title parameter. The page stays open.
        assertTrue(client.shouldOverrideUrlLoading(web, base + "trueme/bargain/bargainShare.html?url=" + base
                + "trueme/bargain/bargain.html&shareId=55&title=%E7%A0%8D%E4%B8%80%E5%88%80&desc=%E5%B8%AE%E6%88%91&mainUrl="));
        await(() -> shares.size() == 1);
        assertEquals("砍一刀 " + base + "trueme/bargain/bargain.html?shareId=55", links(shares).get(0));
        assertFalse(page.isFinishing());
        // myOrder.html is taken over and finishes the page.
        assertTrue(client.shouldOverrideUrlLoading(web, base + "trueme/order/myOrder.html"));
        assertTrue(page.isFinishing());

        // login.html shows the expired-login toast, clears the stored user, starts MainActivity
        // with page -1 and finishes the page.
        H5DetailActivity again = start(H5DetailActivity.class, h5(UrlConfig.userPintUrl, "我的拼团"));
        WebView againWeb = (WebView) again.findViewById(R.id.wv_h5);
        assertTrue(shadowOf(againWeb).getWebViewClient().shouldOverrideUrlLoading(againWeb, base + "trueme/user/login.html"));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, started(again, MainActivity.class).getIntExtra("page", 0));
        assertNull(UserInfoStore.getUserInfo(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void inviteShare_shareIdAndMasterCode() {
        login(30);
        // The share title begins with this static nickname, so it is set before the page builds
        // its share.
        MakerSessionHolder.MakerHomeState.makerNickName = "创客阿花";
        List<BaseReq> shares = recordWeChatRequests();
        Intent intent = h5(UrlConfig.inviteUrl, "邀请创客");
        intent.putExtra("show_share", true);
        intent.putExtra("share_type", 200);
        final H5DetailActivity page;
        // A tap on the share icon before the share id and master code have come shares nothing yet.
        synchronized (server) {
            page = start(H5DetailActivity.class, intent);
            page.findViewById(R.id.imgbtn_pub_right).performClick();
            // While the server's monitor is held, masterCode and shareIdModel are still null, so
            // the tap opens no dialog.
            assertNull(ShadowDialog.getLatestDialog());
        }
        // Reads the page's private fields by reflection until both answers have been stored.
        await(() -> ReflectionHelpers.getField(page, "masterCode") != null
                && ReflectionHelpers.getField(page, "shareIdModel") != null);
        page.findViewById(R.id.imgbtn_pub_right).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        // The page made exactly one share record on the server; that record's id is what the link
        // must carry.
        JsonArray made = server.state.array("storeShares");
        assertEquals(1, made.size());
        int shareId = made.get(0).getAsJsonObject().get("shareId").getAsInt();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_share_to_wx).performClick();
        // The link is baseUrl, "/index.html", the master code M30 and the new share id.
        assertEquals(Arrays.asList("创客阿花邀请您关注乐购商城 " + UrlConfig.baseUrl + "/index.html?masterCode=M30&shareId=" + shareId),
                links(shares));
    }
}
