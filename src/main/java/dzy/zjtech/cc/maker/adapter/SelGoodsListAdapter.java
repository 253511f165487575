/*
 * Lists selected goods, one row each with image, title, sale price, crossed-out marked price,
 * commission, three commission tiers, sales count and a toggle label. getView binds a
 * GoodsContentList into a SelGoodsViewHolder and tags four clickable areas of the row with that
 * item. The holder is the click listener for those areas and reads the tag back to know which
 * goods was tapped. Three of the areas forward to the SelGoodsListener set through setListener,
 * while the level area opens a CommissionDialog itself. Each getView call saves the parent's
 * Context into a field, and that field is used for the label strings.
 */
package dzy.zjtech.cc.maker.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.maker.dialog.CommissionDialog;
import dzy.zjtech.cc.model.response.GoodsContentList;
import dzy.zjtech.cc.model.response.SkuCommissionBean;
import util.PriceFormatter;

import java.util.List;

/**
 * 被选中的商品列表
 */
public class SelGoodsListAdapter extends BaseAdapter {
    private List<GoodsContentList> items;
    /**
     * Null until setListener is called; onClick checks for null before using it.
     */
    private SelGoodsListener listener;
    /**
     * Overwritten from the parent on each getView call and used within that call for string
     * lookups.
     */
    private Context context;

    public SelGoodsListAdapter(List<GoodsContentList> items) {
        this.items = items;
    }

    public GoodsContentList getGoodsAt(int position) {
        return items.get(position);
    }

    public void setListener(SelGoodsListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getGoodsAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelGoodsViewHolder holder = null;
        // Fetched before inflation, so a position outside the list throws before any view work
        // happens.
        GoodsContentList item = getGoodsAt(position);
        context = parent.getContext();
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_sel_goods_items, null);
            holder = new SelGoodsViewHolder(convertView);
        } else {
            holder = (SelGoodsViewHolder) convertView.getTag();
        }
        if (!TextUtils.isEmpty(item.getImgMainUrl())) {
            Uri uri = Uri.parse(item.getImgMainUrl());
            holder.image.setImageURI(uri);
        }
        // Tagging the clickable layouts with the current item lets a recycled holder report the
        // goods now shown, not the one it was first built for.
        holder.soldOutLayout.setTag(item);
        holder.centerLayout.setTag(item);
        holder.shareLayout.setTag(item);
        holder.levelLayout.setTag(item);
        holder.skuTitle.setText(item.getSkuTitle());
        holder.salePrice.setText(PriceFormatter.format(item.getSalePrice()));
        // getSkuCommission must not return null here, since it is dereferenced without a check, as
        // it is again for the tier line below.
        holder.commission.setText(PriceFormatter.format(item.getSkuCommission().getCommission()));
        SkuCommissionBean sku = item.getSkuCommission();
        // Joins the three commission tiers with slashes; for example, tiers that format to a, b
        // and c give "a/b/c".
        String level = PriceFormatter.format(sku.getCommission1()) + "/" + PriceFormatter.format(sku.getCommission2()) + "/" + PriceFormatter.format(sku.getCommission3());
        holder.level.setText(level);
        // The sales count is followed by the 件 unit suffix.
        holder.saleCount.setText(item.getSaleCount() + "件");
        holder.markedPrice.setText(PriceFormatter.format(item.getMarkedPrice()));
        holder.markedPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
        // An isAttention of 1 shows the down_goods label; any other value, 0 included, shows
        // up_goods.
        if (1 == item.getIsAttention()) {
            holder.attentionText.setText(context.getString(R.string.down_goods));
        } else {
            holder.attentionText.setText(context.getString(R.string.up_goods));
        }
        return convertView;
    }


    /**
     * Finds all child views once, registers itself as the click listener of the four tagged
     * layouts, and tags the root with itself for recycling.
     */
    class SelGoodsViewHolder implements View.OnClickListener {
        private View rootView;
        private SimpleDraweeView image;
        private TextView skuTitle;
        private TextView salePrice;
        private TextView markedPrice;
        private TextView commission;
        private TextView level;
        private TextView saleCount;
        private LinearLayout soldOutLayout;
        private LinearLayout centerLayout;
        private LinearLayout shareLayout;
        private TextView attentionText;
        private RelativeLayout levelLayout;

        public SelGoodsViewHolder(View rootView) {
            this.rootView = rootView;
            this.image = (SimpleDraweeView) findView(R.id.sdv_goods_img);
            this.skuTitle = (TextView) findView(R.id.tv_sku_title);
            this.salePrice = (TextView) findView(R.id.tv_sale_price);
            this.markedPrice = (TextView) findView(R.id.tv_maker_price);
            this.commission = (TextView) findView(R.id.tv_commission);
            this.level = (TextView) findView(R.id.tv_level);
            this.saleCount = (TextView) findView(R.id.tv_sale_count);
            this.soldOutLayout = (LinearLayout) findView(R.id.lin_sold_out);
            this.centerLayout = (LinearLayout) findView(R.id.lin_center_text);
            this.shareLayout = (LinearLayout) findView(R.id.lin_share);
            this.attentionText = (TextView) findView(R.id.tv_attention);
            this.levelLayout = (RelativeLayout) findView(R.id.rel_level);
            this.soldOutLayout.setOnClickListener(this);
            this.centerLayout.setOnClickListener(this);
            this.shareLayout.setOnClickListener(this);
            this.levelLayout.setOnClickListener(this);
            rootView.setTag(this);
        }

        protected View findView(int id) {
            return rootView.findViewById(id);
        }

        @Override
        public void onClick(View v) {
            // This is the item tag set in getView; each of the four layouts this holder listens on
            // carries one.
            GoodsContentList item = (GoodsContentList) v.getTag();
            // With no listener set, every click but the commission dialog's is ignored; that dialog
            // does not use the listener.
            if (listener != null || v.getId() == R.id.rel_level) {
                switch (v.getId()) {
                    case R.id.lin_sold_out:
                        listener.onSoldOutClick(item);
                        break;
                    case R.id.lin_center_text:
                        listener.onCenterClick(item);
                        break;
                    case R.id.lin_share:
                        listener.onShareClick(item);
                        break;
                    case R.id.rel_level:
                        // Built from the clicked view's context and filled with the item's
                        // commission data before it is shown.
                        CommissionDialog dialog = new CommissionDialog(v.getContext());
                        dialog.showCommission(item.getSkuCommission());
                        dialog.show();
                        break;
                }
            }

        }
    }

    /**
     * Callbacks for the three row actions other than the commission dialog; each receives the
     * goods of the tapped row.
     */
    public interface SelGoodsListener {
        void onSoldOutClick(GoodsContentList goods);

        void onCenterClick(GoodsContentList goods);

        void onShareClick(GoodsContentList goods);

    }
}
