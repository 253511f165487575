// Small stand-in for yqritc's RecyclerView-FlexibleDivider
// (com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration), written for this
// project: a line of one colour and thickness under every item but the last, inset by margins.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int leftMargin;
    private final int rightMargin;
    private final int size;

    private HorizontalDividerItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        leftMargin = builder.leftMargin;
        rightMargin = builder.rightMargin;
        size = builder.size;
    }

    private static boolean isLast(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        return position == RecyclerView.NO_POSITION
                || position == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(child.getLeft() + leftMargin, top, child.getRight() - rightMargin,
                    top + size, paint);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * When no colour is set, this stub uses this fixed light grey. The library instead draws
         * the theme's list divider drawable by default.
         */
        private int color = 0xFFDDDDDD;
        private int leftMargin;
        private int rightMargin;
        private int size = 1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder colorResId(int colorId) {
            color = ContextCompat.getColor(context, colorId);
            return this;
        }

        public Builder margin(int leftMargin, int rightMargin) {
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
            return this;
        }

        /** Thickness of the line in pixels. */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
