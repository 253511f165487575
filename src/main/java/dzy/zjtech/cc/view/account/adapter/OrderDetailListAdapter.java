/*
 * Renders the items of an order as list rows, each with a product image, name, quantity and price.
 * setOrderDetails replaces the backing list and redraws, and a null list shows no rows.
 */
package dzy.zjtech.cc.view.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.common.MoneyTextView;
import dzy.zjtech.cc.model.response.OrderDetailDto;

import java.util.List;

public class OrderDetailListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<OrderDetailDto> orderDetails;
    public OrderDetailListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }
    public void setOrderDetails(List<OrderDetailDto> orderDetails) {
        this.orderDetails = orderDetails;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return orderDetails == null ? 0 : orderDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderChildViewHolder holder;
        // Row views are looked up once per inflated row and cached in its tag for reuse.
        if (convertView == null) {
            holder = new OrderChildViewHolder();
            convertView = inflater.inflate(R.layout.item_order_child, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.price = (MoneyTextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        } else {
            holder = (OrderChildViewHolder) convertView.getTag();
        }
        // Glide loads the image asynchronously into the recycled icon view, center-cropped to its
        // bounds.
        Glide.with(context).load(orderDetails.get(position).getSkuIcon()).centerCrop().into(holder.icon);
        // The quantity is prefixed with X, so a count of 3 shows as X3.
        holder.num.setText("X" + orderDetails.get(position).getSkuNum());
        holder.title.setText(orderDetails.get(position).getSkuName());
        // The price is the yuan sign followed by the value's string form, for example ￥12.5 for
        // 12.5.
        holder.price.setText("￥" + orderDetails.get(position).getSkuPrice());
        return convertView;
    }

    /**
     * Holds the four child views of one row so getView avoids repeated lookups.
     */
    class OrderChildViewHolder {
        ImageView icon;
        TextView title;
        TextView num;
        MoneyTextView price;

    }
}
