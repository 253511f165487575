/*
 * Hosts the classify screen: a tab indicator over a ViewPager whose pages are child fragments, one
 * per entry of the classify_tab_name array, plus a search button that opens SearchActivity.
 * initData builds the pages and connects the pager to the indicator, then styles the indicator.
 * When this fragment becomes visible, it reloads the category page if that page is showing its
 * no-network layout.
 */
package dzy.zjtech.cc.view.classify;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseFragment;
import dzy.zjtech.cc.common.TabPageIndicator;
import dzy.zjtech.cc.view.mainpage.SearchActivity;
import dzy.zjtech.cc.view.shoppingcart.adapter.TabPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类
 */
public class ClassifyFragment extends BaseFragment {

    @BindView(R.id.btn_search)
    Button mbtn_search;    //顶部搜索按钮
    /**
     * Tab titles; fragments gets exactly one page per entry.
     */
    private String[] tabNames;
    private CategoryFragment categoryFragment;

    @Override
    public void initViews() {

    }

    /**
     * Runs after setViewPager in initData. It sets the weight mode, a black background, white
     * indicator and text colours, and keeps the tabs on one line.
     */
    private void styleIndicator() {
        mclassify.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME);
        mclassify.setBackgroundColor(activity.getResources().getColor(R.color.black));
        mclassify.setIndicatorColor(activity.getResources().getColor(R.color.white));
        mclassify.setTextColorSelected(activity.getResources().getColor(R.color.white));
        mclassify.setSameLine(true);
        mclassify.setTextColor(activity.getResources().getColor(R.color.white));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.classify;
    }

    @Override
    protected void initData() {
        // One page per tab name. Index 0 is the CategoryFragment, index 1 a NewBranchFragment, and
        // every later index a GuanZhuFragment. The first page is kept so setUserVisibleHint can reach it.
        tabNames = this.getResources().getStringArray(R.array.classify_tab_name);
        for (int i = 0; i < tabNames.length; i++) {
            if (i == 0) {
                categoryFragment = new CategoryFragment();
                fragments.add(categoryFragment);
            } else if (i == 1) {
                fragments.add(new NewBranchFragment());
            } else {
                fragments.add(new GuanZhuFragment());
            }
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        TabPageAdapter mAdapter = new TabPageAdapter(getChildFragmentManager(), tabNames, fragments);
        mclassify_viewpager.setAdapter(mAdapter);
        mclassify.setViewPager(mclassify_viewpager);
        styleIndicator();
    }

    @BindView(R.id.classify)
    TabPageIndicator mclassify;

    @BindView(R.id.classify_viewpager)
    ViewPager mclassify_viewpager;

    /**
     * The nested checks skip the reload until the category page exists, is not detached and has
     * its views bound. It then reloads only when that page shows the no-network layout.
     */
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        //判断网络状况决定去启动重新加载数据
        if (isVisible) {
            if (categoryFragment != null) {
                if (!categoryFragment.isDetached()) {
                    if (categoryFragment.mnonetworkLayout != null) {
                        if (categoryFragment.mnonetworkLayout.getVisibility() == View.VISIBLE) {
                            categoryFragment.reloadDatas();
                        }
                    }
                }
            }

        }
    }

    /**
     * Filled in initData; its initializer runs at construction, so it exists before initData
     * despite its place below.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Opens the search screen through an explicit Intent.
     */
    @OnClick(R.id.btn_search)
    public void search() {
        Intent intent = new Intent();
        intent.setClass(activity, SearchActivity.class);
        activity.startActivity(intent);
    }
}
