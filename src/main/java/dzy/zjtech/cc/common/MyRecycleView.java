package dzy.zjtech.cc.common;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dzy.zjtech.cc.R;

/**
 * A titled list block: a head row (picture, title text, "更多" link) over a RecyclerView.
 */
public class MyRecycleView extends LinearLayout {
    private final View head;
    private final ImageView headPic;
    private final TextView headText;
    private final TextView more;
    private final RecyclerView recyclerView;
    private RecyclerViewDivider dividerDecoration;

    public MyRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflated into this layout itself, so the head and the list are children of this vertical
        // LinearLayout, head first.
        LayoutInflater.from(context).inflate(R.layout.view_my_recycle, this, true);
        head = findViewById(R.id.my_recycle_head);
        headPic = (ImageView) findViewById(R.id.my_recycle_head_pic);
        headText = (TextView) findViewById(R.id.my_recycle_head_text);
        more = (TextView) findViewById(R.id.my_recycle_more);
        recyclerView = (RecyclerView) findViewById(R.id.my_recycle_list);
    }

    public void setHeadText(String text) {
        headText.setText(text);
    }

    /**
     * Shows the picture at the start of the head row.
     */
    public void setHeadDrawPic(int resId) {
        // The picture becomes visible only here; until this is called, its visibility is whatever
        // the layout gives it.
        headPic.setImageResource(resId);
        headPic.setVisibility(VISIBLE);
    }

    /**
     * @param gravity gravity of the title text in the head row
     */
    public void setHeadGravity(int gravity) {
        headText.setGravity(gravity);
    }

    public void setHeadVisible(boolean visible) {
        // GONE, not INVISIBLE, so a hidden head takes no space above the list.
        head.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setMoreVisible(boolean visible) {
        more.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The "更多" link of the head row; the caller sets what it opens.
     */
    public TextView getMore() {
        return more;
    }

    public RecyclerView getMrecycleView() {
        return recyclerView;
    }

    /**
     * Sets the layout and the adapter of the list.
     *
     * @param divider    a line between the items
     * @param grid       a grid of spanCount columns (rows when horizontal) instead of a list
     * @param horizontal the list scrolls sideways
     */
    public void setAdapterWithLayout(RecyclerView.Adapter adapter, Context context, boolean divider,
                                     boolean grid, int spanCount, boolean horizontal) {
        // The layout manager is replaced on every call, which drops any earlier scroll position.
        int orientation = horizontal ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL;
        if (grid) {
            // spanCount must be at least 1; GridLayoutManager rejects smaller values.
            recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount, orientation, false));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, orientation, false));
        }
        // Callers may set the adapter again on every bind, so the old divider goes first.
        if (dividerDecoration != null) {
            recyclerView.removeItemDecoration(dividerDecoration);
            dividerDecoration = null;
        }
        if (divider) {
            // The divider line runs across the scrolling direction.
            dividerDecoration = new RecyclerViewDivider(context,
                    horizontal ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);
            recyclerView.addItemDecoration(dividerDecoration);
        }
        // The adapter is set last, after the layout manager and the divider.
        recyclerView.setAdapter(adapter);
    }
}
