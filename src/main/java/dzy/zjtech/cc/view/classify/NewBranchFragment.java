/*
 * Shows an index of brands in a RecyclerView with a letter side bar, and fills it from
 * BrandPresenter, which calls back showBrands and later showBannerList. initRecyclerView must run
 * before loadData: it builds the layout manager and the adapter, which stays detached until brands
 * arrive. Each brands callback refills the fragment's brand and hot-brand lists, records where
 * each first letter starts, hands both lists to the adapter, and replaces the side bar letters
 * with the adapter's initials. When there is no network, a no-network layout is shown, and its
 * reload button or the fragment becoming visible starts a new load.
 */
package dzy.zjtech.cc.view.classify;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseFragment;
import dzy.zjtech.cc.callback.BannerBrandView;
import dzy.zjtech.cc.common.SideBar;
import dzy.zjtech.cc.model.response.BannerListBean;
import dzy.zjtech.cc.model.response.Brand;
import dzy.zjtech.cc.presenter.BrandPresenter;
import dzy.zjtech.cc.presenter.UserInfoStore;
import util.NetworkUtils;
import util.PinyinUtils;
import dzy.zjtech.cc.view.classify.adapter.BranchAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the BannerBrandView callback target, so the presenter's results arrive through
 * showBrands and showBannerList.
 */
public class NewBranchFragment extends BaseFragment implements BannerBrandView{

