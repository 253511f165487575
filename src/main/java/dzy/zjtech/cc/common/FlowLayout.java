package dzy.zjtech.cc.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import dzy.zjtech.cc.R;

/**
 * Lays its children out left to right and wraps to a new row when a row is full (the rows of
 * com.zhy.view.flowlayout.FlowLayout); addTags fills it with clickable text tags.
 */
public class FlowLayout extends com.zhy.view.flowlayout.FlowLayout {
    private final int spacing;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp in pixels, e.g. 24 px at density 3.0.
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    /**
     * Adds one TextView per tag, spaced apart; each click goes to the listener with the tag's
     * TextView.
     */
    public void addTags(String[] tags, OnClickListener listener) {
        // Appends after existing children, so a second call keeps the earlier tags.
        for (String tag : tags) {
            TextView tagView = new TextView(getContext());
            tagView.setText(tag);
            // Horizontal padding 8dp, vertical 4dp.
            tagView.setPadding(spacing, spacing / 2, spacing, spacing / 2);
            tagView.setBackgroundResource(R.color.common_tag_background);
            tagView.setOnClickListener(listener);
            MarginLayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Right and bottom margins only, so tags sit 8dp apart both within and between rows.
            params.setMargins(0, 0, spacing, spacing);
            addView(tagView, params);
        }
    }
}
