/*
 * Shows one brand's logo, name, city and description above a two-column grid of its products;
 * tapping a product opens the product detail page. initIntentData takes the brand id from the
 * extras, initViews creates the presenter, and initData builds the grid adapter over spuList.
 * initListeners asks the presenter for the brand, which answers through showBrandList. The request
 * needs both brandId and presenter set before initListeners runs.
 */
package dzy.zjtech.cc.view.classify;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity;
import dzy.zjtech.cc.callback.BrandListView;
import dzy.zjtech.cc.model.response.BrandListBean;
import dzy.zjtech.cc.model.response.SpuListBean;
import dzy.zjtech.cc.presenter.BrandPresenter;
import dzy.zjtech.cc.presenter.UserInfoStore;
import dzy.zjtech.cc.view.mainpage.GoodsDetailActivity;
import dzy.zjtech.cc.view.mainpage.adapter.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BrandDetailActivity extends BaseActivity implements BrandListView {
    @BindView(R.id.title)
    TextView mtitle;

    @BindView(R.id.logo)
    ImageView mlogo;

    @BindView(R.id.brandname)
    TextView mbrandName;

    @BindView(R.id.brandcity)
    TextView mbrandCity;

    @BindView(R.id.spuList)
    RecyclerView mspuList;

    @BindView(R.id.desc)
    TextView mdesc;

    private BrandPresenter presenter;
    private String brandId;
    /**
     * Bound to spuList at creation, so showBrandList refills that same list in place.
     */
    private CommonAdapter spuAdapter;
    List<SpuListBean> spuList = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        mtitle.setText("品牌详情");
        spuAdapter = new CommonAdapter(this, R.layout.search_result_item, spuList) {
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {
                final SpuListBean bean = spuList.get(position);
                holder.setText(R.id.spusname, bean.getSkuTitle());
                ImageView spuimg = holder.getView(R.id.spuImg);
                Glide.with(currentContext()).load(bean.getImgMainUrl()).into(spuimg);
                // The conditional is typed double, so a missing price shows as ￥0.0 and a price of
                // 199 shows as ￥199.0.
                holder.setText(R.id.price, "￥" + (bean.getMarkedPrice() == null ? 0 : bean.getMarkedPrice().doubleValue()));
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                        Bundle bundle = new Bundle();
                        // Passes the product id as an int extra named spuId.
                        bundle.putInt("spuId", bean.getSpuId());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
            }
        };
        // Two columns, with spacing and with dividers in both directions drawn by the decorations
        // below.
        mspuList.setLayoutManager(new GridLayoutManager(this, 2));
        mspuList.addItemDecoration(new SpaceItemDecoration(5));
        mspuList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL));
        mspuList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mspuList.setAdapter(spuAdapter);
    }

    @Override
    public void showBrandList(BrandListBean brandList) {
        Glide.with(this).load(brandList.getBrand().getBrandLogo()).into(mlogo);
        mbrandName.setText(brandList.getBrand().getBrandNameCn());
        mbrandCity.setText(brandList.getBrand().getBrandCity());
        mdesc.setText(brandList.getBrand().getBrandDesc());
        // Clears before adding, so a repeated callback replaces the products instead of appending
        // to them.
        spuList.clear();
        spuList.addAll(brandList.getSpuList());
        spuAdapter.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        presenter = new BrandPresenter();
    }

    @Override
    protected void initIntentData(Bundle extras) {
        // Reads the string written by BranchFragment's brand click; an absent key leaves brandId
        // null.
        brandId = extras.getString("brandID");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.branddetail;
    }

    @Override
    protected void initListeners() {
        // Without a brand id no request is made and the page keeps its empty views.
        if (brandId != null) {
            presenter.loadBrandList(this, UserInfoStore.getUserToken(BrandDetailActivity.this), brandId, "0", "10");
        }
    }
}
