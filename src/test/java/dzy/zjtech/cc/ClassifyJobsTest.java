/*
 * Robolectric tests for the classify tab, the brand hall, the hot brands page, the discovery tab
 * and several screens opened directly by intent. Each test seeds or edits the JSON arrays in
 * server.state before the first screen is started, since only data stored before the request can
 * appear in the answer. It then polls with await until the expected texts are shown and checks the
 * intents the screen starts. The helpers child, touch, page, banner and addGoods locate views,
 * drive touches and add rows for the tests that use them.
 */
package dzy.zjtech.cc;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import dzy.zjtech.cc.common.SideBar;
import dzy.zjtech.cc.cuimei.network.UrlConfig;
import dzy.zjtech.cc.maker.activity.BandingPhoneActivity;
import dzy.zjtech.cc.maker.activity.SelTutorActivity;
import dzy.zjtech.cc.maker.activity.TipsMakerActivity;
import dzy.zjtech.cc.view.classify.BrandDetailActivity;
import dzy.zjtech.cc.view.classify.CategoryFragment;
import dzy.zjtech.cc.view.classify.GoodsSearchResultActivity;
import dzy.zjtech.cc.view.classify.GuanZhuFragment;
import dzy.zjtech.cc.view.classify.NewBrandDetailActivity;
import dzy.zjtech.cc.view.classify.NewBranchFragment;
import dzy.zjtech.cc.view.classify.PangHangActivity;
import dzy.zjtech.cc.view.classify.SecondHandGoodsListActivity;
import dzy.zjtech.cc.view.mainpage.BanerWebViewActivity;
import dzy.zjtech.cc.view.mainpage.GoodsCategoryActivity;
import dzy.zjtech.cc.view.mainpage.GoodsDetailActivity;
import dzy.zjtech.cc.view.mainpage.SearchActivity;
import dzy.zjtech.cc.view.mainpage.SearchGoodsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClassifyJobsTest extends ShopTest {

    /** The main screen on the tab, as the bottom bar or a "page" extra shows it. */
    private static MainActivity main(int page) {
        // The tab index travels in the "page" extra, so main(1) opens the classify tab and main(2)
        // the discovery tab.
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", page));
    }

    /** The child of the view group (a list, the tab bar) showing the text. */
    private static View child(View group, String text) {
        // The cast fails unless the view given is a ViewGroup, so callers pass the list or bar
        // itself, not one of its rows.
        ViewGroup parent = (ViewGroup) group;
        for (int i = 0; i < parent.getChildCount(); i++) {
            // Only direct children are checked, and the first whose subtree contains the text is
            // returned, so a text that appears in two rows always yields the upper one.
            if (texts(parent.getChildAt(i)).contains(text)) {
                return parent.getChildAt(i);
            }
        }
        // Listing every text of the group in the failure shows what was on screen instead of the
        // missing text.
        throw new AssertionError(text + " not in " + texts(group));
    }

    private static List<String> list(String... texts) {
        return Arrays.asList(texts);
    }

    @Test
    public void classifyTab() {
        MainActivity main = main(1);
        View tabs = main.findViewById(R.id.classify);
        // The three tab titles must be in this order, because their positions match the pager
        // items checked below.
        assertEquals(list("分类", "品牌", "热门品牌"), texts(tabs));
        ViewPager pager = (ViewPager) main.findViewById(R.id.classify_viewpager);
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) pager.getAdapter();
        assertTrue(pages.getItem(0) instanceof CategoryFragment);
        assertTrue(pages.getItem(1) instanceof NewBranchFragment);
        assertTrue(pages.getItem(2) instanceof GuanZhuFragment);

        // The clickable titles sit inside the bar's first child, so child searches that child and
        // not the bar.
        child(((ViewGroup) tabs).getChildAt(0), "热门品牌").performClick();
        // Clicking the third title must move the pager to index 2, and clicking the first must
        // move it back to 0.
        assertEquals(2, pager.getCurrentItem());
        child(((ViewGroup) tabs).getChildAt(0), "分类").performClick();
        assertEquals(0, pager.getCurrentItem());

        main.findViewById(R.id.btn_search).performClick();
        started(main, SearchActivity.class);
    }

    @Test
    public void categories() {
        final MainActivity main = main(1);
        final View current = main.findViewById(R.id.currentCategory);
        // The categories arrive asynchronously, so this waits for a goods title of the first
        // category before any list is read.
        await(() -> texts(current).contains("方舟电子烟盒子"));
        assertEquals(list("电子烟", "烟油配件"), texts(main.findViewById(R.id.category1)));
        // On load, the first top-level category is selected without a click.
        assertTrue(main.findViewById(R.id.category1).findViewById(R.id.text).isSelected());
        // Row example: "全部" plus three children make four cells. Three fill the row and the one
        // left over goes to oneitemlayout.
        assertEquals(list("全部", "雾化器", "盒子"), texts(main.findViewById(R.id.category2)));
        assertEquals(list("杆子"), texts(main.findViewById(R.id.oneitemlayout)));
        assertEquals(list("热门推荐", "更多", "星云电子烟雾化器", "轻风电子烟杆"), texts(main.findViewById(R.id.hotRecomend)));
        assertEquals(list("当前分类", "更多", "星云电子烟雾化器", "方舟电子烟盒子", "轻风电子烟杆"), texts(current));

        child(((ViewGroup) current).getChildAt(1), "方舟电子烟盒子").performClick();
        // Clicking a goods row starts the detail screen with that goods' spuId as an int extra.
        assertEquals(2, started(main, GoodsDetailActivity.class).getIntExtra("spuId", 0));
    }

    /** The children grid is led by "全部" (the parent's goods); what does not fill a row of three
     *  stands below it, "全部" too for a parent without children; a category's hot goods are those
     *  marked for attention. */
    @Test
    public void childrenGridLeftoversAndHotGoods() {
        // deepCopy means the edits below leave stored category 2 unchanged. Id 3 and sortOrder 3
        // put the new category last.
        JsonObject childless = stored("classifyCategories", 2).deepCopy();
        childless.addProperty("id", 3);
        childless.addProperty("categName", "新品");
        childless.addProperty("sortOrder", 3);
        // The row is added before main(1) starts, so the first category answer already contains
        // it.
        server.state.array("classifyCategories").add(childless);
        final MainActivity main = main(1);
        final View hot = main.findViewById(R.id.hotRecomend);
        final View current = main.findViewById(R.id.currentCategory);
        // Five texts are the two header texts plus three goods, so the first category's goods are
        // on screen before the next click.
        await(() -> texts(current).size() == 5);
        child(main.findViewById(R.id.category1), "烟油配件").performClick();
        await(() -> texts(main.findViewById(R.id.category2)).contains("烟油"));
        // Worked case: "全部" plus four children make five cells. Three fill the row and two are
        // left over.
        assertEquals(list("全部", "烟油", "配件"), texts(main.findViewById(R.id.category2)));
        // With two leftovers, only twoitemLayout shows and the one-leftover row is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.oneitemlayout).getVisibility());
        assertEquals(list("雾化芯", "电池"), texts(main.findViewById(R.id.twoitemLayout)));
        await(() -> texts(current).contains("陶瓷雾化芯"));
        assertEquals(list("当前分类", "更多", "薄荷烟油30ml", "芒果烟油60ml", "陶瓷雾化芯"), texts(current));
        // Only goods marked for attention appear under hot goods, so one of the three current
        // goods shows here.
        assertEquals(list("热门推荐", "更多", "薄荷烟油30ml"), texts(hot));

        main.findViewById(R.id.texttwo2).performClick();
        // A size of 2 means only the header texts remain, so the second leftover child has no
        // goods.
        await(() -> texts(current).size() == 2);
        assertEquals(list("热门推荐", "更多"), texts(hot));
        // The first leftover child has one goods, so three texts are expected.
        main.findViewById(R.id.texttow1).performClick();
        await(() -> texts(current).size() == 3);
        assertEquals(list("当前分类", "更多", "陶瓷雾化芯"), texts(current));
        assertEquals(list("热门推荐", "更多"), texts(hot));
        child(main.findViewById(R.id.category2), "烟油").performClick();
        // Choosing a child in the full row works the same way as choosing a leftover child. Two
        // goods plus the header give four texts.
        await(() -> texts(current).size() == 4);
        assertEquals(list("当前分类", "更多", "薄荷烟油30ml", "芒果烟油60ml"), texts(current));
        assertEquals(list("热门推荐", "更多", "薄荷烟油30ml"), texts(hot));

        child(main.findViewById(R.id.category1), "电子烟").performClick();
        await(() -> texts(main.findViewById(R.id.category2)).contains("盒子"));
        // Going back to a parent with one leftover hides twoitemLayout again.
        assertEquals(View.GONE, main.findViewById(R.id.twoitemLayout).getVisibility());
        assertEquals(list("杆子"), texts(main.findViewById(R.id.oneitemlayout)));
        // Waiting for the parent's own goods first keeps the leftover click from racing the
        // earlier load.
        await(() -> texts(current).size() == 5);
        main.findViewById(R.id.textone).performClick();
        await(() -> texts(current).size() == 3);
        assertEquals(list("当前分类", "更多", "轻风电子烟杆"), texts(current));
        assertEquals(list("热门推荐", "更多", "轻风电子烟杆"), texts(hot));

        // The childless category has only "全部", which fills no row, so the grid stays empty and
        // "全部" becomes the single leftover.
        child(main.findViewById(R.id.category1), "新品").performClick();
        await(() -> texts(current).size() == 2);
        assertEquals(list(), texts(main.findViewById(R.id.category2)));
        assertEquals(list("全部"), texts(main.findViewById(R.id.oneitemlayout)));
        // The leftover "全部" starts selected because there is no other child to pick.
        assertTrue(main.findViewById(R.id.textone).isSelected());
    }

    /** With no categories at all the tab shows none, and no error. */
    @Test
    public void noCategories() {
        JsonArray categories = server.state.array("classifyCategories");
        // Removing index 0 until the size is zero empties the array in place, so the server
        // answers with no categories.
        while (categories.size() > 0) {
            categories.remove(0);
        }
        final MainActivity main = main(1);
        // the brand hall's banners are asked for after its brands, which come after the categories
        await(() -> main.findViewById(R.id.ads) != null);
        final ViewGroup banners = (ViewGroup) ((ViewGroup) main.findViewById(R.id.ads)).getChildAt(0);
        // Two banner pages prove that the later requests in the chain still ran after the empty
        // category answer.
        await(() -> banners.getChildCount() == 2);
        assertEquals(list(), texts(main.findViewById(R.id.category1)));
        assertEquals(list("当前分类", "更多"), texts(main.findViewById(R.id.currentCategory)));
        // No toast means the empty answer was not reported as an error.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void brandHall() {
        final MainActivity main = main(1);
        final View hall = main.findViewById(R.id.brands);
        await(() -> texts(hall).contains("百灵"));
        // Only the first five texts are compared: the header, "更多" and the three hot brands. The
        // lettered list follows.
        assertEquals(list("热门品牌", "更多", "星云", "轻风", "百灵"), texts(hall).subList(0, 5));
        View hotBrands = hall.findViewById(R.id.rv_list).findViewById(R.id.my_recycle_list);
        child(hotBrands, "星云").performClick();
        Intent intent = started(main, NewBrandDetailActivity.class);
        // The brand id is passed as a String extra, not an int.
        assertEquals("1", intent.getStringExtra("brandID"));

        // The detail screen is started with the very intent the hall sent, so it receives the same
        // brandID.
        NewBrandDetailActivity detail = start(NewBrandDetailActivity.class, intent);
        final View list = detail.findViewById(R.id.branddetailList);
        await(() -> texts(list).contains("陶瓷雾化芯"));
        assertEquals(list("星云", "深圳", "专注雾化十年", "星云电子烟雾化器", "￥239", "陶瓷雾化芯", "￥49"), texts(list));
        child(list.findViewById(R.id.spuList), "陶瓷雾化芯").performClick();
        // The goods row in the brand detail opens the detail screen with its spuId, 6 here.
        assertEquals(6, started(detail, GoodsDetailActivity.class).getIntExtra("spuId", 0));
    }

    private static void touch(SideBar bar, String letter) {
        // The y coordinate is the middle of the letter's band. For example, with five letters and
        // a height of 500, "B" has index 1 and gives (1 + 0.5) × 500 / 5 = 150.
        float y = (Arrays.asList(SideBar.LETTERS).indexOf(letter) + 0.5f) * bar.getHeight() / SideBar.LETTERS.length;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, y, 0));
        // Idling the main looper runs the scroll that the touch posts before the caller reads the
        // list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Brands are grouped under the letters of their pinyin, those of other initials last; the side
     *  bar holds these letters and brings a letter's header to the top. */
    @Test
    public void brandLettersAndSideBar() {
        final MainActivity main = main(1);
        final View hall = main.findViewById(R.id.brands);
        await(() -> texts(hall).contains("百灵"));
        // LETTERS must hold exactly these five letters, which the data's brands yield. touch
        // relies on this count to place its y.
        assertEquals(list("A", "B", "F", "Q", "X"), Arrays.asList(SideBar.LETTERS));
        SideBar bar = (SideBar) main.findViewById(R.id.right_letter);
        touch(bar, "B");
        // After touching "B", the list starts at the "B" header, so the first visible texts are
        // that header, its brand and the next header.
        assertEquals(list("B", "百灵", "F", "方舟", "Q"), texts(hall).subList(0, 5));
        // The dialog view shows the letter that was touched.
        assertEquals("B", ((TextView) main.findViewById(R.id.dialog)).getText().toString());
        child(hall, "方舟").performClick();
        assertEquals("2", started(main, NewBrandDetailActivity.class).getStringExtra("brandID"));
        touch(bar, "X");
        List<String> end = texts(hall);
        // The list ends with a brand whose name starts with a digit, placed after the "X" group
        // because its initial is no letter.
        assertEquals(list("清泉", "X", "星云", "7度"), end.subList(end.size() - 4, end.size()));
    }

    /** A banner's link gives the brand id after its "=", up to the next parameter; a link without
     *  one, or with no number there, opens nothing. */
    @Test
    public void bannerLinks() {
        // Each added banner takes its id as its order. This one has a parameter after the brand
        // id, and the next has no brand id at all.
        banner(3, "brand.html?brandId=2&from=hall");
        banner(4, "brand.html?from=hall");
        final MainActivity main = main(1);
        await(() -> main.findViewById(R.id.ads) != null);
        final ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.ads)).getChildAt(0);
        // Four pages are the two stored banners plus the two added here.
        await(() -> banners.getAdapter().getCount() == 4);
        // Pages come straight from the adapter, so positions are clicked even while not shown.
        page(banners, 0).performClick();
        assertEquals("3", started(main, NewBrandDetailActivity.class).getStringExtra("brandID"));
        page(banners, 1).performClick();
        // A null next activity means this click started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        page(banners, 2).performClick();
        // Worked case: in "brandId=2&from=hall" the text after "=" up to "&" is "2".
        assertEquals("2", started(main, NewBrandDetailActivity.class).getStringExtra("brandID"));
        page(banners, 3).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The banner page at the position, as the pager makes it. */
    private static View page(ViewPager banners, int position) {
        // getView asks the adapter to make the page for the position, because a ViewPager attaches
        // only the pages near the current one.
        return ((StaticPagerAdapter) banners.getAdapter()).getView(banners, position);
    }

    private static void banner(int id, String link) {
        // The copy keeps the stored banner's other fields, so only id, order and link differ.
        JsonObject banner = stored("classifyBrandBanners", 1).deepCopy();
        banner.addProperty("id", id);
        banner.addProperty("order", id);
        banner.addProperty("linkUrl", link);
        server.state.array("classifyBrandBanners").add(banner);
    }

    /** Two brands whose names read alike are each listed once, and each opens its own page. */
    @Test
    public void brandsReadAlike() {
        // The copy of stored brand 6 is renamed to one that reads like the first "B" brand. With
        // isHot 0 it stays out of the hot lists.
        JsonObject alike = stored("classifyBrands", 6).deepCopy();
        alike.addProperty("id", 8);
        alike.addProperty("brandNameCn", "白灵");
        alike.addProperty("isHot", 0);
        alike.addProperty("sortOrder", 8);
        server.state.array("classifyBrands").add(alike);
        final MainActivity main = main(1);
        final View hall = main.findViewById(R.id.brands);
        await(() -> texts(hall).contains("百灵"));
        touch((SideBar) main.findViewById(R.id.right_letter), "B");
        // Both names sit under "B" as separate rows, not merged into one.
        assertEquals(list("B", "百灵", "白灵", "F"), texts(hall).subList(0, 4));
        child(hall, "白灵").performClick();
        // The second row opens its own brand, id 8, so each row keeps its own id.
        assertEquals("8", started(main, NewBrandDetailActivity.class).getStringExtra("brandID"));
    }

    /** Pages continue from the startNum the last answer gave, append, and stop when an answer
     *  brings nothing new; a pull-down starts over. */
    @Test
    public void brandDetailPaging() {
        // Brand "4" starts with two goods, the first page of this screen.
        NewBrandDetailActivity detail = start(NewBrandDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewBrandDetailActivity.class).putExtra("brandID", "4"));
        final View list = detail.findViewById(R.id.branddetailList);
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.my_refresh_list);
        final XRefreshView refresh = (XRefreshView) list.findViewById(R.id.my_refresh_view);
        await(() -> texts(list).contains("芒果烟油60ml"));
        // The goods is added only after the first page loaded, so the next page's answer is the
        // only one that can bring it.
        addGoods(4, 3, "轻风电子烟杆");
        // Scrolling far past the end starts a load-more request.
        rows.scrollBy(0, 5000);
        await(() -> texts(list).contains("轻风电子烟杆"));
        assertEquals(list("薄荷烟油30ml", "￥79", "芒果烟油60ml", "￥109", "轻风电子烟杆", "￥159"), texts(list.findViewById(R.id.spuList)));
        rows.scrollBy(0, 5000);
        // The second bottom scroll starts a load whose answer adds nothing new.
        assertTrue(refresh.mPullLoading);
        await(() -> !refresh.mPullLoading);
        // that answer brought nothing new: the list is complete and asks for no more
        addGoods(4, 1, "星云电子烟雾化器");
        // Scrolling up and down again would load more if paging were still open. mPullLoading
        // staying false shows it stopped, although a new goods now exists.
        rows.scrollBy(0, -5000);
        rows.scrollBy(0, 5000);
        assertFalse(refresh.mPullLoading);

        // startRefresh reloads from the first page, so the goods added after paging stopped now
        // appears at the end.
        refresh.startRefresh();
        await(() -> texts(list).contains("星云电子烟雾化器"));
        assertEquals(list("薄荷烟油30ml", "￥79", "芒果烟油60ml", "￥109", "轻风电子烟杆", "￥159", "星云电子烟雾化器", "￥159"),
                texts(list.findViewById(R.id.spuList)));
    }

    /**
     * Each added row costs 159, which is why the new rows show "￥159". isAttention 0 keeps them
     * out of the hot goods.
     */
    private static void addGoods(int brandId, int spuId, String title) {
        JsonObject row = new JsonObject();
        row.addProperty("spuId", spuId);
        row.addProperty("skuTitle", title);
        row.addProperty("imgMainUrl", "img/spu" + spuId + ".png");
        row.addProperty("markedPrice", 159);
        row.addProperty("categoryId", 11);
        row.addProperty("brandId", brandId);
        row.addProperty("isAttention", 0);
        server.state.array("classifyProducts").add(row);
    }

    @Test
    public void hotBrands() {
        MainActivity main = main(1);
        // The third tab title switches the pager to the hot brands page.
        child(((ViewGroup) main.findViewById(R.id.classify)).getChildAt(0), "热门品牌").performClick();
        final View brands = main.findViewById(R.id.rv1);
        await(() -> texts(brands).contains("轻风"));
        assertEquals(list("更多", "星云", "2023-03-15", "￥239", "￥49", "轻风", "2023-05-20", "￥159"), texts(brands).subList(0, 8));
        // The price row is found inside the second brand's goods list, so the click opens that
        // brand's goods, spuId 3.
        child(child(brands.findViewById(R.id.my_recycle_list), "轻风").findViewById(R.id.spuList), "￥159").performClick();
        assertEquals(3, started(main, GoodsDetailActivity.class).getIntExtra("spuId", 0));
        ((RecyclerView) brands.findViewById(R.id.my_recycle_list)).scrollBy(0, 1000);
        await(() -> texts(brands).contains("百灵"));
        List<String> end = texts(brands);
        assertEquals(list("百灵", "2024-01-09"), end.subList(end.size() - 2, end.size()));
    }

    /** A brand row scrolled away and bound again keeps its goods' spacing. */
    @Test
    public void rowsBoundAgain() {
        // Marking every brand hot makes the list long enough that rows leave the screen and are
        // bound again.
        for (JsonElement brand : server.state.array("classifyBrands")) {
            brand.getAsJsonObject().addProperty("isHot", 1);
        }
        MainActivity main = main(1);
        child(((ViewGroup) main.findViewById(R.id.classify)).getChildAt(0), "热门品牌").performClick();
        final View brands = main.findViewById(R.id.rv1);
        await(() -> texts(brands).contains("￥49"));
        RecyclerView rows = (RecyclerView) brands.findViewById(R.id.my_recycle_list);
        // The left edge of the first goods in the first row is recorded before any recycling.
        View goods = ((ViewGroup) rows.getChildAt(0).findViewById(R.id.spuList)).getChildAt(0);
        int left = goods.getLeft();
        rows.scrollBy(0, 5000);
        // Idling after each scroll lets the posted layout and binding run, so the row read below
        // is the one bound again.
        shadowOf(Looper.getMainLooper()).idle();
        rows.scrollBy(0, -5000);
        shadowOf(Looper.getMainLooper()).idle();
        goods = ((ViewGroup) rows.getChildAt(0).findViewById(R.id.spuList)).getChildAt(0);
        // The same left edge after rebinding shows that the spacing was not added a second time.
        assertEquals(left, goods.getLeft());
    }

    @Test
    public void discoveryTab() {
        MainActivity main = main(2);
        View indicator = main.findViewById(R.id.article_indicator);
        assertEquals(list("推荐", "资讯", "视频", "问答", "公告", "法规"), texts(indicator));
        RecyclerView news = (RecyclerView) main.findViewById(R.id.news).findViewById(R.id.my_refresh_list);
        // The first news page holds 15 items. After the bottom scroll and one second of idle time,
        // the next page raises the count to 21.
        assertEquals(15, news.getAdapter().getItemCount());
        news.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        await(() -> news.getAdapter().getItemCount() == 21);

        child(((ViewGroup) indicator).getChildAt(0), "视频").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView videos = (RecyclerView) main.findViewById(R.id.recyclerview);
        // Each video row shows a name, a fixed text and its index. The first two rows are
        // compared.
        assertEquals(list("name0", "测试", "0", "name1", "测试", "1"), texts(videos).subList(0, 6));
    }

    @Test
    public void screensStartedDirectly() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandDetailActivity.class).putExtra("brandID", "3");
        BrandDetailActivity brand = start(BrandDetailActivity.class, intent);
        final View content = brand.findViewById(android.R.id.content);
        await(() -> texts(content).contains("轻风电子烟杆"));
        // This screen shows prices with a decimal, unlike the "￥239" style of the brand hall.
        assertEquals(list("品牌详情", "轻风", "杭州", "轻巧便携", "轻风电子烟杆", "￥159.0"), texts(content));

        PangHangActivity ranking = start(PangHangActivity.class, new Intent(RuntimeEnvironment.getApplication(), PangHangActivity.class).putExtra("titile", "口碑排行"));
        RecyclerView rows = (RecyclerView) ranking.findViewById(R.id.goods);
        // Exactly four rows are laid out, and each row's rating view is visible, as the first row
        // shows.
        assertEquals(4, rows.getChildCount());
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.rc_rate).getVisibility());
        rows.getChildAt(3).performClick();
        // The fourth row opens the on-sale list, which must hold the "全部在售" text.
        SecondHandGoodsListActivity onSale = (SecondHandGoodsListActivity) next(ranking);
        assertTrue(texts(onSale.findViewById(android.R.id.content)).contains("全部在售"));

        GoodsSearchResultActivity filtered = start(GoodsSearchResultActivity.class);
        assertEquals("筛选结果", ((TextView) filtered.findViewById(R.id.title)).getText().toString());

        SearchGoodsActivity search = start(SearchGoodsActivity.class);
        // Tapping a hot key shows a toast naming it. The sort button shows a toast as well and
        // becomes selected.
        child(search.findViewById(R.id.hotkey), "雷军").performClick();
        assertEquals("点击了雷军", ShadowToast.getTextOfLatestToast());
        search.findViewById(R.id.sortkb).performClick();
        assertTrue(search.findViewById(R.id.sortkb).isSelected());
        assertEquals("你点了口碑", ShadowToast.getTextOfLatestToast());

        GoodsCategoryActivity category = start(GoodsCategoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsCategoryActivity.class).putExtra("titile", "烟油"));
        assertEquals("烟油", ((TextView) category.findViewById(R.id.title)).getText().toString());
        ((ViewGroup) category.findViewById(R.id.goods)).getChildAt(0).findViewById(R.id.categorygoods_item).performClick();
        started(category, GoodsDetailActivity.class);

        // The web screen loads the URL given in the "bannerurl" extra without changing it.
        BanerWebViewActivity web = start(BanerWebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), BanerWebViewActivity.class).putExtra("bannerurl", server.baseUrl() + "brand.html?brandId=3"));
        assertEquals(server.baseUrl() + "brand.html?brandId=3", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        SelTutorActivity tutor = start(SelTutorActivity.class);
        assertEquals("选择你的导师", ((TextView) tutor.findViewById(R.id.tv_pub_title)).getText().toString());

        BandingPhoneActivity binding = start(BandingPhoneActivity.class);
        WebView page = (WebView) binding.findViewById(R.id.wv_h5);
        assertEquals(UrlConfig.phoneBindingUrl, shadowOf(page).getLastLoadedUrl());
        // Reporting a page start at the maker index URL makes the binding screen start the tips
        // screen and finish itself.
        shadowOf(page).getWebViewClient().onPageStarted(page, UrlConfig.baseUrl + "maker/index/index.html", null);
        started(binding, TipsMakerActivity.class);
        assertTrue(binding.isFinishing());
    }
}
