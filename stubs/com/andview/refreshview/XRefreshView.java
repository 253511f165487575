// Small stand-in for huxq17's XRefreshView (com.andview.refreshview.XRefreshView), written for this
// project. It holds one list (a RecyclerView, directly or inside its content). Pulling the list
// down from its top by more than 60dp, or startRefresh, starts a refresh; scrolling the list to its
// last item starts a load-more while pull-load is enabled and loading is not complete. There are
// no animations: a pulled list follows the finger and jumps back on release.
package com.andview.refreshview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

    private final TextView mHeader;
    private final int mTouchSlop;
    private final int mRefreshDistance;
    private SimpleXRefreshListener mListener;
    private RecyclerView.OnScrollListener mScrollListener;
    private View mContent;
    private RecyclerView mRecyclerView;
    private XRefreshViewFooter mFooter;
    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable = true;
    private boolean mLoadComplete;
    private float mDownY;
    private boolean mDragging;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        mHeader = new TextView(context);
        mHeader.setText("正在刷新...");
        mHeader.setTextColor(Color.GRAY);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setVisibility(GONE);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, mRefreshDistance));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child != mHeader && mContent == null) {
            mContent = child;
            mRecyclerView = findRecyclerView(child);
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

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean canPull() {
        View target = mRecyclerView != null ? mRecyclerView : mContent;
        return mPullRefreshEnable && !mPullRefreshing && target != null
                && !target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && ev.getY() - mDownY > mTouchSlop && canPull()) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float pulled = Math.max(0, (ev.getY() - mDownY) / 2);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && ev.getY() - mDownY > mTouchSlop && canPull()) {
                    mDragging = true;
                }
                if (mDragging) {
                    mContent.setTranslationY(pulled);
                }
                return mDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    mContent.setTranslationY(0);
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled >= mRefreshDistance) {
                        startRefresh();
                    }
                }
                return true;
            default:
                return mDragging;
        }
    }
}
