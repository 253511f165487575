/*
 * Serves pager pages from a fragment list, with titles from a matching array. The page count is
 * titles.length, so fragments must have at least that many entries, in the same order as their
 * titles.
 */
package dzy.zjtech.cc.view.shoppingcart.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class TabPageAdapter extends FragmentStatePagerAdapter{

    String[] titles;
    List<Fragment> fragments;

    public TabPageAdapter(FragmentManager fm,String[] titles,List<Fragment> fragments) {
        super(fm);
        this.titles=titles;
        this.fragments=fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
