/*
 * Builds the screen in initViews, then reads the start intent in initData and registers the coupon
 * receiver in initListeners. initViews must run before initData, because showPage calls switchTab,
 * which uses pager and tabBar. switchTab is the one path that moves the pager and updates the
 * bar's selected states; tab clicks, the first selection and the intent extra all go through it.
 * The receiver registered in initListeners is unregistered in onDestroy.
 */
package dzy.zjtech.cc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dzy.zjtech.cc.base.BaseActivity;
import dzy.zjtech.cc.common.CouponDialog;
import dzy.zjtech.cc.view.account.MineFragment;
import dzy.zjtech.cc.view.classify.ClassifyFragment;
import dzy.zjtech.cc.view.mainpage.FirstPageFragment;
import dzy.zjtech.cc.view.mainpage.view.NoneScrollViewPager;
import dzy.zjtech.cc.view.shoppingcart.DiscoveryFragment;
import dzy.zjtech.cc.view.shoppingcart.FragmentShopcar;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: five tabs (home, classify, discovery, cart, mine) in a pager that only code
 * moves, with a bottom bar; a tab far from the shown one loses its view until it is shown again.
 * The int extra "page" picks the tab when the screen is started or brought back; -1 keeps the
 * current one. The local broadcast "showYHQ" shows the new user's coupons.
 */
public class MainActivity extends BaseActivity {

    /**
     * Titles in tab order; each index must match the fragment list built in initViews, because
     * switchTab uses one index for both the pager and the bar.
     */
    private static final String[] TAB_TITLES = {"首页", "分类", "发现", "购物车", "我的"};

    private NoneScrollViewPager pager;
    private LinearLayout tabBar;

    /**
     * Kept as a field so the same instance can be unregistered in onDestroy; the broadcast's
     * extras are ignored, and each broadcast builds a new CouponDialog.
     */
    private final BroadcastReceiver couponReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CouponDialog.create(MainActivity.this).show();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initIntentData(Bundle savedInstanceState) {

    }

    @Override
    public void initViews() {
        pager = (NoneScrollViewPager) findViewById(R.id.vp_main);
        tabBar = (LinearLayout) findViewById(R.id.ll_tabs);
        // The adapter hands out these instances by position, so the order of the adds sets each
        // tab's index, e.g. the cart fragment is tab 3.
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FirstPageFragment());
        fragments.add(new ClassifyFragment());
        fragments.add(new DiscoveryFragment());
        fragments.add(new FragmentShopcar());
        fragments.add(new MineFragment());
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            // The parent is passed only so the layout params resolve; attachToRoot is false
            // because addView attaches the tab below.
            View tab = inflater.inflate(R.layout.tab_item_view, tabBar, false);
            ((ImageView) tab.findViewById(R.id.imageview)).setImageResource(R.drawable.selector_main_tab);
            ((TextView) tab.findViewById(R.id.textview)).setText(TAB_TITLES[i]);
            // Width 0 with weight 1 splits the bar evenly, so each of the five tabs gets a fifth
            // of its width.
            tab.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            // Copied into a final local so the anonymous listener captures this iteration's index.
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchTab(index);
                }
            });
            tabBar.addView(tab);
        }
        // Starts on home and marks the first tab selected; a "page" extra read afterwards in
        // initData can move it.
        switchTab(0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showPage(getIntent());
    }

    @Override
    protected void initListeners() {
        // A local broadcast reaches only receivers registered in this app's process.
        LocalBroadcastManager.getInstance(this).registerReceiver(couponReceiver, new IntentFilter("showYHQ"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new extras instead of the ones the
        // screen was launched with.
        setIntent(intent);
        showPage(intent);
    }

    private void showPage(Intent intent) {
        // The default of -1 applies when the extra is missing, and any negative value leaves the
        // tab as it is; e.g. page 3 shows the cart.
        int page = intent.getIntExtra("page", -1);
        if (page >= 0) {
            switchTab(page);
        }
    }

    /**
     * Shows tab n and marks it selected in the bottom bar.
     */
    public void switchTab(int n) {
        // false skips the smooth scroll, so jumping from tab 0 to tab 4 does not slide through the
        // tabs in between.
        pager.setCurrentItem(n, false);
        // The selected state drives selector_main_tab on each tab's icon; only the child at index
        // n ends up selected.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(i == n);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initListeners, so no coupon dialog is built for this
        // screen after it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(couponReceiver);
        super.onDestroy();
    }
}
