/*
 * Shows the brand browsing page: a rotating banner, a horizontal strip of hot brands, and the full
 * brand list. The full list is sorted by the pinyin of each Chinese name and has sticky headers
 * and a side letter bar for jumping. initData wires the adapters and calls loadData, which asks
 * the presenter for banners and brands with the user token; results come back through
 * showBannerList and showBrands. showBrands splits the response into the shared brands and
 * hotBrands lists, sorts brands, then builds letterIndex from the sorted order so the side bar can
 * scroll to each letter's first brand. The presenter created in initViews must exist before
 * loadData runs.
 */
package dzy.zjtech.cc.view.classify;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseFragment;
import dzy.zjtech.cc.callback.BannerBrandView;
import dzy.zjtech.cc.common.MyRecycleView;
import dzy.zjtech.cc.common.SideBar;
import dzy.zjtech.cc.model.response.BannerListBean;
import dzy.zjtech.cc.model.response.Brand;
import dzy.zjtech.cc.presenter.BrandPresenter;
import dzy.zjtech.cc.presenter.UserInfoStore;
import util.NetworkUtils;
import util.PinyinUtils;
import util.ScreenUtils;
import dzy.zjtech.cc.view.classify.adapter.BrandListWithHeadersAdapter;
import dzy.zjtech.cc.view.mainpage.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class BranchFragment extends BaseFragment implements BannerBrandView {
    @BindView(R.id.scrollView)
    ScrollView mscrollView;

    @BindView(R.id.ads)
    RollPagerView mRollViewPager;

    @BindView(R.id.recomendbrand)
    MyRecycleView mrecomendbrand;

    @BindView(R.id.brands)
    RecyclerView mbrands;

    @BindView(R.id.right_letter)
    SideBar right_letter;

    @BindView(R.id.dialog)
    TextView letterDialog;

    @BindView(R.id.nonetwork)
    RelativeLayout mnonetworkLayout;
    private List<BannerListBean> banners = new ArrayList<>();
    private List<Brand> brands = new ArrayList<>();
    /**
     * hotBrands is handed to the hot-brand adapter when that adapter is created, so it is cleared
     * and refilled rather than replaced.
     */
    private List<Brand> hotBrands = new ArrayList<>();
    private CommonAdapter brandAdapter;
    private BrandPresenter presenter;
    BannerAdapter bannerAdapter;
    BrandListWithHeadersAdapter headerAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Maps an uppercase first pinyin letter to the position of the first brand starting with it in
     * the sorted list.
     */
    HashMap<String, Integer> letterIndex = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.brand;
    }

    @Override
    public void initViews() {
        presenter = new BrandPresenter();
    }

    @Override
    protected void initData() {
        initBrandList();
        bannerAdapter = new BannerAdapter(activity);
        // Sets the carousel's autoplay delay and slide animation duration before attaching the
        // banner adapter.
        mRollViewPager.setPlayDelay(3000);
        mRollViewPager.setAnimationDurtion(500);
        mRollViewPager.setAdapter(bannerAdapter);
        mRollViewPager.setHintView(new com.jude.rollviewpager.hintview.ColorPointHintView(activity, getResources().getColor(R.color.banner_dot_gray), Color.WHITE));
        // The hot-brand adapter is built only once and reads hotBrands directly, so later data
        // changes need only notifyDataSetChanged.
        if (brandAdapter == null) {
            brandAdapter = new CommonAdapter(activity, R.layout.brand_categroy_item, hotBrands) {
                @Override
                protected void convert(ViewHolder holder, Object o, int position) {
                    // Captured as final so the click handler opens the brand bound at this moment.
                    final Brand brand = hotBrands.get(position);
                    holder.setText(R.id.spusname, hotBrands.get(position).getBrandNameCn());
                    ImageView spuimg = holder.getView(R.id.spuImg);
                    Glide.with(BranchFragment.this.activity).load(hotBrands.get(position).getBrandLogo()).into(spuimg);
                    DisplayMetrics dm = ScreenUtils.getDisplayMetrics(this.mContext);
                    // Each item takes a quarter of the screen width, so four fit across; on a 1080
                    // px wide screen each is 270 px.
                    holder.getConvertView().setLayoutParams(new RecyclerView.LayoutParams(dm.widthPixels / 4, ViewGroup.LayoutParams.WRAP_CONTENT));
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(BranchFragment.this.activity, BrandDetailActivity.class);
                            Bundle bundle = new Bundle();
                            // The id travels as a string under brandID, which BrandDetailActivity
                            // reads in initIntentData.
                            bundle.putString("brandID", brand.getId() + "");
                            intent.putExtras(bundle);
                            BranchFragment.this.activity.startActivity(intent);
                        }
                    });
                }
            };
            mrecomendbrand.setAdapterWithLayout(brandAdapter, activity, true, false, 0, true);
        }
        // Created here, but attached to the list only once brands arrive in showBrands.
        headerAdapter = new BrandListWithHeadersAdapter(activity);

        //开始加载数据
        loadData();
    }

    /**
     * With no network only the offline layout is shown and nothing is requested; the reload button
     * and onResume call this again.
     */
    public void loadData() {
        if (!NetworkUtils.isNetworkAvailable()) {
            mnonetworkLayout.setVisibility(View.VISIBLE);
        } else {
            mnonetworkLayout.setVisibility(View.GONE);
            // Both requests use the same token; their results arrive separately through
            // showBannerList and showBrands.
            presenter.loadBanners(this, UserInfoStore.getUserToken(activity));
            presenter.loadBrands(this, UserInfoStore.getUserToken(activity));
        }
    }

    /**
     * Because brands is already sorted by pinyin, the first index seen for a letter marks the
     * start of that letter's block. Pinyin beginning an, bai and bo at positions 0, 1 and 2 gives
     * A to 0 and B to 1. An empty brand list leaves the map unchanged.
     */
    public void buildLetterIndex() {
        if (brands.size() > 0) {
            for (int i = 0; i < brands.size(); i++) {
                String letter = String.valueOf(PinyinUtils.toPinyin(brands.get(i).getBrandNameCn()).charAt(0));
                // Keys are stored uppercase so lower-case pinyin gives one entry per letter.
                letter = letter.toUpperCase();
                if (!letterIndex.containsKey(letter)) {
                    letterIndex.put(letter, i);
                }
            }
        }
    }

    public void initBrandList() {
        mrecomendbrand.setMoreVisible(true);
        mrecomendbrand.setHeadGravity(Gravity.CENTER);
        mrecomendbrand.setHeadText(getString(R.string.hotbrand));
        // The manager is kept in a field because LetterTouchListener scrolls through it.
        layoutManager = new LinearLayoutManager(activity);
        mbrands.setLayoutManager(layoutManager);
    }


    @Override
    public void showBannerList(List<BannerListBean> banners) {
        // Copies the response into the fragment's own list before handing that list to the banner
        // adapter.
        BranchFragment.this.banners.clear();
        BranchFragment.this.banners.addAll(banners);
        bannerAdapter.setBanners(BranchFragment.this.banners);
    }

    @Override
    public void showBrands(List<Brand> brands) {
        // This call must come first: it refills hotBrands and brands, which the notify, the sort
        // and the index below all read.
        filterHotBrands(brands);
        brandAdapter.notifyDataSetChanged();
        //根据汉字拼音对品牌列表进行排序
        Collections.sort(BranchFragment.this.brands, new Comparator() {

            @Override
            public int compare(Object o1, Object o2) {
                return compareBrands((Brand) o1, (Brand) o2);
            }

            public int compareBrands(Brand b1, Brand b2) {
                // Collapses the pinyin string comparison to -1, 0 or 1; for example, bai against
                // an compares greater and gives 1.
                return PinyinUtils.toPinyin(b1.getBrandNameCn()).compareTo(PinyinUtils.toPinyin(b2.getBrandNameCn())) > 0 ? 1 : PinyinUtils.toPinyin(b1.getBrandNameCn()).compareTo(PinyinUtils.toPinyin(b2.getBrandNameCn())) == 0 ? 0 : -1;

            }
        });
        headerAdapter.addBrands(BranchFragment.this.brands);
        // Built after sorting, so each stored position matches the sorted list the header adapter
        // was given.
        buildLetterIndex();

        mbrands.setAdapter(headerAdapter);
        // Add the sticky headers decoration
        final StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(headerAdapter);
        mbrands.addItemDecoration(headersDecoration);
        // Add decoration for dividers between list items
        mbrands.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity).colorResId(R.color.line2_color)
                .margin((int) getResources().getDimension(R.dimen.grid_padding), (int) getResources().getDimension(R.dimen.grid_padding2)).size(1).build());

        //A-Z滑动选取品牌
        right_letter.setTextView(letterDialog);
        //设置右侧[a-z]快速导航栏触摸监听
        right_letter.setOnTouchingLetterChangedListener(new LetterTouchListener());
    }

    /**
     * Uses the trimmed first character of the touched label as the key. A letter with no brands is
     * ignored; a known letter scrolls its first brand to the top of the list with zero offset.
     */
    private class LetterTouchListener implements SideBar.OnTouchingLetterChangedListener {
        @Override
        public void onTouchingLetterChanged(String s) {
            Log.e("sss", "" + s.substring(0, 1).trim());
            if (letterIndex.containsKey(s.substring(0, 1).trim())) {
                Log.e("sss", s.charAt(0) + " " + letterIndex.get(s.substring(0, 1).trim()));
                layoutManager.scrollToPositionWithOffset(letterIndex.get(s.substring(0, 1).trim()), 0);
            }
        }
    }

    /**
     * Null input leaves both lists untouched. Otherwise both are cleared in place, every brand
     * goes into brands in response order, and brands with isHot equal to 1 also go into hotBrands.
     */
    public void filterHotBrands(List<Brand> brands) {
        if (brands != null) {
            hotBrands.clear();
            this.brands.clear();
            for (int i = 0; i < brands.size(); i++) {
                Brand brand = brands.get(i);
                if (brand.getIsHot() == 1) {
                    hotBrands.add(brand);
                }
                this.brands.add(brand);
            }
        }
    }

    @OnClick(R.id.reload)
    public void reloadDatas() {
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries only when the offline layout is showing, which means the last load found no
        // network; otherwise returning to the page does not refetch.
        if (mnonetworkLayout.getVisibility() == View.VISIBLE) {
            reloadDatas();
        }
    }
}
