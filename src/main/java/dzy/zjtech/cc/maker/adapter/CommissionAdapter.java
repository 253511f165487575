/*
 * Shows the current commission tiers in a ListView, one row per UICommissionBean with its level
 * name, formatted commission, sales threshold text and percentage. Row views are recycled through
 * a holder that stores itself as the view's tag, which getView reads back on reuse.
 */
package dzy.zjtech.cc.maker.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.model.response.UICommissionBean;
import util.PriceFormatter;

import java.util.List;

/***
 * 创客 -- 当前分佣比例
 *
 */
public class CommissionAdapter extends BaseAdapter {

    /**
     * Must be non-null: getCount calls size() on it with no check.
     */
    List<UICommissionBean> commissions;

    public CommissionAdapter(List<UICommissionBean> commissions) {
        this.commissions = commissions;
    }

    public UICommissionBean getCommission(int position) {
        return commissions.get(position);
    }

    @Override
    public int getCount() {
        return commissions.size();
    }

    @Override
    public Object getItem(int position) {
        return getCommission(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommissionViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.adapter_comission_item, null);
            // The holder's constructor tags the view with itself, so the else branch can recover
            // it from a recycled view.
            holder = new CommissionViewHolder(convertView);
        } else{
            holder = (CommissionViewHolder) convertView.getTag();
        }

        UICommissionBean bean = getCommission(position);
        holder.levelView.setText(bean.levelName);
        // Only the commission passes through PriceFormatter; the threshold is set as the raw text
        // it holds.
        holder.commissionView.setText(PriceFormatter.format(bean.commission));
        holder.sellValveView.setText(bean.sellVavle);
        // A percent sign is appended, so a value of 15 shows as 15%.
        holder.percentView.setText(bean.percent + "%");

        return convertView;
    }

    /**
     * Static nested class, so a holder keeps no reference to the adapter.
     */
    static class CommissionViewHolder {
        public TextView levelView;
        public TextView commissionView;
        public TextView sellValveView;
        public TextView percentView;

        public CommissionViewHolder(View view) {
            levelView = (TextView) view.findViewById(R.id.tv_level);
            commissionView = (TextView) view.findViewById(R.id.tv_commission);
            sellValveView = (TextView) view.findViewById(R.id.tv_sell_vavle);
            percentView = (TextView) view.findViewById(R.id.tv_percent);
            view.setTag(this);
        }
    }
}
