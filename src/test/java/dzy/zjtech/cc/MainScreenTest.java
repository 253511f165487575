/*
 * Checks MainActivity's tab pager. The "page" extra chooses the first tab, switchTab and tab
 * clicks move it, and a drag does not. New intents re-select the tab, and a "showYHQ" broadcast
 * opens the coupon dialog. The logged-in user is saved with one coupon before launch, so the
 * dialog has exactly one coupon to count.
 */
package dzy.zjtech.cc;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Collections;

import dzy.zjtech.cc.common.CouponDialog;
import dzy.zjtech.cc.model.response.Coupon;
import dzy.zjtech.cc.model.response.UserModel;
import dzy.zjtech.cc.presenter.UserInfoStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends ShopTest {

    /**
     * Tab indexes run 0 to 4, in the order of the titles checked below.
     */
    private static Intent page(int page) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", page);
    }

    @Test
    public void mainScreen() {
        UserModel user = login(1);
        Coupon coupon = new Coupon();
        coupon.setCouponName("新人礼券");
        coupon.setFaceValue(new BigDecimal(10));
        coupon.setUsePriceLimit(new BigDecimal(99));
        coupon.setEndTime("2027-12-31 23:59:59");
        user.setRandCounpList(Collections.singletonList(coupon));
        UserInfoStore.saveUserInfo(RuntimeEnvironment.getApplication(), user);

        // setup() takes the activity through its lifecycle to resumed; page 3 should select the
        // fourth tab.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, page(3)).setup();
        MainActivity main = controller.get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_main);
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.ll_tabs);
        String[] titles = {"首页", "分类", "发现", "购物车", "我的"};
        // Each tab's label sits in the child's R.id.textview, so index i must show titles[i].
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i).findViewById(R.id.textview)).getText());
        }
        assertEquals(3, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(3).isSelected());

        main.switchTab(1);
        assertEquals(1, pager.getCurrentItem());
        // Selection moves with the pager: the new tab is selected and the old one cleared.
        assertTrue(tabs.getChildAt(1).isSelected() && !tabs.getChildAt(3).isSelected());
        // The pager only moves by code: a drag over what takes no touch (the margin under the
        // classify tab's search button) does not page either.
        float y = main.findViewById(R.id.classify).getTop() - 4;
        // Down at x 250, move to 150, up at 50: a 200 px leftward drag that would normally turn to
        // the next page.
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 250, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 150, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 50, y, 0));
        // Idling lets any settle or scroll posted by the drag finish before the page is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        tabs.getChildAt(4).performClick();
        assertEquals(4, pager.getCurrentItem());

        // newIntent on the running activity re-reads "page"; 0 selects the first tab.
        controller.newIntent(page(0));
        assertEquals(0, pager.getCurrentItem());
        // An out-of-range page such as -1 leaves the current tab (0) unchanged.
        controller.newIntent(page(-1));
        assertEquals(0, pager.getCurrentItem());

        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("showYHQ"));
        // The local broadcast is delivered through the main looper, so it must idle before the
        // dialog exists.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CouponDialog && dialog.isShowing());
        // The count "1" comes from the single coupon saved on the user above.
        assertEquals("你获得了1张新手礼券", ((TextView) dialog.findViewById(R.id.getyhq)).getText());
    }
}
