/*
 * Pager adapter for three fixed pages: position 0 is a DetailFragment, 1 is a ParamFragment, and
 * any other position is a KBFragment. Tab titles come from the array passed to the constructor. It
 * also remembers the view of the page the pager reports as primary, which callers read through
 * getCurrentView.
 */
package dzy.zjtech.cc.view.mainpage.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import dzy.zjtech.cc.view.mainpage.frament.DetailFragment;
import dzy.zjtech.cc.view.mainpage.frament.KBFragment;
import dzy.zjtech.cc.view.mainpage.frament.ParamFragment;

//三个Fragment页面的滑动适配器
public class SlideFragmentPagerAdapter extends FragmentPagerAdapter{

    /**
     * Null until the pager first calls setPrimaryItem.
     */
    private View currentView;
    private String[] titles;
    @Override
    public Fragment getItem(int position) {
            if(position==0)
                return new DetailFragment();
            else if(position==1)
                return  new ParamFragment();
            else
                return new KBFragment();
    }

    @Override
    public int getCount() {
        return 3;
    }
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Accepts either a plain View page or a Fragment page; for a Fragment it stores that
        // fragment's root view.
        if (object instanceof View) {
            currentView = (View) object;
        } else if (object instanceof Fragment) {
            currentView = ((Fragment) object).getView();
        }
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // One title per page, in the order of getItem.
        return titles[position];
    }
    public View getCurrentView() {
        return currentView;
    }

    /**
     * The titles array needs at least three entries, one per page, in getItem order.
     */
    protected SlideFragmentPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

}
