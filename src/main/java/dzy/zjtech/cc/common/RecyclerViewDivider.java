package dzy.zjtech.cc.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import dzy.zjtech.cc.R;

/**
 * A line after each item. The orientation is that of the line: HORIZONTAL draws it under each
 * item, VERTICAL at each item's right side.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * A 1dp line in the common divider colour.
     */
    public RecyclerViewDivider(Context context, int orientation) {
        // Density is cut to a whole pixel count: 1.5 gives 1px, 3.0 gives 3px, and below 1.0 it
        // gives 0 and no line.
        this(context, orientation, (int) context.getResources().getDisplayMetrics().density,
                context.getResources().getColor(R.color.common_divider));
    }

    /**
     * @param size  line thickness in px
     * @param color line colour
     */
    public RecyclerViewDivider(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Space is reserved after each item so the line does not overlap the next one.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Only the children laid out now are drawn, so lines follow the items as they scroll.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // Starts below the item's bottom margin, inside the space reserved by
                // getItemOffsets.
                int top = child.getBottom() + params.bottomMargin;
                canvas.drawRect(child.getLeft(), top, child.getRight(), top + size, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                canvas.drawRect(left, child.getTop(), left + size, child.getBottom(), paint);
            }
        }
    }
}
