/*
 * Shows the user's orders as a tab strip above a pager, one tab and one FragmentOrder per title in
 * the order_menu string array. Each fragment gets its tab position as the "index" argument. The
 * tabs share the screen width equally, and the starting tab comes from the intent's "index" extra.
 * Tapping a tab moves the pager, and the pager is also wired back to the strip.
 */
package dzy.zjtech.cc.view.account;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity;
import dzy.zjtech.cc.common.ScrollingTabsView;
import dzy.zjtech.cc.view.account.adapter.ItemViewProvider;
import dzy.zjtech.cc.view.shoppingcart.adapter.TabPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity {
    /**
     * Screen width divided by the number of menu titles, for example 1080 / 4 = 270 pixels per
     * tab.
     */
    private int                    tabWidth;
    private List<Fragment>         fragments   = new ArrayList<>();
    private TabTitleAdapter        tabAdapter;
    private String[]               menuTitles;
    /**
     * Starting page, taken from the intent's "index" extra and 0 by default.
     */
    private int                    currentIndex = 0;
    @BindView(R.id.title)
    TextView mtitle;
    @BindView(R.id.scrolling_tabs)
    ScrollingTabsView scrollingTabs;
    @BindView(R.id.pager)
    ViewPager viewPager;

    @Override
    protected void initData(Bundle savedInstanceState) {
        mtitle.setText(getString(R.string.titlte_order));
    }

    @Override
    public void initViews() {

    }

    @Override
    protected void initIntentData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_layout;
    }

    @Override
    protected void initListeners() {
        WindowManager wm = getWindowManager();
        menuTitles = getResources().getStringArray(R.array.order_menu);
        // Integer division drops the remainder, for example 1080 / 7 = 154 with 2 pixels left
        // over; order_menu must hold at least one title or this divides by zero.
        tabWidth = wm.getDefaultDisplay().getWidth() / menuTitles.length;
        currentIndex = getIntent().getIntExtra("index", 0);
        mToolbar.setTitle(getResources().getString(R.string.titlte_order));
        // Keeps one page on each side of the visible one alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setPageMargin(4);
        for (int i = 0; i < menuTitles.length; i++) {
            Fragment fragment = new FragmentOrder();
            Bundle extra = new Bundle();
            // Each fragment learns its tab position through the "index" argument.
            extra.putInt("index", i);
            fragment.setArguments(extra);
            fragments.add(fragment);
        }
        TabPageAdapter adapter = new TabPageAdapter(getSupportFragmentManager(), menuTitles, fragments);
        viewPager.setAdapter(adapter);
        tabAdapter = new TabTitleAdapter(this);
        scrollingTabs.setAdapter(tabAdapter);
        scrollingTabs.setViewPager(viewPager);
        // Called after setAdapter, since the pager has no pages to select before that.
        viewPager.setCurrentItem(currentIndex);
    }

    /**
     * Supplies the tab strip with one tab view per position, sized to tabWidth and labelled from
     * menuTitles.
     */
    public  class TabTitleAdapter implements ItemViewProvider {
        private Activity activity;

        public TabTitleAdapter(Activity activity) {
            this.activity = activity;
        }

        @Override
        public View getViewAt(final int position) {
            View convertView = activity.getLayoutInflater().inflate(R.layout.item_title_order, null);
            TextView btn_tab = (TextView) convertView.findViewById(R.id.btn_tab);
            LinearLayout lay = (LinearLayout) convertView.findViewById(R.id.lay);
            ViewGroup.LayoutParams layoutParams = lay.getLayoutParams();
            // Setting each tab to tabWidth makes all tabs fill the screen width together.
            layoutParams.width = tabWidth;
            lay.setLayoutParams(layoutParams);
            btn_tab.setText(menuTitles[position]);
            btn_tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is final, so each tab moves the pager to its own page.
                    viewPager.setCurrentItem(position);
                }
            });
            return convertView;
        }
    }
}
