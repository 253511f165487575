/*
 * Shows a list of HotSkuInfo goods in a RecyclerView and alternates two item layouts: even
 * positions use the left layout and odd positions the right. setItems replaces the list and
 * redraws every row. Each bound row loads the main image with Glide and fills in the brand name,
 * title, marked price and description. Tapping a row opens GoodsDetailActivity with the item's
 * spuId in the extras.
 */
package dzy.zjtech.cc.view.mainpage.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.model.response.HotSkuInfo;
import dzy.zjtech.cc.view.mainpage.GoodsDetailActivity;

import java.util.List;

//货品列表展示的RecyclerView的Adapter，奇偶位置分别使用左右两种布局
public class ShowSingleGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setItems is called; getItemCount then reports 0, so no row is bound.
     */
    private List<HotSkuInfo> items;
    private String emptyText="";
    private LayoutInflater inflater;
    private Context context;

    public ShowSingleGoodsAdapter(Context context) {

        this.context = context;
        inflater=LayoutInflater.from(context);
    }

    public void setItems( List<HotSkuInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null?0:items.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Example: position 0 gives type 1 and the left layout, position 3 gives type 2 and the
        // right layout.
        return position%2==0?1:2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Declared final so the click listener below can read its spuId when the row is tapped.
        final HotSkuInfo sku=items.get(position);
        Glide.with(context).load(sku.getImgMainUrl()).into(((SpuListHolder)holder).mgoodspic);
        ((SpuListHolder)holder).mgoodsname.setText(sku.getBrandNameCn());
        ((SpuListHolder)holder).mgoodsTitle.setText(sku.getSkuTitle());
        ((SpuListHolder)holder).mprice.setText("￥"+sku.getMarkedPrice().doubleValue());
        ((SpuListHolder)holder).mdescriber.setText("/" + sku.getSkuDesc());
        ((SpuListHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,GoodsDetailActivity.class);
                Bundle bundle=new Bundle();
                // The detail screen receives the id under the key spuId.
                bundle.putInt("spuId",sku.getSpuId());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only yields 1 or 2, so one of the two cases always runs.
        SpuListHolder holder=null;
        switch (viewType){
            case 1:
                 View leftView=inflater.inflate(R.layout.left_goods_item,parent,false);
                 holder=new SpuListHolder(leftView);
                break;
            case 2:
                View rightView=inflater.inflate(R.layout.right_goods_item,parent,false);
                holder=new SpuListHolder(rightView);
                break;
        }
        return holder;
    }

    /**
     * One holder class serves both layouts; ButterKnife fills its fields from the ids below, so
     * both layouts must define all five.
     */
    public static class SpuListHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.goodspic)
        ImageView mgoodspic;
        @BindView(R.id.goodsname)
        TextView mgoodsname;
        @BindView(R.id.price)
        TextView mprice;
        @BindView(R.id.describer)
        TextView mdescriber;
        @BindView(R.id.goodstitle)
        TextView mgoodsTitle;

        public SpuListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
