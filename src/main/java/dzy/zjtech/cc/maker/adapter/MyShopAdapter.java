/*
 * Shows the maker's shop products in a ListView with image, prices, commission, sales count and a
 * listing toggle label. Each row has three clickable areas; getView tags each area with the
 * current MyShopSpuListBean, and the holder's single click handler reads that tag and forwards it
 * to the ShopItemListener chosen by view id. Since the tags are rewritten on every bind, a
 * recycled row reports the product it currently shows.
 */
package dzy.zjtech.cc.maker.adapter;

import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.model.response.MyShopSpuListBean;
import util.PriceFormatter;

import java.util.List;

/***
 * 创客 -- 我的小店
 *
 */
public class MyShopAdapter extends BaseAdapter {

    private List<MyShopSpuListBean> items;
    /**
     * Optional; clicks are dropped while it is null.
     */
    private ShopItemListener listener;

    public MyShopAdapter(List<MyShopSpuListBean> items) {
        this.items = items;
    }

    public MyShopSpuListBean getShopItem(int position) {
        return items.get(position);
    }

    public void setListener(ShopItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null product list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getShopItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopItemViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(),R.layout.adapter_my_shop_items, null);
            holder = new ShopItemViewHolder(convertView);
        } else {
            holder = (ShopItemViewHolder) convertView.getTag();
        }

        MyShopSpuListBean spu = getShopItem(position);
        // Loads the image only when a URL is present.
        if (!TextUtils.isEmpty(spu.getImgMailUrl())) {
            holder.imageView.setImageURI(Uri.parse(spu.getImgMailUrl()));
        }

        // Tags are reset on each bind so a click on a reused row names the product now shown, not
        // the one the row was created for.
        holder.soldOutLayout.setTag(spu);
        holder.centerLayout.setTag(spu);
        holder.shareLayout.setTag(spu);

        holder.titleView.setText(spu.getTitle());
        holder.salePriceView.setText(PriceFormatter.format(spu.getSalePrice()));
        holder.commissionView.setText(PriceFormatter.format(spu.getReward()));
        holder.saleCountView.setText("" + spu.getSaleCount());
        holder.markedPriceView.setText(PriceFormatter.format(spu.getMarkedPrice()));
        // setFlags replaces the paint flags with strike-through plus anti-aliasing, so the marked
        // price is drawn crossed out.
        holder.markedPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // An isAttention of 1 shows the down_goods label; any other value shows up_goods.
        if (1 == spu.getIsAttention()) {
            holder.attentionView.setText(parent.getContext().getString(R.string.down_goods));
        } else {
            holder.attentionView.setText(parent.getContext().getString(R.string.up_goods));
        }
        return convertView;
    }

    /**
     * Inner (non-static) class so onClick can reach the adapter's current listener field.
     */
    class ShopItemViewHolder implements View.OnClickListener {

        private View itemView;
        private SimpleDraweeView imageView;
        private TextView titleView;
        private TextView salePriceView;
        private TextView markedPriceView;
        private TextView commissionView;
        private TextView levelView;
        private TextView saleCountView;
        private TextView attentionView;

        private LinearLayout soldOutLayout;
        private LinearLayout centerLayout;
        private LinearLayout shareLayout;


        /**
         * Wires the three click areas to this holder once, at creation, and tags the row view with
         * the holder for reuse.
         */
        public ShopItemViewHolder(View itemView) {
            this.itemView = itemView;
            imageView = (SimpleDraweeView) findView(R.id.sdv_goods_img);
            titleView = (TextView) findView(R.id.tv_sku_title);
            salePriceView = (TextView) findView(R.id.tv_sale_price);
            markedPriceView = (TextView) findView(R.id.tv_maker_price);
            commissionView = (TextView) findView(R.id.tv_commission);
            levelView = (TextView) findView(R.id.tv_level);
            saleCountView = (TextView) findView(R.id.tv_sale_count);
            attentionView = (TextView) findView(R.id.tv_attention);

            soldOutLayout = (LinearLayout) findView(R.id.lin_sold_out);
            centerLayout = (LinearLayout) findView(R.id.lin_center_text);
            shareLayout = (LinearLayout) findView(R.id.lin_share);

            soldOutLayout.setOnClickListener(this);
            centerLayout.setOnClickListener(this);
            shareLayout.setOnClickListener(this);

            itemView.setTag(this);
        }

        /**
         * Looks up ids within this row's view only.
         */
        protected View findView(int id) {
            return itemView.findViewById(id);
        }

        @Override
        public void onClick(View v) {
            // The tag holds the product set on this area by the latest getView.
            MyShopSpuListBean spu = (MyShopSpuListBean) v.getTag();
            if (listener != null) {
                // Chooses the callback by the id of the clicked area.
                switch (v.getId()) {
                    case R.id.lin_sold_out:
                        listener.onSoldOutClick(spu);
                        break;
                    case R.id.lin_center_text:
                        listener.onCenterClick(spu);
                        break;
                    case R.id.lin_share:
                        listener.onShareClick(spu);
                        break;
                }
            }
        }
    }

    /**
     * Callbacks for the three row actions, each given the product of the clicked row.
     */
    public interface ShopItemListener {
        public void onSoldOutClick(MyShopSpuListBean spu);

        public void onCenterClick(MyShopSpuListBean spu);

        public void onShareClick(MyShopSpuListBean spu);
    }
}
