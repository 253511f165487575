/*
 * Robolectric tests of the home tab and the screens reached from it: the feed with its fixed rows
 * and load-more, the offline view, category tabs, video favourites and shares, the more lists, a
 * showcase grid, and search with its history and results. The helpers locate the home fragment's
 * view, wait for lists to fill, scroll to the end to trigger and finish a load-more, and tap rows
 * by their text. Most checks read the texts of laid-out views, so they see only rows on screen,
 * while server.state gives the stored rows behind the favourite checks.
 */
package dzy.zjtech.cc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.google.gson.JsonArray;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dzy.zjtech.cc.cuimei.network.UrlConfig;
import dzy.zjtech.cc.maker.activity.H5DetailActivity;
import dzy.zjtech.cc.view.account.LoginActivity;
import dzy.zjtech.cc.view.mainpage.FirstPageFragment;
import dzy.zjtech.cc.view.mainpage.FirstPageMoreActivity;
import dzy.zjtech.cc.view.mainpage.GoodsDetailActivity;
import dzy.zjtech.cc.view.mainpage.SearchActivity;
import dzy.zjtech.cc.view.mainpage.SearchResultActitity;
import dzy.zjtech.cc.view.mainpage.ShowCaseDetailActivity;
import dzy.zjtech.cc.view.mainpage.frament.CategortyQuickRootFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeJobsTest extends ShopTest {

    /**
     * The value must be an Integer or a String: an Integer is put as an int extra and anything
     * else is cast to String, so any other type fails the cast.
     */
    private static Intent intent(Class<? extends Activity> cls, String key, Object value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        return value instanceof Integer ? intent.putExtra(key, (Integer) value) : intent.putExtra(key, (String) value);
    }

    /** The home tab's view. */
    private static View home(MainActivity main) {
        // The home fragment is found by its type among the activity's fragments; if none is there
        // the helper fails with an AssertionError.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FirstPageFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no home tab");
    }

    /** The list of a MyRefreshRecycleView, once it has rows. */
    private static RecyclerView loaded(View refreshList) {
        // The list inside a MyRefreshRecycleView has the id my_refresh_list; the wait ends once
        // its adapter holds at least one row.
        final RecyclerView list = (RecyclerView) refreshList.findViewById(R.id.my_refresh_list);
        await(new Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter().getItemCount() > 0;
            }
        });
        return list;
    }

    /**
     * Scrolls a list from its top to its end as a finger does; waits till a load-more it started
     * is done, and tells whether one started.
     */
    private static boolean scrollToEnd(RecyclerView list) {
        // Scrolling first far up to the top makes the following downward scroll cross the whole
        // list, as a finger drag from the top would.
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        final XRefreshView refresh = (XRefreshView) list.getParent();
        // mPullLoading is read straight after the scroll, before any answer can end the load; it
        // is the value returned.
        boolean started = refresh.mPullLoading;
        await(new Condition() {
            @Override
            public boolean holds() {
                return !refresh.mPullLoading;
            }
        });
        // The method returns only after the load has finished, so the caller sees the appended
        // rows or the end footer.
        return started;
    }

    /** Shows the row at the position and returns it. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        await(new Condition() {
            @Override
            public boolean holds() {
                // The condition always holds, so this wait ends on its first check.
                return true;
            }
        });
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this line
        // throws if the scroll did not bring the row in.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row of a list that shows the text. */
    private static void tap(View list, String text) {
        View view = withText(list, text);
        // The view climbed to is the direct child of a RecyclerView, that is, the item view, which
        // carries the row's click listener.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static void assertOpensGoods(Activity from, int spuId) {
        // The started intent is taken and removed, so a second call checks the next start; a
        // missing spuId reads as 0.
        Intent detail = shadowOf(from).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(spuId, detail.getIntExtra("spuId", 0));
    }

    private JsonArray collects() {
        // The server's stored video favourites, read again on each call so a count reflects the
        // latest change.
        return server.state.array("videoCollects");
    }

    @Test
    public void homeFeed() {
        login(1);
        MainActivity main = start(MainActivity.class);
        final RecyclerView list = loaded(home(main));
        // The first rows show the search box and the entry buttons; only texts of rows laid out on
        // screen are listed.
        assertEquals(Arrays.asList("搜索商品", "专题馆", "更多", "新品馆", "品牌馆"), texts(list));
        // Logged in, the refresh fetches the user's waiting link, reports it and opens it.
        await(new Condition() {
            @Override
            public boolean holds() {
                // The waiting link is marked done on the server once the app has reported it.
                return server.state.array("jumps").get(0).getAsJsonObject().has("done");
            }
        });
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(H5DetailActivity.class.getName(), page.getComponent().getClassName());
        // The opened page is the link's path joined to the test server's base address.
        assertEquals(server.baseUrl() + "trueme/bargain/bargain.html", page.getStringExtra("URL"));

        assertEquals(Arrays.asList("热销专场", "更多", "烟油专场"), texts(row(list, 2)));
        assertEquals(Arrays.asList("视频分享", "更多", "新手如何选雾化器", "三分钟看懂雾化器", "收藏", "12", "分享"),
                texts(row(list, 4)));
        // Row 5 is the goods row; each goods shows a brand, a title, a price and a unit.
        assertEquals(Arrays.asList("单品推荐", "更多", "星云", "星云电子烟雾化器", "￥239.0", "/支",
                "方舟", "方舟电子烟盒子", "￥399.0", "/个"), texts(row(list, 5)));

        // Load more appends the next page's goods, until the server's startNum stops growing.
        assertTrue(scrollToEnd(list));
        // The first load-more adds three goods to the first page's two, giving five titles and no
        // end footer yet.
        assertEquals(Arrays.asList("星云电子烟雾化器", "方舟电子烟盒子", "轻风电子烟杆", "薄荷烟油30ml", "芒果烟油60ml"),
                goodsTitles(row(list, 5)));
        assertNull(withText(list, "没有更多了"));
        // A second load-more starts but adds nothing, because startNum no longer grows; the count
        // stays 5 and row 6 shows the end footer.
        assertTrue(scrollToEnd(list));
        assertEquals(5, goodsTitles(row(list, 5)).size());
        assertTrue(texts(row(list, 6)).contains("没有更多了"));
        // Once the end is shown, a scroll to the end starts no more loading.
        assertFalse(scrollToEnd(list));

        tap(row(list, 5), "芒果烟油60ml");
        assertOpensGoods(main, 5);
        row(list, 0).findViewById(R.id.btn_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Pulling down starts over from the first page; the link, now used, is not opened again.
        ((XRefreshView) list.getParent()).startRefresh();
        await(new Condition() {
            @Override
            public boolean holds() {
                // The refreshed list is back to six rows, with only the first page's two goods in
                // row 5.
                return list.getAdapter().getItemCount() == 6;
            }
        });
        assertEquals(2, goodsTitles(row(list, 5)).size());
        // The link was marked done, so the refresh opens no page this time.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** A feed with one single goods shows it in the goods row; refreshed to a feed without goods,
     *  the rows before it still show. */
    @Test
    public void feedShorterThanTheFixedRows() {
        JsonArray modes = server.state.array("homeModes");
        // Only the first five modes are kept, so the feed holds a single goods.
        while (modes.size() > 5) {
            modes.remove(5);
        }
        MainActivity main = start(MainActivity.class);
        final RecyclerView list = loaded(home(main));
        assertEquals(Arrays.asList("星云电子烟雾化器"), goodsTitles(row(list, 5)));
        // The mode at index 4 is removed before pulling, giving a feed without goods as described
        // above.
        modes.remove(4);
        ((XRefreshView) list.getParent()).startRefresh();
        // The refresh is over when mPullRefreshing is false; the rows are then checked.
        await(() -> !((XRefreshView) list.getParent()).mPullRefreshing);
        // Row 5 must still exist after the refresh, or row() throws.
        row(list, 5);
        assertEquals(Arrays.asList("视频分享", "更多", "新手如何选雾化器", "三分钟看懂雾化器", "收藏", "12", "分享"),
                texts(row(list, 4)));
    }

    private static List<String> goodsTitles(View singleGoodsRow) {
        List<String> titles = new ArrayList<>();
        RecyclerView goods = (RecyclerView) singleGoodsRow.findViewById(R.id.my_recycle_list);
        // Titles come from the inner list's child views, so only goods that are laid out are
        // counted, not the adapter's size.
        for (int i = 0; i < goods.getChildCount(); i++) {
            titles.add(((TextView) goods.getChildAt(i).findViewById(R.id.goodstitle)).getText().toString());
        }
        return titles;
    }

    @Test
    public void offlineScreensShowNoNetworkAndReload() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so that going online later restores the same object.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = start(MainActivity.class);
        View home = home(main);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.my_refresh_list);
        // With no active network the home tab shows its no-network view, starts no refresh and
        // holds no rows.
        assertEquals(View.VISIBLE, home.findViewById(R.id.nonetwork).getVisibility());
        assertFalse(((XRefreshView) list.getParent()).mPullRefreshing);
        assertEquals(0, list.getAdapter().getItemCount());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Back online, tapping reload loads the feed and hides the view.
        home.findViewById(R.id.reload).performClick();
        loaded(home);
        assertEquals(View.GONE, home.findViewById(R.id.nonetwork).getVisibility());

        // Offline again: a pull shows the view; coming back to the tab online reloads it.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ((XRefreshView) list.getParent()).startRefresh();
        assertEquals(View.VISIBLE, home.findViewById(R.id.nonetwork).getVisibility());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Leaving the tab and coming back while online hides the view again.
        main.switchTab(1);
        main.switchTab(0);
        assertEquals(View.GONE, home.findViewById(R.id.nonetwork).getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The search results screen behaves the same way: offline at start it shows the view, and
        // reload fills its list.
        SearchResultActitity results = start(SearchResultActitity.class, intent(SearchResultActitity.class, "keyName", "烟油"));
        assertEquals(View.VISIBLE, results.findViewById(R.id.nonetwork).getVisibility());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        results.findViewById(R.id.reload).performClick();
        loaded(results.findViewById(R.id.searchResult));
        assertEquals(View.GONE, results.findViewById(R.id.nonetwork).getVisibility());
    }

    @Test
    public void homeCategoryTabs() {
        MainActivity main = start(MainActivity.class);
        // Row 3 holds the category tabs; the first tab, 全部, is shown first.
        View tabs = row(loaded(home(main)), 3);
        assertEquals(Arrays.asList("全部", "雾化器", "盒子", "杆子", "烟油", "配件"), texts(tabs.findViewById(R.id.article_indicator)));
        RecyclerView grid = shownCategory(main);
        // Four goods are laid out in the grid, though its adapter holds six.
        assertEquals(Arrays.asList("星云电子烟雾化器", "方舟电子烟盒子", "轻风电子烟杆", "薄荷烟油30ml"), texts(grid));
        assertEquals(6, grid.getAdapter().getItemCount());
        // Tapping the 烟油 tab switches the shown fragment; shownCategory then finds the visible one
        // and waits for its goods.
        withText(tabs, "烟油").performClick();
        assertEquals(Arrays.asList("薄荷烟油30ml", "芒果烟油60ml"), texts(shownCategory(main)));
        tap(shownCategory(main), "芒果烟油60ml");
        assertOpensGoods(main, 5);
    }

    /** The goods grid of the category tab shown, once loaded. */
    private static RecyclerView shownCategory(final MainActivity main) {
        // A one-element array lets the anonymous condition hand back the grid it found.
        final RecyclerView[] grid = new RecyclerView[1];
        await(new Condition() {
            @Override
            public boolean holds() {
                for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                    // Among the category fragments only the one whose user-visible hint is set is
                    // read; until its grid has children the wait goes on.
                    if (fragment instanceof CategortyQuickRootFragment && fragment.getUserVisibleHint()) {
                        grid[0] = (RecyclerView) fragment.getView().findViewById(R.id.spuList);
                        return grid[0].getChildCount() > 0;
                    }
                }
                return false;
            }
        });
        return grid[0];
    }

    @Test
    public void collectAndShareVideo() {
        login(1);
        final List<BaseReq> sent = recordWeChatRequests();
        MainActivity main = start(MainActivity.class);
        View video = row(loaded(home(main)), 4);
        CheckBox collect = (CheckBox) video.findViewById(R.id.cb_collect);
        // The video row starts unchecked for user 1; collecting it adds a second stored favourite
        // whose contentId is 1.
        assertFalse(collect.isChecked());
        collect.performClick();
        awaitToast("收藏成功");
        assertEquals(2, collects().size());
        assertEquals(1, collects().get(1).getAsJsonObject().get("contentId").getAsInt());
        // The home list is looked up again and its video row must now show the box checked.
        assertTrue(((CheckBox) row(loaded(home(main)), 4).findViewById(R.id.cb_collect)).isChecked());

        video.findViewById(R.id.btn_share).performClick();
        await(new Condition() {
            @Override
            public boolean holds() {
                return sent.size() == 1;
            }
        });
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        // The shared link is the video page address followed by the video id 1.
        assertEquals(UrlConfig.wenAnDetailsUrl + "1", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("新手如何选雾化器", req.message.title);
    }

    @Test
    public void collectWhileLoggedOutAsksToLogIn() {
        MainActivity main = start(MainActivity.class);
        View video = row(loaded(home(main)), 4);
        CheckBox collect = (CheckBox) video.findViewById(R.id.cb_collect);
        // Logged out, tapping the box shows a toast asking to log in and leaves it unchecked;
        // share sends the user to the login screen.
        collect.performClick();
        assertEquals("登录才可以收藏", ShadowToast.getTextOfLatestToast());
        assertFalse(collect.isChecked());
        video.findViewById(R.id.btn_share).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        FirstPageMoreActivity more = start(FirstPageMoreActivity.class, intent(FirstPageMoreActivity.class, "type", 0));
        // The more list of videos does the same, and the server still holds only its one stored
        // favourite.
        CheckBox box = (CheckBox) loadedMore(more).getChildAt(0).findViewById(R.id.cb_collect);
        box.performClick();
        assertEquals("登录才可以收藏", ShadowToast.getTextOfLatestToast());
        assertFalse(box.isChecked());
        assertEquals(1, collects().size());
    }

    private static RecyclerView loadedMore(FirstPageMoreActivity more) {
        final RecyclerView list = (RecyclerView) more.findViewById(R.id.spuList);
        await(new Condition() {
            @Override
            public boolean holds() {
                // The wait counts laid-out children, not adapter rows, so the rows are ready to be
                // read or tapped.
                return list.getChildCount() > 0;
            }
        });
        return list;
    }

    @Test
    public void more() {
        login(1);
        FirstPageMoreActivity videos = start(FirstPageMoreActivity.class, intent(FirstPageMoreActivity.class, "type", 0));
        RecyclerView list = loadedMore(videos);
        // Type 0 opens the video list; each video shows two texts and the collect and share
        // labels.
        assertEquals("视频分享", ((TextView) videos.findViewById(R.id.title)).getText());
        assertEquals(Arrays.asList("新手如何选雾化器", "三分钟看懂雾化器", "收藏", "分享", "烟油口味测评", "薄荷与芒果谁更清爽", "收藏", "分享"),
                texts(list));
        // The second child is the video already collected by user 1; tapping it removes the only
        // stored favourite.
        CheckBox collected = (CheckBox) list.getChildAt(1).findViewById(R.id.cb_collect);
        assertTrue(collected.isChecked());
        collected.performClick();
        awaitToast("取消收藏成功");
        assertEquals(0, collects().size());
        assertFalse(((CheckBox) list.getChildAt(1).findViewById(R.id.cb_collect)).isChecked());

        FirstPageMoreActivity goods = start(FirstPageMoreActivity.class, intent(FirstPageMoreActivity.class, "type", 1));
        list = loadedMore(goods);
        assertEquals("单品推荐", ((TextView) goods.findViewById(R.id.title)).getText());
        // Only the one toast from removing the favourite has been shown, so loading the goods list
        // shows none.
        assertEquals(1, ShadowToast.shownToastCount());
        // Type 1 opens the goods list; its first row has a brand, a title, a price and a unit, and
        // the adapter holds five goods.
        assertEquals(Arrays.asList("星云", "星云电子烟雾化器", "￥239.0", "/支"), texts(list.getChildAt(0)));
        assertEquals(5, list.getAdapter().getItemCount());
        tap(list, "方舟电子烟盒子");
        assertOpensGoods(goods, 2);
    }

    @Test
    public void showCaseDetail() {
        // The title is read from the extra named titile as the screen reads it; showcase 10 lists
        // two goods.
        Intent intent = intent(ShowCaseDetailActivity.class, "showCaseId", 10).putExtra("titile", "夏日清凉");
        final ShowCaseDetailActivity showCase = start(ShowCaseDetailActivity.class, intent);
        final RecyclerView grid = (RecyclerView) showCase.findViewById(R.id.spuList);
        await(new Condition() {
            @Override
            public boolean holds() {
                return grid.getChildCount() > 0;
            }
        });
        assertEquals("夏日清凉", ((TextView) showCase.findViewById(R.id.title)).getText());
        assertEquals(Arrays.asList("芒果烟油60ml", "薄荷烟油30ml"), texts(grid));
        tap(grid, "薄荷烟油30ml");
        assertOpensGoods(showCase, 4);
    }

    private static void search(ActivityController<SearchActivity> controller, String key) {
        EditText box = (EditText) controller.get().findViewById(R.id.ed_key_word);
        box.setText(key);
        // The search action on the keyboard starts the results screen with the typed key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The results screen opens; coming back resumes the entry screen.
        Intent results = shadowOf(controller.get()).getNextStartedActivity();
        // The key is checked even when empty, since an empty search also opens results.
        assertEquals(key, results.getStringExtra("keyName"));
        // Pausing and resuming stands for coming back from the results, which refreshes the
        // history shown.
        controller.pause().resume();
    }

    private static List<String> history(SearchActivity search) {
        ListView list = (ListView) search.findViewById(R.id.search_historys);
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The history list's adapter items are the keys themselves, read in display order.
            keys.add((String) list.getAdapter().getItem(i));
        }
        return keys;
    }

    @Test
    public void searchEntry() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup();
        final SearchActivity search = controller.get();
        final View tags = search.findViewById(R.id.id_flowlayout);
        await(new Condition() {
            @Override
            public boolean holds() {
                // The wait ends when the hot-tag layout shows three texts, which are then checked
                // in order.
                return texts(tags).size() == 3;
            }
        });
        assertEquals(Arrays.asList("烟油", "雾化", "盒子"), texts(tags));
        // With no history yet the history section is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.historyLayout).getVisibility());
        withText(tags, "雾化").performClick();
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultActitity.class.getName(), results.getComponent().getClassName());
        assertEquals("雾化", results.getStringExtra("keyName"));

        // Coming back shows the history with the one key just searched; tapping it opens results
        // for that key again.
        controller.pause().resume();
        assertEquals(View.VISIBLE, search.findViewById(R.id.historyLayout).getVisibility());
        assertEquals(Arrays.asList("雾化"), history(search));
        ListView list = (ListView) search.findViewById(R.id.search_historys);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("雾化", shadowOf(search).getNextStartedActivity().getStringExtra("keyName"));
    }

    @Test
    public void searchHistoryKeepsFiveLatestFirstAndClears() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup();
        SearchActivity search = controller.get();
        // Trace: after the first six distinct keys the latest first are 方舟, 清泉, 星云, 盒子, 雾化, with
        // 烟油, the oldest, dropped by the limit of five. Searching 盒子 again moves it to the front
        // instead of adding it twice, and the empty key is not stored.
        for (String key : new String[]{"烟油", "雾化", "盒子", "星云", "清泉", "方舟", "盒子", ""}) {
            search(controller, key);
        }
        assertEquals(Arrays.asList("盒子", "方舟", "清泉", "星云", "雾化"), history(search));
        // Clearing hides the section at once, and after a resume the history is still empty and
        // hidden, so the clear is kept.
        search.findViewById(R.id.clear).performClick();
        assertEquals(View.GONE, search.findViewById(R.id.historyLayout).getVisibility());
        controller.pause().resume();
        assertEquals(0, history(search).size());
        assertEquals(View.GONE, search.findViewById(R.id.historyLayout).getVisibility());
    }

    @Test
    public void searchResults() {
        SearchResultActitity results = start(SearchResultActitity.class, intent(SearchResultActitity.class, "keyName", "烟"));
        RecyclerView list = loaded(results.findViewById(R.id.searchResult));
        assertEquals("烟", ((EditText) results.findViewById(R.id.ed_key_word)).getText().toString());
        // The results show each goods' title with its sale price, and the adapter holds four goods
        // for the key 烟.
        assertEquals(Arrays.asList("星云电子烟雾化器", "￥199", "方舟电子烟盒子", "￥329",
                "轻风电子烟杆", "￥129", "薄荷烟油30ml", "￥59"), texts(list));
        assertEquals(4, list.getAdapter().getItemCount());
        tap(list, "方舟电子烟盒子");
        assertOpensGoods(results, 2);
    }

    @Test
    public void searchPagesUntilStartNumStopsGrowingAndRetypingStartsOver() {
        SearchResultActitity results = start(SearchResultActitity.class, intent(SearchResultActitity.class, "keyName", "烟"));
        final RecyclerView list = loaded(results.findViewById(R.id.searchResult));
        // The first load-more adds one goods, 芒果烟油60ml at 89, making five rows.
        assertTrue(scrollToEnd(list));
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("芒果烟油60ml", "￥89"), texts(row(list, 4)));
        // The second starts but adds nothing, so the third does not start and the count stays at
        // five.
        assertTrue(scrollToEnd(list));
        assertFalse(scrollToEnd(list));
        assertEquals(5, list.getAdapter().getItemCount());

        EditText box = (EditText) results.findViewById(R.id.ed_key_word);
        box.setText("烟油");
        // A new key typed on the results screen replaces the list with that key's results from the
        // start.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(new Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter().getItemCount() != 5;
            }
        });
        assertEquals(Arrays.asList("薄荷烟油30ml", "￥59", "芒果烟油60ml", "￥89"), texts(list));
    }

    @Test
    public void searchThatFindsNothingSaysSo() {
        SearchResultActitity results = start(SearchResultActitity.class, intent(SearchResultActitity.class, "keyName", "手机"));
        // A key with no matches shows a toast and leaves the list empty.
        awaitToast("搜索找不到结果");
        assertEquals(0, ((RecyclerView) results.findViewById(R.id.my_refresh_list)).getAdapter().getItemCount());
    }
}
