// Small stand-in for Jude95's RollViewPager (com.jude.rollviewpager.adapter.StaticPagerAdapter),
// written for this project: a PagerAdapter whose pages come from getView.
package com.jude.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class StaticPagerAdapter extends PagerAdapter {

    public abstract View getView(ViewGroup container, int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = getView(container, position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Pages are rebuilt from getView when the data changes. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
