/*
 * Shows one brand as a RecyclerView with exactly two rows: a header with logo, name, city and
 * description, then a nested two-column grid of the brand's SPUs. getItemViewType maps the
 * position to an enum ordinal, and onCreateViewHolder uses that ordinal to pick the holder and
 * layout. Nothing is shown until setBrand stores a brand and forces a full rebind.
 * onBindViewHolder then fills the header from brand.getBrand() and refills the grid holder's list.
 * Tapping a grid cell opens GoodsDetailActivity with that SPU's spuId.
 */
package dzy.zjtech.cc.view.classify.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.model.response.BrandListBean;
import dzy.zjtech.cc.model.response.SpuListBean;
import dzy.zjtech.cc.view.mainpage.GoodsDetailActivity;
import dzy.zjtech.cc.view.mainpage.adapter.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BranchDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until setBrand is called, and binding skips both rows while it is null.
     */
    private BrandListBean brand;
    private Context context;
    private LayoutInflater inflater;

    public BranchDetailAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setBrand(BrandListBean brand) {
        this.brand = brand;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 2 even without a brand, so both rows are inflated and left empty
        // until setBrand.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions 0 and 1 exist, so the default branch just keeps any other value on the
        // bottom layout.
        switch (position) {
            case 0:
                return ItemViewType.ITEM_TYPE_TOP.ordinal();
            case 1:
                return ItemViewType.ITEM_TYPE_BOTTOM.ordinal();
            default:
                return ItemViewType.ITEM_TYPE_BOTTOM.ordinal();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopHolder) {
            TopHolder topHolder = (TopHolder) holder;
            if (brand != null) {
                    Glide.with(context).load(brand.getBrand().getBrandLogo()).into(topHolder.mlogo);
                    topHolder.mbrandName.setText(brand.getBrand().getBrandNameCn());
                    topHolder.mbrandCity.setText(brand.getBrand().getBrandCity());
                    topHolder.mdesc.setText(brand.getBrand().getBrandDesc());

                }
            } else if (holder instanceof BottomSPUHolder) {
                BottomSPUHolder bottomSPUHolder = (BottomSPUHolder) holder;
                if (brand != null) {
                // The list is cleared and refilled in place because the inner CommonAdapter holds
                // this same list object. Giving the field a new list would leave the grid showing
                // the old items.
                bottomSPUHolder.spus.clear();
                bottomSPUHolder.spus.addAll(brand.getSpuList());
                bottomSPUHolder.adapter.notifyDataSetChanged();
            }
        }
    }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any type other than the TOP ordinal falls to the grid holder.
            return viewType == ItemViewType.ITEM_TYPE_TOP.ordinal() ?
                    new TopHolder(inflater.inflate(R.layout.branddetail_top, parent, false)) :
                    new BottomSPUHolder(inflater.inflate(R.layout.branddetail_bottom, parent, false));
        }

        public enum ItemViewType {
            ITEM_TYPE_TOP, ITEM_TYPE_BOTTOM
        }

        public class TopHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.logo)
            ImageView mlogo;
            @BindView(R.id.brandname)
            TextView mbrandName;
            @BindView(R.id.brandcity)
            TextView mbrandCity;
            @BindView(R.id.desc)
            TextView mdesc;

            public TopHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Holds a nested grid whose adapter reads from spus, a list owned by this holder and
         * refilled by the outer onBindViewHolder.
         */
        public class BottomSPUHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.spuList)
            RecyclerView mspuList;
            List<SpuListBean> spus;
            CommonAdapter adapter;

            public BottomSPUHolder(View itemView) {
                super(itemView);
                // The list is created before the adapter is built so the adapter gets a non-null
                // list it can keep.
                spus = new ArrayList<>();
                // Binding must run before mspuList is configured below, or that field is still
                // null.
                ButterKnife.bind(this, itemView);
                adapter = new CommonAdapter(context, R.layout.search_result_item, spus) {
                    @Override
                    protected void convert(ViewHolder holder, Object o, int i) {
                        // Reads the item from spus by index rather than using the passed object,
                        // which works because the two are the same list.
                        final SpuListBean bean = spus.get(i);
                        holder.setText(R.id.spusname, bean.getSkuTitle());
                        ImageView imageView = holder.getView(R.id.spuImg);
                        Glide.with(mContext)
                                .load(bean.getImgMainUrl())
                                .into(imageView);
                        // A null marked price is shown as "￥0" instead of "￥null".
                        holder.setText(R.id.price, "￥" + (bean.getMarkedPrice() == null ? 0 : bean.getMarkedPrice()));
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                                Bundle bundle = new Bundle();
                                // GoodsDetailActivity reads the SPU id from the extras under the
                                // key "spuId".
                                bundle.putInt("spuId", bean.getSpuId());
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                        });
                    }
                };
                // Two cells per row, spaced by 5 and split by dividers in both directions.
                mspuList.setLayoutManager(new GridLayoutManager(context, 2));
                mspuList.addItemDecoration(new SpaceItemDecoration(5));
                mspuList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL));//设置分隔线
                mspuList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));//设置分隔线
                mspuList.setAdapter(adapter);
            }
        }
    }
