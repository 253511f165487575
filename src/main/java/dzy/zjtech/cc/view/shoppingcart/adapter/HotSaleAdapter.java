/*
 * Fills a grid of hot-sale products from a list supplied after construction, showing each
 * product's image, title and marked price, and opens GoodsDetailActivity for a tapped product.
 * setHotSaleList swaps the list and refreshes the view. Until it is called the count is zero, so
 * no row is requested while the list is null. Rows are recycled through a HotSaleViewHolder stored
 * as each row's tag.
 */
package dzy.zjtech.cc.view.shoppingcart.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.common.MoneyTextView;
import dzy.zjtech.cc.model.response.HotSaleList;
import dzy.zjtech.cc.view.mainpage.GoodsDetailActivity;

import java.util.List;

public class HotSaleAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<HotSaleList> hotSaleList;

    public HotSaleAdapter(Context ctx) {
        context = ctx;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show only after another
     * notifyDataSetChanged.
     */
    public void setHotSaleList (List<HotSaleList> list) {
        this.hotSaleList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return hotSaleList == null ? 0 : hotSaleList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        HotSaleViewHolder holder;

        if (null == convertView) {
            holder = new HotSaleViewHolder();
            convertView = inflater.inflate(R.layout.item_shopcar_gridview, viewGroup, false);

            holder.icon = (ImageView) convertView.findViewById(R.id.ic_bg);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.salePrice = (MoneyTextView) convertView.findViewById(R.id.tv_saleprice);

            convertView.setTag(holder);
        } else {
            holder = (HotSaleViewHolder) convertView.getTag();
        }

        // SOURCE disk caching keeps the downloaded original, and centerCrop fills the icon and
        // crops any overflow.
        Glide.with(context).load(hotSaleList.get(position).getImgMainUrl())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).centerCrop().into(holder.icon);
        holder.title.setText(hotSaleList.get(position).getSkuTitle());
        // A null marked price prints as ￥0 instead of ￥null.
        holder.salePrice.setText("￥" + (hotSaleList.get(position).getMarkedPrice() == null ? 0 : hotSaleList.get(position).getMarkedPrice()));

        // The listener is set again on every bind, so a recycled row opens the spuId for its
        // current position, which is read from the list at tap time.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("spuId", hotSaleList.get(position).getSpuId());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        return convertView;
    }
    class HotSaleViewHolder {
        ImageView icon;
        MoneyTextView salePrice;
        TextView title;
    }
}
