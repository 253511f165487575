// Small stand-in for hongyang's flowlayout (com.zhy.view.flowlayout.TagFlowLayout), written for
// this project: a FlowLayout filled from a TagAdapter, reporting taps on its tags.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    /**
     * Replaces the tags with one view per adapter item. A tag view that handles its own clicks
     * keeps them; the others report taps to the OnTagClickListener.
     */
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            @SuppressWarnings("unchecked")
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            if (!tagView.hasOnClickListeners()) {
                final int position = i;
                tagView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnTagClickListener != null) {
                            // The returned boolean is ignored and taps never select a tag, unlike
                            // the library, which toggles a tag's selection on tap.
                            mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                        }
                    }
                });
            }
            addView(tagView);
        }
    }
}
