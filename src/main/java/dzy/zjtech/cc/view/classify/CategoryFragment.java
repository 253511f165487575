/*
 * Shows a two-level category browser: a list of top-level brands on the left, a three-column grid
 * of the selected brand's child categories with a one- or two-item strip for leftovers, and two
 * product lists below. reloadDatas checks the network and either shows the no-network layout or
 * asks BrandPresenter for brands, passing the fragment itself as the CategoryView.
 * showBrandDataList fills the brand list and shows the first brand. showBrand rebuilds the child
 * lists, and binding the grid's first row or clicking a child calls selectChildCategory, which
 * requests that category's products. showCategoryList hands them to showSpus, which splits them
 * between the two product adapters; the adapters read list fields that are cleared and refilled in
 * place, so each refill ends with notifyDataSetChanged.
 */
package dzy.zjtech.cc.view.classify;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseFragment;
import dzy.zjtech.cc.callback.CategoryView;
import dzy.zjtech.cc.common.MyRecycleView;
import dzy.zjtech.cc.common.RecyclerViewDivider;
import dzy.zjtech.cc.model.response.BrandData;
import dzy.zjtech.cc.model.response.CategoryListBean;
import dzy.zjtech.cc.model.response.ChildCategList;
import dzy.zjtech.cc.model.response.SpuListBean;
import dzy.zjtech.cc.presenter.BrandPresenter;
import dzy.zjtech.cc.presenter.UserInfoStore;
import util.NetworkUtils;
import util.ScreenUtils;
import dzy.zjtech.cc.view.mainpage.GoodsDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类的基本碎片
 */

public class CategoryFragment extends BaseFragment implements CategoryView {

    /**
     * Each adapter is created once in initData and kept. Its backing list is one of the list
     * fields below, which are mutated in place and never reassigned.
     */
    private CommonAdapter currentCategoryAdapter;
    private CommonAdapter category2Adapter;
    private CommonAdapter hotRecomendAdapter;
    private CommonAdapter category1Adapter;

    @BindView(R.id.category1)
    RecyclerView mcategory1;

    @BindView(R.id.category2)
    RecyclerView mcategory2;

    @BindView(R.id.hotRecomend)
    MyRecycleView mhotRecomend;

    @BindView(R.id.currentCategory)
    MyRecycleView mcurrentCategory;

    private BrandPresenter presenter;


    @BindView(R.id.twoitemLayout)
    RelativeLayout mtwoitemLayout;

    @BindView(R.id.oneitemlayout)
    RelativeLayout moneitemLayout;

    @BindView(R.id.texttow1)
    TextView mtexttow1;

    @BindView(R.id.texttwo2)
    TextView mtexttwo2;

    @BindView(R.id.textone)
    TextView mtextone;

    @BindView(R.id.nonetwork)
    RelativeLayout mnonetworkLayout;


    /**
     * Top-level entries backing category1Adapter, replaced as a whole in showBrandDataList.
     */
    private List<BrandData> brands = new ArrayList<>();

    /**
     * Holds only the leading entries that fill whole rows of three; the one or two left over go to
     * the separate strip. Because they are a prefix of childCategories, a grid position is also a
     * valid index into childCategories.
     */
    private List<ChildCategList> gridCategories = new ArrayList<>();
    /**
     * The full child list with "全部" first, used to resolve any clicked position, whether it comes
     * from the grid or from the strip.
     */
    private List<ChildCategList> childCategories = new ArrayList<>();
    /**
     * Products with isAttention equal to 1, shown under the hot-recommend heading; allSpus holds
     * every product of the category, these included.
     */
    private List<SpuListBean> attentionSpus = new ArrayList<>();
    private List<SpuListBean> allSpus = new ArrayList<>();


    //是否已经加载
    private boolean isViewCreated, isVisibleToUser;

    /**
     * The currently highlighted views in the left list and in the child grid or strip; null means
     * nothing is chosen yet, which lets row 0 select itself on bind.
     */
    private View selectedCategory1View;
    private View selectedCategory2View;

    /**
     * Needs both flags. onDestroyView clears them together, so nothing reloads here until
     * onViewCreated runs again.
     */
    private void reloadIfVisible() {
        if (isViewCreated && isVisibleToUser) {
            reloadDatas();
        }
    }

