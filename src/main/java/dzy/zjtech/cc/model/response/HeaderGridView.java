/*
 * Lets a GridView show full-width header rows above its items by wrapping the caller's adapter.
 * addHeaderView puts each view in a FullWidthLayout kept in headerContainers. setAdapter then
 * wraps the adapter in HeaderAdapter, which reserves numColumns positions per header and shifts
 * every item position past them. After each measure, onMeasure hands the grid's resolved column
 * count to HeaderAdapter, and its own observable tells the grid to lay out again when that count
 * changes.
 */
package dzy.zjtech.cc.model.response;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A GridView with header views above its items. Each header fills a whole row, so it takes as
 * many positions as there are columns (with two columns the first item is position 2). Headers
 * must be added before {@link #setAdapter(ListAdapter)}.
 */
public class HeaderGridView extends GridView {

    /**
     * Holds the wrapping containers, not the caller's views, in the order they were added, which
     * is the order they appear.
     */
    private final List<View> headerContainers = new ArrayList<>();

    public HeaderGridView(Context context) {
        super(context);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addHeaderView(View v) {
        FrameLayout container = new FullWidthLayout(getContext());
        container.addView(v);
        headerContainers.add(container);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // With no headers the caller's adapter is used unwrapped, so getAdapter returns it
        // directly.
        if (headerContainers.size() > 0) {
            super.setAdapter(new HeaderAdapter(adapter));
        } else {
            super.setAdapter(adapter);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The column count is only resolved during measuring, for example with auto_fit, so it is
        // read after super.onMeasure.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderAdapter) {
            ((HeaderAdapter) adapter).setNumColumns(getNumColumns());
        }
    }

    /** Measures its header as wide as the grid's content. */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Takes the grid's measured width minus its padding, so the header spans the row
            // instead of one column's width.
            int width = HeaderGridView.this.getMeasuredWidth() - HeaderGridView.this.getPaddingLeft()
                    - HeaderGridView.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec)),
                    heightMeasureSpec);
        }
    }

    /**
     * Puts each header in the first cell of its row and invisible placeholders of the same height
     * in the other cells, then the wrapped adapter's items.
     */
    private class HeaderAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;
        private final DataSetObservable observable = new DataSetObservable();
        private int numColumns = 1;

        /**
         * getNumColumns can still be unresolved before the first measure; anything not above 1
         * leaves the default of 1 until onMeasure corrects it.
         */
        HeaderAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            int columns = getNumColumns();
            if (columns > 1) {
                numColumns = columns;
            }
        }

        void setNumColumns(int columns) {
            // Ignores counts below 1 and repeats of the current count, so a notify only follows a
            // real change.
            if (columns >= 1 && columns != numColumns) {
                numColumns = columns;
                observable.notifyChanged();
            }
        }

        private int headerPositions() {
            // With 3 headers and 2 columns this is 6, and item 0 of the wrapped adapter sits at
            // position 6.
            return headerContainers.size() * numColumns;
        }

        @Override
        public int getCount() {
            // With a null wrapped adapter only the header positions are counted.
            return headerPositions() + (adapter != null ? adapter.getCount() : 0);
        }

        @Override
        public boolean areAllItemsEnabled() {
            // False makes the grid ask isEnabled per position, which keeps header cells from being
            // clicked or selected.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            if (position < headerPositions()) {
                return false;
            }
            return adapter.isEnabled(position - headerPositions());
        }

        @Override
        public Object getItem(int position) {
            if (position < headerPositions()) {
                return null;
            }
            return adapter.getItem(position - headerPositions());
        }

        @Override
        public long getItemId(int position) {
            // Header positions, and any position when no adapter is wrapped, get the id -1.
            if (adapter != null && position >= headerPositions()) {
                return adapter.getItemId(position - headerPositions());
            }
            return -1;
        }

        @Override
        public boolean hasStableIds() {
            return adapter != null && adapter.hasStableIds();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position < headerPositions()) {
                // Position 3 with 2 columns maps to header 1 (3/2); since 3%2 is 1, it gets a
                // placeholder, not the header.
                View container = headerContainers.get(position / numColumns);
                if (position % numColumns == 0) {
                    return container;
                }
                if (convertView == null) {
                    convertView = new View(parent.getContext());
                }
                convertView.setVisibility(View.INVISIBLE);
                // Copies the header's current laid-out height, which is 0 until the header has
                // been laid out, so the placeholder keeps the row even.
                convertView.setMinimumHeight(container.getHeight());
                return convertView;
            }
            return adapter.getView(position - headerPositions(), convertView, parent);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerPositions()) {
                // Placeholders are recycled under their own type; header rows are never recycled.
                return position % numColumns != 0 ? getViewTypeCount() - 1
                        : AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
            }
            return adapter.getItemViewType(position - headerPositions());
        }

        @Override
        public int getViewTypeCount() {
            // One extra type on top of the wrapped ones; with one wrapped type the count is 2 and
            // placeholders use type 1.
            return (adapter != null ? adapter.getViewTypeCount() : 0) + 1;
        }

        @Override
        public boolean isEmpty() {
            // Judged by the wrapped adapter alone; headers do not count toward being non-empty.
            return adapter == null || adapter.isEmpty();
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // The observer joins both sources, so column changes and wrapped data changes each
            // make the grid refresh.
            observable.registerObserver(observer);
            if (adapter != null) {
                adapter.registerDataSetObserver(observer);
            }
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            observable.unregisterObserver(observer);
            if (adapter != null) {
                adapter.unregisterDataSetObserver(observer);
            }
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            // Lets callers reach the adapter they passed to setAdapter through the header wrapper.
            return adapter;
        }
    }
}
