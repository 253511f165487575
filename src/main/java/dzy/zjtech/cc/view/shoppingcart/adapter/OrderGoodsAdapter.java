/*
 * Lists the goods of an order, one row per OrderQuerySpuList, with image, name, quantity, price,
 * description, a fixed zero tax label and the shipping warehouse. setOrderItems replaces the list
 * and also publishes its first item to a static field of ElectricSmokeApplication, so code that
 * reads that field sees the first item of the last non-empty list set. Rows reuse an
 * OrderCommitViewHolder kept as each view's tag. getCount is zero until a list is set.
 */
package dzy.zjtech.cc.view.shoppingcart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import dzy.zjtech.cc.ElectricSmokeApplication;
import dzy.zjtech.cc.R;
import dzy.zjtech.cc.common.MoneyTextView;
import dzy.zjtech.cc.model.response.OrderQuerySpuList;

import java.util.List;

public class OrderGoodsAdapter extends BaseAdapter {

    private Context context;
    /**
     * Null until setOrderItems is called; getCount treats null as an empty list.
     */
    private List<OrderQuerySpuList> orderItems;
    private LayoutInflater inflater;

    public OrderGoodsAdapter(Context ctx) {
        this.context = ctx;
        inflater = LayoutInflater.from(context);
    }

    public void setOrderItems(List<OrderQuerySpuList> items) {
        this.orderItems = items;

        // Only the first item is stored in ElectricSmokeApplication.orderQuerySkuListBean; an empty list leaves the
        // earlier value in place. items must be non-null, since size() is read first.
        if (items.size() > 0) {
            ElectricSmokeApplication.orderQuerySkuListBean = items.get(0);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orderItems == null ? 0 : orderItems.size();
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
        OrderCommitViewHolder holder;

        if (convertView == null) {
            holder = new OrderCommitViewHolder();
            // Inflating against the parent with attachToRoot false keeps the row's XML layout
            // parameters without adding the row to the parent; the list view adds it.
            convertView = inflater.inflate(R.layout.item_order_commit, viewGroup, false);

            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.quantity = (TextView) convertView.findViewById(R.id.tv_num);
            holder.price = (MoneyTextView) convertView.findViewById(R.id.tv_price);
            holder.tax = (MoneyTextView) convertView.findViewById(R.id.tv_tax);
            holder.description = (TextView) convertView.findViewById(R.id.tv_dec);
            holder.fromLabel = (TextView) convertView.findViewById(R.id.tv_from);
            holder.fromLayout = (LinearLayout) convertView.findViewById(R.id.tv_from_layout);

            convertView.setTag(holder);
        } else {
            holder = (OrderCommitViewHolder) convertView.getTag();
        }

        // The value of getSpuimgId is passed straight to Glide as the image source.
        Glide.with(context).load(orderItems.get(position).getSpuimgId()).centerCrop().into(holder.icon);
        holder.quantity.setText("X" + orderItems.get(position).getNum());
        holder.title.setText(orderItems.get(position).getName());
        holder.price.setText("￥" + orderItems.get(position).getPrice());
        holder.description.setText(orderItems.get(position).getSkuDesc());
        // The tax text is constant and does not depend on the item.
        holder.tax.setText("（税费 ￥0.00）");
        // The warehouse name must be non-null, because it is concatenated here and equals is
        // called on it below.
        holder.fromLabel.setText("以下由" + orderItems.get(position).getWarehouseName() + "发货");

        // An empty warehouse name hides the whole ships-from row. The label text set above stays
        // in place but is not shown.
        if (orderItems.get(position).getWarehouseName().equals("")) {
            holder.fromLayout.setVisibility(View.GONE);
        } else {
            holder.fromLayout.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    class OrderCommitViewHolder {
        ImageView icon;
        MoneyTextView price;
        MoneyTextView tax;
        TextView description;
        TextView quantity;
        TextView title;
        TextView fromLabel;
        LinearLayout fromLayout;
    }
}
