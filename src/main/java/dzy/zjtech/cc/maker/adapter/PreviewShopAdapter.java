/*
 * Supplies a list widget with one row per product preview, showing image, title, sale price and a
 * struck-through marked price from PreSpuList items. getView inflates the row layout only when no
 * recycled view is passed in and keeps the child views in a PreviewShopViewHolder stored as the
 * row's tag. Every bind reads the item at the position and rewrites the title and both prices. The
 * image is loaded only when the item carries an image URL.
 */
package dzy.zjtech.cc.maker.adapter;

import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.model.response.PreSpuList;
import util.PriceFormatter;

import java.util.List;

public class PreviewShopAdapter extends BaseAdapter {
    /**
     * May be null; getCount then reports zero rows.
     */
    private List<PreSpuList> items;

    public PreviewShopAdapter(List<PreSpuList> items) {
        this.items = items;
    }

    public PreSpuList getSpuAt(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return this.items.get(position);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getSpuAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not follow an item if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PreviewShopViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.adapter_preview_shop_item, null);
            viewHolder = new PreviewShopViewHolder(convertView);
        } else {
            // The holder was stored as the tag when this row view was first inflated.
            viewHolder = (PreviewShopViewHolder) convertView.getTag();
        }

        PreSpuList item = getSpuAt(position);
        // Only a non-empty image URL is parsed and loaded; without one this branch leaves the
        // image view untouched.
        if (!TextUtils.isEmpty(item.getImgMailUrl())) {
            Uri uri = Uri.parse(item.getImgMailUrl());
            viewHolder.image.setImageURI(uri);
        }
        viewHolder.title.setText(item.getTitle());
        // Both prices go through PriceFormatter.format before display.
        viewHolder.salePrice.setText(PriceFormatter.format(item.getSalePrice()));
        viewHolder.markedPrice.setText(PriceFormatter.format(item.getMarkedPrice()));
        // setFlags replaces the paint's flags with exactly strike-through plus anti-aliasing, so
        // the marked price is drawn crossed out; it runs on every bind, recycled rows included.
        viewHolder.markedPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
        return convertView;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; it finds the four
     * child views once and tags the root with itself.
     */
    class PreviewShopViewHolder {
        private View rootView;
        SimpleDraweeView image;
        TextView title;
        TextView salePrice;
        TextView markedPrice;

        public PreviewShopViewHolder(View rootView) {
            this.rootView = rootView;
            this.image = (SimpleDraweeView) findView(R.id.sdv_goods_img);
            this.title = (TextView) findView(R.id.tv_title);
            this.salePrice = (TextView) findView(R.id.tv_sale_price);
            this.markedPrice = (TextView) findView(R.id.tv_maker_price);
            rootView.setTag(this);
        }

        private View findView(int id) {
            return rootView.findViewById(id);
        }
    }
}
