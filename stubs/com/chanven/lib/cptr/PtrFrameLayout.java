// Small stand-in for chanven's CommonPullToRefresh (com.chanven.lib.cptr.PtrFrameLayout), written
// for this project. It holds one list (a RecyclerView or a ListView/GridView, directly or inside
// its content). Pulling the list down from its top by more than 60dp, or autoRefresh, starts a
// refresh; scrolling the list to its last item starts a load-more while load-more is enabled.
// There are no animations; the pull is pull.PullGesture's.
package com.chanven.lib.cptr;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

import pull.PullGesture;

/**
 * Stands in for the library's pull-to-refresh frame with a plain text header that appears and
 * disappears at once, with no slide or release animation, and starts a refresh when a pull passes
 * the gesture's refresh distance. Load-more only sets flags and calls the listener once the list's
 * end is scrolled into view; no load-more footer is added to the list, unlike the library's frame,
 * which shows one.
 */
public class PtrFrameLayout extends FrameLayout {
    private final PullGesture mGesture;
    private final TextView mHeader;
    private PtrHandler mPtrHandler;
    private OnLoadMoreListener mOnLoadMoreListener;
    private View mContent;
    private View mScrollable;
    private boolean mRefreshing;
    private boolean mLoadMoreEnable;
    private boolean mLoadingMore;
    private boolean mHasMore = true;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGesture = new PullGesture(context, new PullGesture.Host() {
            @Override
            public boolean canPull() {
                View target = mScrollable != null ? mScrollable : mContent;
                return !mRefreshing && target != null && !target.canScrollVertically(-1);
            }

            @Override
            public void onPulled() {
                autoRefresh(true);
            }
        });
        mHeader = mGesture.header;
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, mGesture.refreshDistance, Gravity.TOP));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child != mHeader && mContent == null) {
            mContent = child;
            mScrollable = PullGesture.find(child, RecyclerView.class, AbsListView.class);
            watchListEnd(mScrollable);
        }
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        mLoadMoreEnable = loadMoreEnable;
        if (loadMoreEnable) {
            mHasMore = true;
        }
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    /**
     * Starts a refresh as if the list had been pulled: shows the header and calls the handler.
     */
    public void autoRefresh(boolean atOnce) {
        // atOnce is ignored here, whereas the library uses it to choose between jumping straight
        // to the refreshing position and animating there.
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        mHeader.setVisibility(VISIBLE);
        mHeader.bringToFront();
        if (mPtrHandler != null) {
            mPtrHandler.onRefreshBegin(this);
        }
    }

    public void refreshComplete() {
        mRefreshing = false;
        mHeader.setVisibility(GONE);
    }

    /**
     * Ends a load-more; hasMore false keeps further load-mores from starting.
     */
    public void loadMoreComplete(boolean hasMore) {
        mLoadingMore = false;
        mHasMore = hasMore;
    }

    private void loadMoreIfAtEnd(boolean atEnd) {
        if (atEnd && mLoadMoreEnable && mHasMore && !mLoadingMore && !mRefreshing
                && mOnLoadMoreListener != null) {
            mLoadingMore = true;
            mOnLoadMoreListener.loadMore();
        }
    }

    private void watchListEnd(View list) {
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    loadMoreIfAtEnd(dy > 0 && !recyclerView.canScrollVertically(1));
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    loadMoreIfAtEnd(newState == RecyclerView.SCROLL_STATE_IDLE
                            && recyclerView.canScrollVertically(-1)
                            && !recyclerView.canScrollVertically(1));
                }
            });
        } else if (list instanceof AbsListView) {
            ((AbsListView) list).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                     int totalItemCount) {
                    // firstVisibleItem > 0: the list was scrolled, not just laid out short.
                    loadMoreIfAtEnd(totalItemCount > 0 && firstVisibleItem > 0
                            && firstVisibleItem + visibleItemCount >= totalItemCount);
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mGesture.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mGesture.onTouchEvent(ev, mContent);
    }
}
