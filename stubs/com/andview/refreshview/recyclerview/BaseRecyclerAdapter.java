// Small stand-in for huxq17's XRefreshView (com.andview.refreshview.recyclerview
// .BaseRecyclerAdapter), written for this project: an adapter whose items come from the
// getAdapter* / onCreateViewHolder(.., boolean) / onBindViewHolder(.., boolean) members, with an
// optional load-more footer view shown after the last item.
package com.andview.refreshview.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** View type of the footer row; item types come from getAdapterItemViewType. */
    private static final int TYPE_FOOTER = -404;

    private View customLoadMoreView;

    /** Wraps a view that is not an item (the footer) in a holder. */
    public abstract VH getViewHolder(View view);

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem);

    public abstract void onBindViewHolder(VH holder, int position, boolean isItem);

    public abstract int getAdapterItemCount();

    public int getAdapterItemViewType(int position) {
        return 0;
    }

    /** Shows footerView after the last item. */
    public void setCustomLoadMoreView(View footerView) {
        customLoadMoreView = footerView;
        notifyDataSetChanged();
    }

    /** Adds object to list at position and shows it there. */
    public <T> void insert(List<T> list, T object, int position) {
        list.add(position, object);
        notifyItemInserted(position);
    }

    private boolean isFooter(int position) {
        return customLoadMoreView != null && position == getAdapterItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            ViewGroup oldParent = (ViewGroup) customLoadMoreView.getParent();
            if (oldParent != null) {
                oldParent.removeView(customLoadMoreView);
            }
            return getViewHolder(customLoadMoreView);
        }
        return onCreateViewHolder(parent, viewType, true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isFooter(position)) {
            onBindViewHolder((VH) holder, position, true);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : getAdapterItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return getAdapterItemCount() + (customLoadMoreView != null ? 1 : 0);
    }
}
