// Small stand-in for huxq17's XRefreshView (com.andview.refreshview.XRefreshViewFooter), written
// for this project: the load-more row at the end of the list; XRefreshView sets its text.
package com.andview.refreshview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class XRefreshViewFooter extends LinearLayout {
    private final TextView mText;

    public XRefreshViewFooter(Context context) {
        this(context, null);
    }

    public XRefreshViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        mText = new TextView(context);
        mText.setTextColor(Color.GRAY);
        addView(mText);
        showState(false, false);
    }

    void showState(boolean loading, boolean complete) {
        mText.setText(complete ? "没有更多数据了" : loading ? "正在加载..." : "上拉加载更多");
    }
}
