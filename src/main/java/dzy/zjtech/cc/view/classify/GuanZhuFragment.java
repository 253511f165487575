/*
 * Shows hot brands in a list where each row has the brand's name, logo and formatted creation
 * date, plus a three-column grid of that brand's products that opens a product detail screen on
 * tap. Data comes from BrandPresenter, which is given this fragment as its HotBrandView;
 * showHotBrandProducts then refills the shared brandList and refreshes the adapter. reloadDatas
 * checks the network first and either shows the no-network panel or asks the presenter for data.
 * The viewCreated and visibleToUser flags control whether becoming visible triggers a retry.
 */
package dzy.zjtech.cc.view.classify;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import dzy.zjtech.cc.callback.HotBrandView;
import dzy.zjtech.cc.common.MyRecycleView;
import dzy.zjtech.cc.model.response.Brand;
import dzy.zjtech.cc.model.response.BrandListBean;
import dzy.zjtech.cc.model.response.HotBrandProductData;
import dzy.zjtech.cc.model.response.SpuListBean;
import dzy.zjtech.cc.presenter.BrandPresenter;
import dzy.zjtech.cc.presenter.UserInfoStore;
import util.NetworkUtils;
import dzy.zjtech.cc.view.mainpage.GoodsDetailActivity;
import dzy.zjtech.cc.view.mainpage.adapter.SpaceItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GuanZhuFragment extends BaseFragment implements HotBrandView {
    private BrandPresenter presenter;
    @BindView(R.id.rv1)
    MyRecycleView mrv1;
    @BindView(R.id.nonetwork)
    RelativeLayout mnonetworkLayout;
    /**
     * The same list instance is handed to the adapter, so updates must change its contents in
     * place and not replace the reference.
     */
    List<BrandListBean> brandList = new ArrayList<>();

    private CommonAdapter adapter;

    /**
     * Both flags must be true before reloadIfVisible loads anything; viewCreated is set in
     * onViewCreated and visibleToUser follows setUserVisibleHint.
     */
    private boolean viewCreated;
    private boolean visibleToUser;

    private void reloadIfVisible() {
        if (viewCreated && visibleToUser) {
            reloadDatas();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    /**
     * Brand creation times are parsed with the full date-time pattern and shown with the date-only
     * pattern, which drops the time part.
     */
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void showHotBrandProducts(HotBrandProductData hotBrandProductData) {
        mnonetworkLayout.setVisibility(View.GONE);
        // Clearing and refilling in place keeps the adapter pointing at the same list object, so
        // notifyDataSetChanged shows the new rows.
        brandList.clear();
        brandList.addAll(hotBrandProductData.getHotBrandProductList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        presenter = new BrandPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.guanzhu;
    }

    @Override
    protected void initData() {
        // The adapter is created only once, so running initData again keeps the existing adapter
        // and only reloads the data.
        if (adapter == null) {
            adapter = new CommonAdapter(activity, R.layout.guanzhu_item, brandList) {
                @Override
                protected void convert(ViewHolder holder, Object o, int position) {
                    final Brand brand = brandList.get(position).getBrand();
                    holder.setText(R.id.brandname, brand.getBrandNameCn());
                    ImageView logo = holder.getView(R.id.logo);
                    Glide.with(activity).load(brand.getBrandLogo()).into(logo);
                    Date date = null;
                    // If the creation time does not match the pattern, parsing throws, the trace
                    // is printed, date stays null and the date view is left untouched.
                    try {
                        date = dateTimeFormat.parse(brand.getCreateTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (date != null) {
                        holder.setText(R.id.date, dateFormat.format(date));
                    }
                    RecyclerView subrecycleview = holder.getView(R.id.spuList);
                    // The layout and decorations are set on a row's first bind only, so a recycled
                    // row bound again keeps its spacing and dividers.
                    if (subrecycleview.getLayoutManager() == null) {
                        subrecycleview.setLayoutManager(new GridLayoutManager(activity, 3));
                        subrecycleview.addItemDecoration(new SpaceItemDecoration(5));
                        subrecycleview.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.HORIZONTAL));
                        subrecycleview.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
                    }
                    // Every bind gives the inner grid a new adapter over this brand's products, so
                    // a recycled row shows the products of its new position.
                    final List<SpuListBean> spuList = brandList.get(position).getSpuList();
                    subrecycleview.setAdapter(new CommonAdapter<SpuListBean>(activity, R.layout.guanzhu_spu_item, spuList) {
                        @Override
                        protected void convert(ViewHolder holder, SpuListBean spuListBean, int position) {
                            final SpuListBean bean = spuList.get(position);
                            ImageView imageView = holder.getView(R.id.spuImg);
                            Glide.with(GuanZhuFragment.this.getContext()).load(bean.getImgMainUrl()).into(imageView);
                            // The marked price is shown after a yuan sign.
                            holder.setText(R.id.price, "￥" + bean.getMarkedPrice());
                            TextView oldsaleprice = holder.getView(R.id.oldsaleprice);
                            // Tapping a product opens GoodsDetailActivity with the product's spuId
                            // as an int extra.
                            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("spuId", bean.getSpuId());
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);

                                }
                            });
                        }
                    });
                }
            };
            mrv1.setHeadVisible(true);
            mrv1.setAdapterWithLayout(adapter, activity, false, false, 0, false);
        }
        // Runs on every initData call, including when the adapter already exists.
        reloadDatas();
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        if (isVisible) {
            this.visibleToUser = true;
            // A retry happens only when becoming visible while the no-network panel is showing;
            // the null check covers calls made before the views are bound, and reloadIfVisible
            // still needs the view to exist.
            if (mnonetworkLayout != null && mnonetworkLayout.getVisibility() == View.VISIBLE) {
                reloadIfVisible();
            }
        } else {
            this.visibleToUser = false;
        }
    }

    @OnClick(R.id.reload)
    public void reloadDatas() {
        // With no network the panel is shown and no request is made; otherwise the panel is hidden
        // and the presenter is asked for hot brands with the user's token and a count of 10.
        if (!NetworkUtils.isNetworkAvailable()) {
            mnonetworkLayout.setVisibility(View.VISIBLE);
        } else {
            mnonetworkLayout.setVisibility(View.GONE);
            presenter.loadHotBrandProducts(this, UserInfoStore.getUserToken(activity), 10);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
