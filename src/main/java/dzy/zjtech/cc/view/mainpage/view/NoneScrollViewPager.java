/*
 * Keeps ViewPager's paging but lets touch swipes turn pages only while canScroll is true; the flag
 * starts false, so both touch handlers return false until setCanScroll(true) is called.
 */
package dzy.zjtech.cc.view.mainpage.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能左右滑动的ViewPager
 */

public class NoneScrollViewPager extends ViewPager {
    private boolean canScroll;

    public NoneScrollViewPager(Context context) {
        this(context, null);
    }

    public NoneScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled, the short-circuit skips ViewPager entirely, so the pager never takes a
        // gesture from its children.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override public boolean onTouchEvent(MotionEvent ev) {
        // A drag that no child takes reaches the pager itself, which does not page either.
        return canScroll && super.onTouchEvent(ev);
    }

    /**
     * The flag is read on every touch event, so a change applies from the next event on.
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
}
