package dzy.zjtech.cc.common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import dzy.zjtech.cc.view.account.adapter.ItemViewProvider;

/**
 * A horizontally scrolling row of tabs over a ViewPager, one tab view per page from the
 * ItemViewProvider. The tab of the current page is marked selected and scrolled into view.
 */
public class ScrollingTabsView extends HorizontalScrollView {
    private final LinearLayout tabsLayout;
    private ItemViewProvider adapter;

    public ScrollingTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsLayout = new LinearLayout(context);
        tabsLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Set before setViewPager, which builds the tabs from it.
     */
    public void setAdapter(ItemViewProvider adapter) {
        this.adapter = adapter;
    }

    public void setViewPager(ViewPager pager) {
        tabsLayout.removeAllViews();
        // The pager must already have its adapter, and setAdapter must have been called, or this
        // throws.
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            // One tab per page, in page order, so tab index equals page index.
            tabsLayout.addView(adapter.getViewAt(i));
        }
        // Each call adds another listener to the pager.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(pager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            // The selected state lets each tab's own drawables mark the current page.
            tabsLayout.getChildAt(i).setSelected(i == position);
        }
        View tab = tabsLayout.getChildAt(position);
        // Centres the tab: in a 360px view, a tab at 500px that is 100px wide scrolls to 370.
        // Before layout the widths are 0.
        smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
    }
}
