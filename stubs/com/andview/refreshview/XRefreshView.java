// Small stand-in for huxq17's XRefreshView (com.andview.refreshview.XRefreshView), written for this
// project. It holds one list (a RecyclerView, directly or inside its content). Pulling the list
// down from its top by more than 60dp, or startRefresh, starts a refresh; scrolling the list to its
// last item starts a load-more while pull-load is enabled and loading is not complete. There are
// no animations; the pull is pull.PullGesture's.
package com.andview.refreshview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pull.PullGesture;

public class XRefreshView extends LinearLayout {

    /**
     * Listener for refresh and load-more; override the calls wanted.
     */
    public static class SimpleXRefreshListener {
        public void onRefresh(boolean isPullDown) {
        }

        public void onLoadMore(boolean isSilence) {
        }
    }

    /** True while a refresh runs, until stopRefresh. */
    public boolean mPullRefreshing;
    /** True while a load-more runs, until stopLoadMore or setLoadComplete. */
    public boolean mPullLoading;

    private final PullGesture mGesture;
    private final TextView mHeader;
    private SimpleXRefreshListener mListener;
    private RecyclerView.OnScrollListener mScrollListener;
    private View mContent;
    private RecyclerView mRecyclerView;
    private XRefreshViewFooter mFooter;
    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable = true;
    private boolean mLoadComplete;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mGesture = new PullGesture(context, new PullGesture.Host() {
            @Override
            public boolean canPull() {
                View target = mRecyclerView != null ? mRecyclerView : mContent;
                return mPullRefreshEnable && !mPullRefreshing && target != null
                        && !target.canScrollVertically(-1);
            }

            @Override
            public void onPulled() {
                startRefresh();
            }
        });
        mHeader = mGesture.header;
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, mGesture.refreshDistance));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child != mHeader && mContent == null) {
            mContent = child;
            mRecyclerView = (RecyclerView) PullGesture.find(child, RecyclerView.class);
            if (mRecyclerView != null) {
                watchList(mRecyclerView);
            }
        }
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        mListener = listener;
    }

    /** Also told of every scroll of the list. */
    public void setOnRecyclerViewScrollListener(RecyclerView.OnScrollListener listener) {
        mScrollListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        updateFooter();
    }

    /** Kept for callers: this stand-in does not pin the header after a refresh. */
    public void setPinnedTime(int pinnedTime) {
    }

    /** Kept for callers: horizontal moves are always left to the list here. */
    public void setMoveForHorizontal(boolean isForHorizontalMove) {
    }

    /** Kept for callers: here a load-more always starts when the list reaches its end. */
    public void setAutoLoadMore(boolean autoLoadMore) {
    }

    /** Kept for callers: here a load-more always starts when the list reaches its end. */
    public void enableReleaseToLoadMore(boolean enable) {
    }

    /** Kept for callers: here a load-more always starts when the list reaches its end. */
    public void enableRecyclerViewPullUp(boolean enable) {
    }

    /** Kept for callers: a completed list starts no load-more here. */
    public void enablePullUpWhenLoadCompleted(boolean enable) {
    }

    /**
     * Starts a refresh as if the list had been pulled: shows the header and calls onRefresh(true).
     */
    public void startRefresh() {
        if (mPullRefreshing) {
            return;
        }
        mPullRefreshing = true;
        mHeader.setVisibility(VISIBLE);
        if (mListener != null) {
            mListener.onRefresh(true);
        }
    }

    public void stopRefresh() {
        mPullRefreshing = false;
        mHeader.setVisibility(GONE);
    }

    public void stopLoadMore() {
        stopLoadMore(true);
    }

    /**
     * hideFooter is ignored here: the footer stays shown while pull-load is enabled, whereas the
     * library hides it when this is true.
     */
    public void stopLoadMore(boolean hideFooter) {
        mPullLoading = false;
        updateFooter();
    }

    /**
     * complete true: everything is loaded and no further load-more starts; false starts over.
     */
    public void setLoadComplete(boolean complete) {
        mLoadComplete = complete;
        mPullLoading = false;
        updateFooter();
    }

    private void loadMoreIfAtEnd(boolean atEnd) {
        if (atEnd && mPullLoadEnable && !mLoadComplete && !mPullLoading && !mPullRefreshing) {
            mPullLoading = true;
            updateFooter();
            if (mListener != null) {
                mListener.onLoadMore(false);
            }
        }
    }

    private void updateFooter() {
        if (mFooter != null) {
            mFooter.setVisibility(mPullLoadEnable ? VISIBLE : GONE);
            mFooter.showState(mPullLoading, mLoadComplete);
        }
    }

    private void watchList(RecyclerView list) {
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mScrollListener != null) {
                    mScrollListener.onScrolled(recyclerView, dx, dy);
                }
                loadMoreIfAtEnd(dy > 0 && !recyclerView.canScrollVertically(1));
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (mScrollListener != null) {
                    mScrollListener.onScrollStateChanged(recyclerView, newState);
                }
                loadMoreIfAtEnd(newState == RecyclerView.SCROLL_STATE_IDLE
                        && recyclerView.canScrollVertically(-1)
                        && !recyclerView.canScrollVertically(1));
            }
        });
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                if (view instanceof XRefreshViewFooter) {
                    mFooter = (XRefreshViewFooter) view;
                    updateFooter();
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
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
