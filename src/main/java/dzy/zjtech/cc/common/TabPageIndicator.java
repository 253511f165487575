/*
 * Builds one TextView tab per pager page title inside a LinearLayout that scrolls sideways. Taps
 * on a tab turn the pager, and the pager's page changes come back through onPageSelected. That
 * handler stores currentPosition, recolours the tabs and scrolls the chosen tab to the middle.
 * updateTabs applies the stored mode, size, colours and single-line flag to every tab, so the
 * setters work before or after setViewPager. onDraw paints the underline beneath the tab at
 * currentPosition.
 */
package dzy.zjtech.cc.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dzy.zjtech.cc.R;

/**
 * Title tabs over a ViewPager, one per page title, with a line under the current one. A tap on a
 * tab turns the pager to its page.
 */
public class TabPageIndicator extends HorizontalScrollView {

    /**
     * How tabs share the width. MODE_WEIGHT_NOEXPAND_NOSAME: the tabs share the whole width
     * equally (weight), keep their plain size (no expand), and the line is as wide as the title
     * text, not the tab (not same). Without a mode the tabs take their own width and the line the
     * tab's.
     */
    public enum IndicatorMode {
        MODE_WEIGHT_NOEXPAND_NOSAME
    }

    private final LinearLayout tabsLayout;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int tabPadding;
    private IndicatorMode indicatorMode;
    private int currentPosition;
    private int textSize;
    private int textColor;
    private int textColorSelected;
    private boolean sameLine;

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the tab row to at least the visible width; weighted tabs need it
        // to share that width.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // As a ViewGroup this view would otherwise skip onDraw, and the underline would never be
        // painted.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        // 2dp line height and 12dp side padding, converted with density; text size uses
        // scaledDensity so it follows the font-size setting.
        indicatorHeight = (int) (2 * density);
        tabPadding = (int) (12 * density);
        textSize = (int) (14 * getResources().getDisplayMetrics().scaledDensity);
        textColor = getResources().getColor(R.color.common_tab_text);
        textColorSelected = getResources().getColor(R.color.colorPrimary);
        // The underline starts in the selected title colour; setIndicatorColor changes it on its
        // own.
        indicatorPaint.setColor(textColorSelected);
        tabsLayout = new LinearLayout(context);
        tabsLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(final ViewPager pager) {
        // Clearing first lets a second call rebuild the tabs instead of appending more.
        tabsLayout.removeAllViews();
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            // A final copy of i, so each click listener keeps its own page index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabsLayout.addView(tab);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateTabs();
                View tab = tabsLayout.getChildAt(position);
                // Centres the tab: with a 360px view, a tab at left 400 and 80px wide scrolls to
                // 400 - (360 - 80)/2 = 260.
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        });
        // Starts from the pager's current page, since onPageSelected is not called for it.
        currentPosition = pager.getCurrentItem();
        updateTabs();
    }

    /**
     * Each setter stores its value and reapplies it through updateTabs; with no tabs yet, the
     * value waits for setViewPager.
     */
    public void setIndicatorMode(IndicatorMode indicatorMode) {
        this.indicatorMode = indicatorMode;
        updateTabs();
    }

    /**
     * @param textSize title size in px
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        updateTabs();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabs();
    }

    public void setTextColorSelected(int textColorSelected) {
        this.textColorSelected = textColorSelected;
        updateTabs();
    }

    /**
     * Only onDraw uses this paint, so a redraw is enough and no tab needs updating.
     */
    public void setIndicatorColor(int indicatorColor) {
        indicatorPaint.setColor(indicatorColor);
        invalidate();
    }

    /**
     * Keeps each title on one line.
     */
    public void setSameLine(boolean sameLine) {
        this.sameLine = sameLine;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            TextView tab = (TextView) tabsLayout.getChildAt(i);
            if (indicatorMode == IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME) {
                // Width 0 with weight 1 gives every tab an equal share of the row, and the padding
                // is dropped so the text can use it.
                tab.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
                tab.setPadding(0, 0, 0, 0);
            } else {
                tab.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                tab.setPadding(tabPadding, 0, tabPadding, 0);
            }
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // Colours by currentPosition, which must be set before this runs.
            tab.setTextColor(i == currentPosition ? textColorSelected : textColor);
            // sameLine defaults to false, so long titles may wrap until setSameLine(true).
            tab.setSingleLine(sameLine);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TextView tab = (TextView) tabsLayout.getChildAt(currentPosition);
        // getChildAt returns null before setViewPager or for a position past the last tab, so
        // nothing is drawn then.
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        if (indicatorMode == IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME) {
            float textWidth = tab.getPaint().measureText(tab.getText().toString());
            left = tab.getLeft() + (tab.getWidth() - textWidth) / 2;
            right = left + textWidth;
        }
        // The line sits on the bottom edge of this whole view, indicatorHeight pixels tall.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
