package dzy.zjtech.cc.common;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.andview.refreshview.XRefreshView;

import dzy.zjtech.cc.R;

/**
 * A RecyclerView inside an XRefreshView: pull down to refresh, pull up to load more. The caller
 * listens on getxRefreshView() and stops its spinners.
 */
public class MyRefreshRecycleView extends FrameLayout {
    private final XRefreshView xRefreshView;
    private final RecyclerView recyclerView;
    private RecyclerViewDivider dividerDecoration;

    public MyRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated into this FrameLayout itself; the layout must hold both ids looked up below.
        LayoutInflater.from(context).inflate(R.layout.view_my_refresh_recycle, this, true);
        xRefreshView = (XRefreshView) findViewById(R.id.my_refresh_view);
        recyclerView = (RecyclerView) findViewById(R.id.my_refresh_list);
        // Load-more is on from the start; the caller only sets the listener.
        xRefreshView.setPullLoadEnable(true);
    }

    public XRefreshView getxRefreshView() {
        return xRefreshView;
    }

    public RecyclerView getMrecycleView() {
        return recyclerView;
    }

    /**
     * Sets the layout and the adapter of the list, which scrolls vertically.
     *
     * @param divider a line under each item
     * @param grid    a grid of spanCount columns instead of a list
     */
    public void initRecyclerView(RecyclerView.Adapter adapter, Context context, boolean divider,
                                 boolean grid, int spanCount) {
        // Always vertical here, so a grid has spanCount columns.
        if (grid) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        // Removing the previous divider keeps repeated calls from stacking lines.
        if (dividerDecoration != null) {
            recyclerView.removeItemDecoration(dividerDecoration);
            dividerDecoration = null;
        }
        if (divider) {
            // A HORIZONTAL line lies under each item, which suits this vertical list.
            dividerDecoration = new RecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL);
            recyclerView.addItemDecoration(dividerDecoration);
        }
        recyclerView.setAdapter(adapter);
    }
}
