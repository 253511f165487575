// Small stand-in for Jude95's RollViewPager (com.jude.rollviewpager.RollPagerView), written for
// this project: a ViewPager showing the adapter's pages with a dot hint at the bottom; while shown
// it moves to the next page every play delay (without animation), wrapping to the first.
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.jude.rollviewpager.hintview.ColorPointHintView;

/**
 * Pages change without animation and setAnimationDurtion ignores its argument, while the library
 * animates each change over that duration; setHintView here accepts only a ColorPointHintView.
 */
public class RollPagerView extends RelativeLayout {
    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PagerAdapter mAdapter;
    private ColorPointHintView mHintView;
    private int mDelay;
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            initHint();
        }
    };
    private final Runnable mPlayNext = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getCount();
            if (count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, false);
            }
            schedulePlay();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mHintView != null) {
                    mHintView.setCurrent(position);
                }
            }
        });
    }

    /** Milliseconds between pages; 0 stops the playing. */
    public void setPlayDelay(int delay) {
        mDelay = delay;
        schedulePlay();
    }

    /** Kept for callers: pages change without animation here. */
    public void setAnimationDurtion(int duration) {
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mDataObserver);
        mViewPager.setAdapter(adapter);
        initHint();
    }

    public void setHintView(ColorPointHintView hintView) {
        if (mHintView != null) {
            removeView(mHintView);
        }
        mHintView = hintView;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(hintView, lp);
        initHint();
    }

    private void initHint() {
        if (mHintView != null && mAdapter != null) {
            mHintView.initView(mAdapter.getCount());
            mHintView.setCurrent(mViewPager.getCurrentItem());
        }
    }

    private void schedulePlay() {
        mHandler.removeCallbacks(mPlayNext);
        if (mDelay > 0 && isAttachedToWindow()) {
            mHandler.postDelayed(mPlayNext, mDelay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedulePlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mPlayNext);
        super.onDetachedFromWindow();
    }
}
