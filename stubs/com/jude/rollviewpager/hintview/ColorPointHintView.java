// Small stand-in for Jude95's RollViewPager (com.jude.rollviewpager.hintview.ColorPointHintView),
// written for this project: a row of dots, one per page, the current page's dot in focusColor.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class ColorPointHintView extends LinearLayout {
    private final int focusColor;
    private final int normalColor;
    private final int dotSize;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
        this.dotSize = (int) (6 * context.getResources().getDisplayMetrics().density);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setPadding(0, dotSize, 0, dotSize);
    }

    /** Shows one dot per page. */
    public void initView(int length) {
        removeAllViews();
        for (int i = 0; i < length; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(dotSize, dotSize);
            lp.leftMargin = dotSize / 2;
            lp.rightMargin = dotSize / 2;
            addView(dot, lp);
        }
        setCurrent(0);
    }

    /** Colours the dot of the page at position with focusColor and the others with normalColor. */
    public void setCurrent(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == position ? focusColor : normalColor);
            getChildAt(i).setBackground(circle);
        }
    }
}
