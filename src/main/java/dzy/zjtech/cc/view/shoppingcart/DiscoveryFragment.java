/*
 * Builds a tabbed page: six titles are read from string resources, each tab gets a NewsFragment
 * except the third, which gets a VideoFragment, and both parallel lists go to a TabPageAdapter on
 * the bound pager. The indicator is then attached to that pager and styled. The pager and
 * indicator fields are filled by the view binding before initData runs.
 */
package dzy.zjtech.cc.view.shoppingcart;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseFragment;
import dzy.zjtech.cc.common.TabPageIndicator;
import dzy.zjtech.cc.view.shoppingcart.adapter.TabPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryFragment extends BaseFragment {

    /**
     * Tab order follows this array; index 2 holds the video title.
     */
    private String[] titles;
    @BindView(R.id.article_viewpager)
    ViewPager article_viewpager;
    @BindView(R.id.article_indicator)
    TabPageIndicator indicator;
    /**
     * Parallel to titles: entry i is the page for titles[i].
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_category_quickroot_layout;
    }

    @Override
    public void initData() {

        titles = new String[]{activity.getString(R.string.recomend), activity.getString(R.string.news), getActivity().getString(R.string.video), getActivity().getString(R.string.answer), getActivity().getString(R.string.notice), getActivity().getString(R.string.law)};
        for (int i = 0; i < titles.length; i++) {
            // Index 2 matches R.string.video in the titles array above, so that tab alone shows
            // video content.
            if (i != 2) {
                fragments.add(new NewsFragment());
            } else {
                fragments.add(new VideoFragment());

            }
        }

        // The adapter receives the activity's fragment manager and the same titles and fragments
        // lists.
        TabPageAdapter adapter = new TabPageAdapter(getActivity().getSupportFragmentManager(), titles, fragments);
        article_viewpager.setAdapter(adapter);
        indicator.setViewPager(article_viewpager);
        styleIndicator();
    }

    /**
     * Styling runs after the indicator has been bound to the pager.
     */
    private void styleIndicator() {
        indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME);
        indicator.setBackgroundColor(activity.getResources().getColor(R.color.white));

    }


}