    /**
     * position indexes childCategories. Index 0 is always the "全部" entry that showBrand puts
     * first, and only that entry sends the attention range "all"; every other child sends null.
     * The view is marked selected before selectCategory2View clears the previous one.
     */
    public void selectChildCategory(int position, View view) {
        ChildCategList childCateg = childCategories.get(position);
        view.setSelected(true);
        String attentionRange = null;
        if (position == 0) {
            attentionRange = "all";
        }
        presenter.loadCategories(this, UserInfoStore.getUserToken(activity), "0",
                childCateg.getId(), attentionRange);
        selectCategory2View(view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets reloadIfVisible proceed once the view exists.
        isViewCreated = true;
    }

    /**
     * The "全部" entry takes the parent's own id, so a parent without children shows "全部" alone.
     * The grid's selection is cleared, so its rebuilt row 0 selects "全部" again.
     */
    public void showBrand(BrandData brandData) {
        //品牌页面
        if (selectedCategory2View != null) {
            selectedCategory2View.setSelected(false);
        }
        selectedCategory2View = null;
        // Both child lists start from scratch for every brand, including the brand already shown.
        childCategories.clear();
        gridCategories.clear();
        ChildCategList allCategList = new ChildCategList();
        allCategList.setCategName("全部");
        allCategList.setId(brandData.getId());
        gridCategories.add(allCategList);
        gridCategories.addAll(brandData.getChildCategList());

        childCategories.add(allCategList);
        childCategories.addAll(brandData.getChildCategList());


        //显示GridLayout最后一个三角形
        if ((gridCategories.size() % 3) == 1) {
            moneitemLayout.setVisibility(View.VISIBLE);
            mtextone.setText(gridCategories.get(gridCategories.size() - 1)
                    .getCategName());
            mtwoitemLayout.setVisibility(View.GONE);
            gridCategories.remove(gridCategories.size() - 1);
            // A size of 1 means the strip holds "全部" itself and the grid is empty, so no grid row
            // 0 exists to make the default selection; the strip's click handler makes it instead.
            if (childCategories.size() == 1) {
                clickTextone();
            }
        } else if ((gridCategories.size() % 3) == 2) {
            moneitemLayout.setVisibility(View.GONE);
            mtwoitemLayout.setVisibility(View.VISIBLE);
            mtexttow1.setText(gridCategories.get(gridCategories.size() - 2)
                    .getCategName());
            mtexttwo2.setText(gridCategories.get(gridCategories.size() - 1)
                    .getCategName());
            gridCategories.remove(gridCategories.size() - 1);
            gridCategories.remove(gridCategories.size() - 1);
            // A size of 2 means "全部" and one child both sit in the strip and the grid is empty, so
            // clickTexttow1 selects "全部" at index 0.
            if (childCategories.size() == 2) {
                clickTexttow1();
            }

        } else {
            moneitemLayout.setVisibility(View.GONE);
            mtwoitemLayout.setVisibility(View.GONE);
        }
        // An empty grid also empties both product lists, through showSpus with a fresh
        // CategoryListBean.
        if (gridCategories.size() == 0) {
            showSpus(new CategoryListBean());
        }
        // For a brand with grid rows, this rebind is what sends the product request; a brand with
        // an empty grid was already requested by the strip click above.
        category2Adapter.notifyDataSetChanged();
    }

    @Override
    public void showCategoryList(CategoryListBean categList) {
        //显示数据
        showSpus(categList);

    }

    @Override
    public void showBrandDataList(List<BrandData> brandDatas) {
        // Any delivered result hides the no-network layout, even an empty one.
        mnonetworkLayout.setVisibility(View.GONE);
        // Cleared before the null or empty check, so such a result empties the left list without
        // calling showBrand, and the previous brand's children stay on screen.
        brands.clear();
        if (brandDatas != null && !brandDatas.isEmpty()) {
            brands.addAll(brandDatas);
            // The first brand is shown by default, matching the left row highlighted on first
            // bind.
            showBrand(brandDatas.get(0));
        }
        category1Adapter.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        // reloadDatas and selectChildCategory both use this presenter, so both depend on initViews
        // having run.
        presenter = new BrandPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.category;
    }

    @Override
    protected void initData() {
        // Sets the layout managers, the divider and the list headings before any adapter is
        // attached.
        initLists();
        // The adapters are built only on the first initData; later calls skip straight to
        // reloadDatas.
        if (category1Adapter == null) {
            category1Adapter = new CommonAdapter(activity,
                    R.layout.category_item1, brands) {
                @Override
                protected void convert(ViewHolder holder, Object o, int position) {
                    TextView titleTv = holder.getView(R.id.text);
                    titleTv.setText(brands.get(position).getCategName());
                    // Row 0 highlights itself only while nothing is selected, so a rebind after
                    // the user has picked another row leaves that choice alone.
                    if (position == 0 && selectedCategory1View == null) {
                        titleTv.setSelected(true);
                        selectedCategory1View = titleTv;
                    }
                    holder.setOnClickListener(R.id.text, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position is the value captured when this row was bound, and the
                            // brand is read from brands again at click time.
                            BrandData brandData = brands.get(position);
                            showBrand(brandData);
                                /*父类TextView被选中,即使不是同一个TextView*/
                            v.setSelected(true);
                            // Moves the single highlight: the old view is cleared only when a
                            // different view was clicked, so clicking the current row keeps it
                            // selected.
                            if (selectedCategory1View == null) {
                                selectedCategory1View = v;
                            } else if (selectedCategory1View != v) {
                                selectedCategory1View.setSelected(false);
                                selectedCategory1View = v;
                            }

                        }
                    });
                }
            };
            mcategory1.setAdapter(category1Adapter);
        }
        if (category2Adapter == null) {
            category2Adapter = new CommonAdapter(activity,
                    R.layout.category_item2, gridCategories) {

                @Override
                protected void convert(ViewHolder holder, Object o, int position) {
                    TextView textView = holder.getView(R.id.text);
                    textView.setText(gridCategories.get(position)
                            .getCategName());
                    // Row 0 is selected only while nothing is, which showBrand ensures before its
                    // notifyDataSetChanged. So rebuilding the grid re-requests and reselects the
                    // "全部" category, and another rebind keeps the user's choice.
                    if (position == 0 && selectedCategory2View == null) {
                        //默认选中第一项
                        selectChildCategory(0, textView);
                    }
                    holder.setOnClickListener(R.id.text, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectChildCategory(position, view);
                        }
                    });

                }
            };
            mcategory2.setAdapter(category2Adapter);

        }

        if (hotRecomendAdapter == null) {
            // Both product adapters bind a title and a Glide-loaded main image, and a click opens
            // GoodsDetailActivity with the item's spuId under the "spuId" key; this one reads
            // attentionSpus.
            hotRecomendAdapter = new CommonAdapter(activity, R.layout.current_categroy_item, attentionSpus) {
                @Override
                protected void convert(ViewHolder holder, Object o, int position) {
                    holder.setText(R.id.spusname, attentionSpus.get(position).getSkuTitle());
                    ImageView imageview = holder.getView(R.id.spuImg);
                    Glide.with(activity)
                            .load(attentionSpus.get(position).getImgMainUrl())
                            .into(imageview);
                    SpuListBean spu = attentionSpus.get(position);
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(activity, GoodsDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("spuId", spu.getSpuId());
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                        }
                    });
                }
            };
            mhotRecomend.setAdapterWithLayout(hotRecomendAdapter, activity, false, true, 3, false);
            mhotRecomend.getMrecycleView().setNestedScrollingEnabled(false);

        }
        if (currentCategoryAdapter == null) {
            // Same binding as the hot-recommend adapter, but over allSpus.
            currentCategoryAdapter = new CommonAdapter(activity, R.layout.current_categroy_item, allSpus) {
                @Override
                protected void convert(ViewHolder holder, Object o, int position) {
                    holder.setText(R.id.spusname, allSpus.get(position).getSkuTitle());
                    ImageView imageview = holder.getView(R.id.spuImg);
                    Glide.with(activity)
                            .load(allSpus.get(position).getImgMainUrl())
                            .into(imageview);
                    SpuListBean spu = allSpus.get(position);
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(activity, GoodsDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("spuId", spu.getSpuId());
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                        }
                    });
                }
            };
            mcurrentCategory.setAdapterWithLayout(currentCategoryAdapter, activity, false, true, 3, false);
            mcurrentCategory.getMrecycleView().setNestedScrollingEnabled(false);

        }
        // Runs on every initData call, whether or not the adapters were just built.
        reloadDatas();
    }


    public void initLists() {
        // A vertical list for brands with a 2dp white divider, converted to pixels for the screen.
        mcategory1.setLayoutManager(new LinearLayoutManager(activity));
        mcategory1.addItemDecoration(new RecyclerViewDivider(activity, LinearLayoutManager.HORIZONTAL,
                ScreenUtils.dp2px(activity, 2.0F), getResources().getColor(R.color.white)));

        // Three columns; showBrand's % 3 split relies on this count, so changing it means changing
        // that split as well.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        mcategory2.setLayoutManager(gridLayoutManager);
        mhotRecomend.setMoreVisible(true);
        mhotRecomend.setHeadGravity(Gravity.CENTER);
        mhotRecomend.setHeadText(getString(R.string.hotrecomend));
        mcurrentCategory.setHeadGravity(Gravity.CENTER);
        mcurrentCategory.setMoreVisible(true);
        mcurrentCategory.setHeadText(getString(R.string.currentClassify));

    }

    /**
     * Keeps one highlighted child view across the grid and the strip: a different view clears the
     * old one, and the same view is set selected again.
     */
    public void selectCategory2View(View v) {
        if (selectedCategory2View == null) {
            selectedCategory2View = v;
        } else if (selectedCategory2View != v) {
            selectedCategory2View.setSelected(false);
            selectedCategory2View = v;
        } else {
            selectedCategory2View.setSelected(true);
        }
    }

    /**
     * Every product goes into allSpus, and those with isAttention 1 also go into attentionSpus.
     * Example: three products with isAttention 1, 0, 1 give two hot-recommend items and three
     * current-category items. A null spu list leaves both lists empty.
     */
    public void showSpus(CategoryListBean bean) {
        attentionSpus.clear();
        allSpus.clear();
        List<SpuListBean> spuListBeens = bean.getSpuList();
        if (spuListBeens != null) {

            for (int position = 0; position < spuListBeens.size(); position++) {
                SpuListBean spuListBean = spuListBeens.get(position);
                if (spuListBean.getIsAttention() == 1) {
                    attentionSpus.add(spuListBean);
                }
                allSpus.add(spuListBean);
            }
        }

        hotRecomendAdapter.notifyDataSetChanged();
        currentCategoryAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.textone)
    public void clickTextone() {
        // The single strip item is always the last child, at index size - 1. Example: with three
        // children childCategories has four entries, so the strip selects index 3.
        selectChildCategory(childCategories.size() - 1, mtextone);
    }

    @OnClick(R.id.texttow1)
    public void clickTexttow1() {
        // The two strip items are the last two children. Example: with four children
        // childCategories has five entries, so texttow1 selects index 3 and texttwo2 selects index
        // 4.
        selectChildCategory(childCategories.size() - 2, mtexttow1);
    }

    @OnClick(R.id.texttwo2)
    public void clickTexttow2() {
        selectChildCategory(childCategories.size() - 1, mtexttwo2);
    }

    /**
     * Becoming visible reloads only when the no-network layout is showing, that is, when the last
     * reloadDatas found no network. mnonetworkLayout is null before binding and after unbind,
     * hence the null check.
     */
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        if (isVisible) {
            isVisibleToUser = true;
            if (mnonetworkLayout != null) {
                if (mnonetworkLayout.getVisibility() == View.VISIBLE) {
                    reloadIfVisible();
                }
            }

        } else {
            isVisibleToUser = false;
        }
    }

    /**
     * Also the reload button's click handler. Without a network it shows the no-network layout and
     * sends nothing; otherwise it hides that layout and asks the presenter for brand data with the
     * stored user token.
     */
    @OnClick(R.id.reload)
    public void reloadDatas() {
        if (!NetworkUtils.isNetworkAvailable()) {
            mnonetworkLayout.setVisibility(View.VISIBLE);
        } else {
            mnonetworkLayout.setVisibility(View.GONE);
            presenter.loadBrandData(this, UserInfoStore
                    .getUserToken(activity));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isVisibleToUser = false;
        isViewCreated=false;
    }
}