    @BindView(R.id.brands)
    RecyclerView mbrands;
    @BindView(R.id.right_letter)
    SideBar right_letter;
    @BindView(R.id.dialog)
    TextView letterDialog;
    @BindView(R.id.nonetwork)
    RelativeLayout mnonetworkLayout;
    /**
     * Set once views exist; with isVisible it gates loadDataIfReady so a visibility change before
     * view creation never reaches unbound views.
     */
    private boolean isViewCreated;
    private boolean isVisible;
    private BrandPresenter presenter;
    private BranchAdapter adapter;
    /**
     * The fragment's own copy of the loaded brands, cleared and refilled by splitHotBrands and
     * then passed to the adapter.
     */
    private List<Brand> brands = new ArrayList<>();
    /**
     * Kept as a field so LetterScrollListener can scroll it directly.
     */
    LinearLayoutManager layoutManager;
    /**
     * Uppercase first letter mapped to the index of the first brand with that letter; an existing
     * key is never overwritten, so the earliest index wins.
     */
    HashMap<String, Integer> letterPositions = new HashMap<>();
    /**
     * Brands whose isHot flag is 1, refilled alongside brands.
     */
    private List<Brand> hotBrands = new ArrayList<>();

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        isViewCreated = true;
    }

    private void loadDataIfReady(){
        if(isViewCreated && isVisible){
            reloadDatas();

        }
    }

    @Override
    public void showBannerList(List<BannerListBean> bannerListBeanList) {
        adapter.setBanners(bannerListBeanList);

    }

    /**
     * fragment 显示/隐藏回调
     * @param isVisible true显示, false隐藏
     */
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // Becoming visible triggers a retry only while the no-network layout is showing, meaning
        // the last load found no network; the null check covers hints that arrive before binding.
        if(isVisible){
            this.isVisible = true;
            if(mnonetworkLayout != null && mnonetworkLayout.getVisibility() == View.VISIBLE){
                loadDataIfReady();
            }
        }else {
            this.isVisible = false;
        }
    }



    @Override
    public void initViews() {
        presenter = new BrandPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.newbrand;
    }



    @OnClick(R.id.reload)
    public void reloadDatas() {
        loadData();
    }

    /**
     *  初始化Recyclerview并加载数据
     */
    @Override
    protected void initData() {
        initRecyclerView();
        loadData();
    }

    public void loadData() {
        // Needs the presenter from initViews and bound views; with network the no-network layout
        // is hidden before the request, and the user token goes with it.
        if(!NetworkUtils.isNetworkAvailable()) {
            //没网显示无网界面
            mnonetworkLayout.setVisibility(View.VISIBLE);
        } else {
            mnonetworkLayout.setVisibility(View.GONE);
             presenter.loadBrands(this,UserInfoStore.getUserToken(activity));

        }
    }


    /*
    根据品牌中文名的拼音首字母，记录每个首字母在列表中第一次出现的位置
     */
    public void buildLetterIndex() {
        // Builds keys from the uppercased first pinyin character, so charAt(0) needs each
        // converted name to be non-empty; for brands at 0, 1 and 2 whose pinyin starts with a, b
        // and b, the map becomes A→0 and B→1.
        if(brands.size()>0){
            for(int i=0;i<brands.size();i++){
                String firstLetter = String.valueOf(PinyinUtils.toPinyin(brands.get(i).getBrandNameCn()).charAt(0)).toUpperCase();
                if(!letterPositions.containsKey(firstLetter)){
                    letterPositions.put(firstLetter,i);
                }

            }
        }

    }

    /*
     设置Recyclerview的布局layoutmanager
     */
    public void initRecyclerView() {
         // The adapter is created here, but it is attached to the RecyclerView only in showBrands.
         layoutManager = new LinearLayoutManager(activity);
        mbrands.setLayoutManager(layoutManager);
        adapter = new BranchAdapter(activity);

    }

    /*
    设置rv的adapter，divider间隔线样式，侧边栏监听 等等
     */
    @Override
    public void showBrands(List<Brand> brands) {
        // Must come before buildLetterIndex, which reads the refilled this.brands rather than the
        // parameter.
        splitHotBrands(brands);
        buildLetterIndex();
        mbrands.setAdapter(adapter);
        adapter.setBrands(this.brands);
        adapter.setHotBrands(hotBrands);
        // SideBar.LETTERS is static, so the new initials reach every SideBar; requestLayout makes
        // this one remeasure and redraw with them. With no initials, the previous letters stay.
        if(adapter.getInitials().size()>0){
            SideBar.LETTERS = adapter.getInitials().toArray(new String[0]);
            right_letter.requestLayout();
        }
        //获取banner广告
       presenter.loadBanners(this,UserInfoStore.getUserToken(activity));
        // Adds a 1px divider in line2_color, inset by the grid_padding and grid_padding2
        // dimensions.
        mbrands.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity)
                .colorResId(R.color.line2_color)
                .margin((int)getResources().getDimension(R.dimen.grid_padding),
                        (int) getResources().getDimension(R.dimen.grid_padding2))
                .size(1)
                .build());
        // The side bar shows the touched letter in letterDialog while scrolling.
        right_letter.setTextView(letterDialog);
        right_letter.setOnTouchingLetterChangedListener(new LetterScrollListener());

    }

    /*
    侧边栏触摸字母时，若letterPositions中有该首字母，则按adapter中该字母对应的位置移动RV
     */
    private class LetterScrollListener implements SideBar.OnTouchingLetterChangedListener{
        @Override
        public void onTouchingLetterChanged(String letter) {
            Log.e("sss", "" + letter.substring(0, 1).trim());
            // The stored index is used only as a membership test; the scroll target comes from the
            // adapter's findItemPosition for the same trimmed first character, and substring(0, 1)
            // requires a non-empty letter.
            if(letterPositions.containsKey(letter.substring(0, 1).trim())){
                Log.e("sss", letter.charAt(0) + " " + String.valueOf(letterPositions.get(letter.substring(0, 1).trim())));

                layoutManager.scrollToPositionWithOffset(adapter.findItemPosition(letter.substring(0, 1).trim()), 0);
            }
        }
    }

    public void splitHotBrands(List<Brand> brands){
        // Any delivered result hides the no-network layout.
        mnonetworkLayout.setVisibility(View.GONE);
        // A null list leaves both previous lists untouched.
        if(brands!=null){
            this.brands.clear();
            hotBrands.clear();
            for(int i=0;i<brands.size();i++){
                Brand brand = brands.get(i);
                if(brand.getIsHot() ==1){
                    hotBrands.add(brand);
                }
                    // Runs for every brand, so hot brands appear in both lists.
                    this.brands.add(brand);

            }

        }

    }






    @Override
    public void onResume() {

        super.onResume();
    }
}
