/*
 * Robolectric tests of the goods detail screen: they open it for a goods id, wait for the test
 * server's answers to reach the views, then check its price, favourite button, spec popup, cart,
 * buy-now, share and comments flows against the server's stored rows. The detail, awaitShown,
 * scrollTo, awaitText and popup helpers hold the waiting and lookups the tests share, and each
 * flow reads server state through the shared server object. Where a test must act before any
 * answer arrives, it holds the server's lock, as detail does while the first frame is drawn.
 */
package dzy.zjtech.cc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import dzy.zjtech.cc.common.MyRefreshRecycleView;
import dzy.zjtech.cc.common.Numberpicker;
import dzy.zjtech.cc.cuimei.network.UrlConfig;
import dzy.zjtech.cc.model.response.OrderQueryModle;
import dzy.zjtech.cc.view.account.LoginActivity;
import dzy.zjtech.cc.view.mainpage.CommentsListActivity;
import dzy.zjtech.cc.view.mainpage.GoodsDetailActivity;
import dzy.zjtech.cc.view.shoppingcart.OrderCommitActivity;
import dzy.zjtech.cc.wxapi.WXEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsJobsTest extends ShopTest {

    /**
     * Goods detail as its callers start it: the spuId in the intent's extras bundle. As on a device,
     * its first frame is drawn before the server's answers arrive (the server waits until then).
     */
    private static ActivityController<GoodsDetailActivity> detail(int spuId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("spuId", spuId);
        intent.putExtras(bundle);
        // The lock is released as soon as setup returns, so the answers are handled only after
        // onCreate, onStart and onResume have all run.
        synchronized (server) {
            return Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup();
        }
    }

    /** Waits until the detail shows the goods' name and, if given, the price. */
    private static void awaitShown(final Activity activity, final String name, final String price) {
        await(new Condition() {
            @Override
            public boolean holds() {
                // The name is looked for anywhere in the window, but the price only in
                // tv_saleprice; a null price skips the price check, as allComments does.
                List<String> texts = texts(activity.getWindow().getDecorView());
                return texts.contains(name) && (price == null || price.equals(text(activity, R.id.tv_saleprice)));
            }
        });
    }

    /** Scrolls the detail list to the row and waits until it shows the text. */
    private static void scrollTo(final Activity activity, final int row, final String text) {
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.goodsDetail);
        await(new Condition() {
            @Override
            public boolean holds() {
                // The scroll is repeated on every poll, so a scroll made before the adapter holds
                // the row is tried again once the data has arrived.
                list.scrollToPosition(row);
                // The list is looked up again on each poll rather than taken from the captured
                // field, and its visible texts must contain the text before the wait ends.
                return texts(activity.findViewById(R.id.goodsDetail)).contains(text);
            }
        });
    }

    /**
     * Polls until the view with this id shows exactly the text, so it also waits out any earlier
     * value the view shows first.
     */
    private static void awaitText(final Activity activity, final int id, final String text) {
        await(new Condition() {
            @Override
            public boolean holds() {
                return text.equals(text(activity, id));
            }
        });
    }

    /** The spec popup shown last, laid out. */
    private static View popup() {
        // Only the latest popup is checked, so a test that opens popups one after another gets the
        // newest; it must still be showing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Idling the main looper runs the queued layout and updates, so the price and picker read
        // afterwards are current.
        shadowOf(Looper.getMainLooper()).idle();
        return popup.getContentView();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void goodsDetail() {
        login(1);
        final GoodsDetailActivity activity = detail(1).get();
        awaitShown(activity, "销量320件", "￥239");
        awaitText(activity, R.id.num, "2");
        awaitText(activity, R.id.btn_like, "已收藏");
        assertEquals("星云电子烟雾化器", text(activity, R.id.shopName));
        assertEquals("分享领8.3折优惠券", text(activity, R.id.shareText));
        assertEquals("收藏2人", text(activity, R.id.scsum));
        final ViewGroup carousel = (ViewGroup) activity.findViewById(R.id.goodsPic);
        // The carousel's first child is a ViewPager, and it is expected to hold two pages.
        await(() -> ((ViewPager) carousel.getChildAt(0)).getAdapter().getCount() == 2);
        await(() -> ((RecyclerView) activity.findViewById(R.id.commentsList)).getAdapter().getItemCount() == 4);
        // After a second more of main-looper time the list must still sit at its top, so loading
        // content does not scroll the page by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.goodsDetail)).computeVerticalScrollOffset());

        scrollTo(activity, 1, "12条");
        List<String> texts = texts(activity.findViewById(R.id.commentLayout));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("4分", "阿杰", "口感很顺", "小林", "米米", "查看全部")));
        // The follow-up text belongs to a comment but is not expected among the texts of the
        // comment summary.
        assertFalse(texts.contains("追评：用了一个月还好"));

        scrollTo(activity, 2, "---商品详情---");
        await(() -> ((RecyclerView) activity.findViewById(R.id.goodimgDetail).findViewById(R.id.my_recycle_list)).getAdapter().getItemCount() == 2);
        scrollTo(activity, 3, "---看了又看---");
        texts = texts(activity.findViewById(R.id.goodsDetail));
        // The recommended goods start at the first title; the eight following texts are four
        // goods, each a title and then its price.
        int first = texts.indexOf("轻风电子烟杆");
        assertEquals(Arrays.asList("轻风电子烟杆", "￥159.0", "星云电子烟雾化器", "￥239.0", "薄荷烟油30ml", "￥79.0", "方舟电子烟盒子", "￥399.0"),
                texts.subList(first, first + 8));
    }

    /** A spec without a sale price shows its marked price. */
    @Test
    public void specWithoutSalePriceShowsTheMarkedPrice() {
        // The field is removed from the server's stored spu before the screen opens, so even the
        // first answer lacks the sale price.
        stored("spus", 1).getAsJsonArray("skus").get(0).getAsJsonObject().remove("salePrice");
        awaitShown(detail(1).get(), "星云电子烟雾化器", "￥239");
    }

    @Test
    public void favourite() {
        GoodsDetailActivity guest = detail(2).get();
        // As a guest the cart count view stays hidden, and tapping the favourite button sends the
        // user to log in rather than calling the server.
        assertEquals(View.GONE, guest.findViewById(R.id.num).getVisibility());
        click(guest.findViewById(R.id.btn_like));
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        login(1);
        final GoodsDetailActivity activity = detail(2).get();
        await(new Condition() {
            @Override
            public boolean holds() {
                // The tag being set is taken as the sign that the favourite state has arrived; the
                // text alone reads 收藏 both before and after loading.
                return activity.findViewById(R.id.btn_like).getTag() != null;
            }
        });
        assertEquals("收藏", text(activity, R.id.btn_like));
        click(activity.findViewById(R.id.btn_like));
        awaitToast("收藏成功");
        assertEquals("已收藏", text(activity, R.id.btn_like));
        // The favourite is checked on the server too: a goodsCollects row for user 1 and spu 2
        // appears, and is gone again after the second tap.
        assertNotNull(row("goodsCollects", 1, "spuId", 2));

        click(activity.findViewById(R.id.btn_like));
        awaitToast("取消收藏成功");
        assertEquals("收藏", text(activity, R.id.btn_like));
        assertNull(row("goodsCollects", 1, "spuId", 2));
    }

    @Test
    public void addToCart() {
        login(1);
        GoodsDetailActivity activity = detail(1).get();
        awaitShown(activity, "星云电子烟雾化器", "￥239");
        awaitText(activity, R.id.num, "2");
        // The first tap on add to cart shows a confirm prompt; pressing OK only closes it, and no
        // spec popup is opened.
        click(activity.findViewById(R.id.btn_add_shopcar));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("分享后价格更低哦，请领取折扣券购买", ((TextView) prompt.findViewById(R.id.tv_confirm_message)).getText());
        click(prompt.findViewById(R.id.btn_confirm_ok));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        click(activity.findViewById(R.id.btn_add_shopcar));
        View popup = popup();
        assertEquals("￥239(库存充足)", ((TextView) popup.findViewById(R.id.price)).getText());
        // Choosing the other spec changes the popup price from 239 to 259, and the cart row
        // checked below is for sku 102.
        click(withText(popup, "星空银"));
        popup = popup();
        assertEquals("￥259(库存充足)", ((TextView) popup.findViewById(R.id.price)).getText());
        Numberpicker picker = (Numberpicker) popup.findViewById(R.id.numpicker);
        // Decrementing at the minimum of 1 shows the toast and leaves the number at 1; two
        // increments then give 3.
        click(picker.getDecBtn());
        assertEquals("亲,商品数量最少为1件哦!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, picker.getNumber());
        click(picker.getIncBtn());
        click(picker.getIncBtn());
        assertEquals(3, picker.getNumber());
        click(popup.findViewById(R.id.btn_choose_ok));
        awaitToast("添加购物车成功");
        // The cart count rises from 2 to 5, the earlier 2 plus the 3 added, and the server's cart
        // row holds 3.
        awaitText(activity, R.id.num, "5");
        assertEquals(3, row("carts", 1, "skuId", 102).get("skuNum").getAsInt());
    }

    /** Share, add to cart and buy now tapped before the specs have arrived wait for them; once
     *  they are in, the same taps work. */
    @Test
    public void tapsBeforeTheSpecsArrive() {
        final List<BaseReq> sent = recordWeChatRequests();
        login(1);
        final GoodsDetailActivity activity;
        // Holding the server's lock keeps any answer from arriving, so all four taps happen before
        // the specs exist; none may open a popup or send a share.
        synchronized (server) {
            activity = detail(1).get();
            // Share, add to cart with its prompt accepted, and buy now are tapped in this order
            // while nothing has arrived.
            click(activity.findViewById(R.id.share));
            click(activity.findViewById(R.id.btn_add_shopcar));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_ok));
            click(activity.findViewById(R.id.btn_pay_now));
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertTrue(sent.isEmpty());
        awaitShown(activity, "星云电子烟雾化器", "￥239");
        // Once the page has loaded, buy now opens the spec popup at once, with no prompt, and
        // share sends exactly one request.
        click(activity.findViewById(R.id.btn_pay_now));
        assertEquals("￥239(库存充足)", ((TextView) popup().findViewById(R.id.price)).getText());
        click(activity.findViewById(R.id.share));
        await(() -> sent.size() == 1);
    }

    @Test
    public void buyNow() {
        login(1);
        // Spu 2 is already shared by user 1, so its page shows the lower price 329 and the share
        // button reads 已分享.
        GoodsDetailActivity activity = detail(2).get();
        awaitShown(activity, "方舟电子烟盒子", "￥329");
        awaitText(activity, R.id.share, "已分享");
        click(activity.findViewById(R.id.btn_pay_now));
        View popup = popup();
        assertEquals("￥329(库存充足)", ((TextView) popup.findViewById(R.id.price)).getText());
        // One increment takes the count from 1 to 2, so the expected total is 329 × 2 = 658.
        click(((Numberpicker) popup.findViewById(R.id.numpicker)).getIncBtn());
        click(popup.findViewById(R.id.btn_choose_ok));
        await(new Condition() {
            @Override
            public boolean holds() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        // The next activity receives the settlement as JSON in the fromBuyNow extra; it is read
        // back with the app's own response model.
        OrderQueryModle order = new Gson().fromJson(intent.getStringExtra("fromBuyNow"), OrderQueryModle.class);
        assertEquals(658.0, order.getData().getTotalSkuPrice(), 0);
        JsonObject line = order.getData().getSpuMap().get("2").getAsJsonArray("spuList").get(0).getAsJsonObject();
        assertEquals(329.0, line.get("price").getAsDouble(), 0);
        assertEquals(2, line.get("num").getAsInt());
        assertEquals(1, order.getData().getIsEntrance());
        // Buying now also writes one settlement row on the server.
        assertEquals(1, server.state.array("settlements").size());

        // The started OrderCommitActivity is then shown with the same data: the goods name, two
        // items and the 658.0 total.
        Activity commit = next(activity);
        assertTrue(commit instanceof OrderCommitActivity);
        List<String> texts = texts(commit.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("方舟电子烟盒子") && texts.contains("共计2件商品") && texts.contains("¥658.0"));
    }

    @Test
    public void shareGoods() {
        final List<BaseReq> sent = recordWeChatRequests();
        login(1);
        ActivityController<GoodsDetailActivity> controller = detail(3);
        GoodsDetailActivity activity = controller.get();
        awaitShown(activity, "轻风电子烟杆", "￥159");
        click(activity.findViewById(R.id.share));
        await(new Condition() {
            @Override
            public boolean holds() {
                return sent.size() == 1;
            }
        });
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals("轻风电子烟杆", req.message.title);
        assertEquals("轻巧便携", req.message.description);
        String url = ((WXWebpageObject) req.message.mediaObject).webpageUrl;
        // The shared link starts with the goods page address and ends with the user id 1 and a
        // makerName of 0.
        assertTrue(url, url.startsWith(UrlConfig.wareDetailUrl) && url.endsWith("&userId=1&makerName=0"));
        // The detail is paused and stopped as if the user had left it for the share, then
        // restarted after the answer.
        controller.pause().stop();

        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // The entry activity receives an ERR_OK answer and is expected to finish at once.
        assertTrue(start(WXEntryActivity.class, wechatAnswer(WXEntryActivity.class, resp)).isFinishing());
        controller.restart().resume();
        // After coming back, the detail shows the shared price 129, with the earlier 159 in the
        // old-price view and the button reading 已分享.
        awaitText(activity, R.id.tv_saleprice, "￥129");
        assertEquals("￥159", text(activity, R.id.tv_oldsaleprice));
        assertEquals("已分享", text(activity, R.id.share));
        await(new Condition() {
            @Override
            public boolean holds() {
                JsonObject share = row("goodsShares", 1, "spuId", 3);
                // The share recorded on the server must match the id kept in the application's
                // static shareId field.
                return share != null && ElectricSmokeApplication.shareId == share.get("id").getAsInt();
            }
        });
    }

    @Test
    public void allComments() {
        // No login is done here, so awaitShown is given no price to check.
        GoodsDetailActivity activity = detail(1).get();
        awaitShown(activity, "星云电子烟雾化器", null);
        scrollTo(activity, 1, "查看全部");
        click(activity.findViewById(R.id.lookAll));
        final Activity comments = next(activity);
        assertTrue(comments instanceof CommentsListActivity);
        assertEquals("星云电子烟雾化器", text(comments, R.id.goodstitle));
        awaitText(comments, R.id.commentNum, "全部评价(12)");
        assertEquals("4分", text(comments, R.id.score));
        assertEquals(4, ((RatingBar) comments.findViewById(R.id.stars)).getNumStars());
        MyRefreshRecycleView view = (MyRefreshRecycleView) comments.findViewById(R.id.commmentList);
        final RecyclerView list = view.getMrecycleView();
        // The first page of comments holds 10 of the 12; scrolling far down starts a load-more
        // that brings the other two.
        assertEquals(10, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(0, 100000);
        assertTrue(view.getxRefreshView().mPullLoading);
        await(new Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter().getItemCount() == 12;
            }
        });
        // The second scroll, after all 12 rows are in, must not start another load-more.
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(0, 100000);
        assertFalse(view.getxRefreshView().mPullLoading);
        assertTrue(texts(list).contains("最后一条评价"));
    }

    @Test
    public void sharedPriceAndNoPromptStayWithTheSharedGoods() {
        login(1);
        GoodsDetailActivity shared = detail(2).get();
        awaitShown(shared, "方舟电子烟盒子", "￥329");
        awaitText(shared, R.id.share, "已分享");
        scrollTo(shared, 3, "---看了又看---");
        // The recommended row is found by its title text, then climbed up to the first ancestor
        // that has a click listener, which is the tappable row.
        View row = withText(shared.findViewById(R.id.rv_list), "星云电子烟雾化器");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        click(row);
        GoodsDetailActivity other = (GoodsDetailActivity) next(shared);
        awaitShown(other, "星云电子烟雾化器", "￥239");
        // The other goods was not shared, so it shows its full price and an empty old-price view.
        assertEquals("", text(other, R.id.tv_oldsaleprice));

        // A cancelled prompt opens no popup; after the prompt is accepted once, the next tap on
        // buy now is expected to open the spec popup.
        click(other.findViewById(R.id.btn_pay_now));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_cancel));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        click(other.findViewById(R.id.btn_pay_now));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_ok));
        click(other.findViewById(R.id.btn_pay_now));
        View popup = popup();
        assertEquals("￥239(库存充足)", ((TextView) popup.findViewById(R.id.price)).getText());
        click(popup.findViewById(R.id.btn_choose_ok));
        await(new Condition() {
            @Override
            public boolean holds() {
                return shadowOf(other).peekNextStartedActivity() != null;
            }
        });
        OrderQueryModle order = new Gson().fromJson(shadowOf(other).getNextStartedActivity().getStringExtra("fromBuyNow"), OrderQueryModle.class);
        // The order for the other goods is at its full price, one item at 239, and not at the
        // shared goods' price.
        assertEquals(239.0, order.getData().getTotalSkuPrice(), 0);
    }
}
