/*
 * Provides two fixed sales summary rows, each SaleMenuBean holding two title and value pairs:
 * today's sales and order count, then team and own brokerage. Values start as zero text; getMenus
 * hands out the backing list so a caller can replace them, and SaleMenuHolder binds each row.
 */
package dzy.zjtech.cc.maker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseViewHolder;
import dzy.zjtech.cc.maker.adapter.viewholder.SaleMenuHolder;
import dzy.zjtech.cc.model.response.SaleMenuBean;

import java.util.ArrayList;
import java.util.List;

/***
 * 创客 -- 我卖出的
 *
 */
public class SaleMenuAdpter extends RecyclerView.Adapter {

    private Context context;

    private List<SaleMenuBean> menus = new ArrayList<>();

    public SaleMenuAdpter(Context context) {
        this.context = context;
        // Row 0: today's sales amount and today's order count.
        SaleMenuBean menu = new SaleMenuBean();
        menu.title1 = this.context.getString(R.string.today_sales);
        // Money values are kept as ready-formatted strings with a currency sign; counts are plain
        // digits.
        menu.content1 = "¥ 0.00";
        menu.title2 = this.context.getString(R.string.today_orders);
        menu.content2 = "0";
        menus.add(menu);

        // Reuses the variable for a fresh bean, row 1: team and own brokerage.
        menu = new SaleMenuBean();
        menu.title1 = this.context.getString(R.string.today_team_brokerage);
        menu.content1 = "¥ 0.00";
        menu.title2 = this.context.getString(R.string.today_own_brokerage);
        menu.content2 = "¥ 0.00";
        menus.add(menu);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(context, R.layout.adapter_sale_menu, null);
        return new SaleMenuHolder(itemView);
    }

    /**
     * Returns the backing list itself, so edits show after the adapter is notified.
     */
    public List<SaleMenuBean> getMenus() {
        return menus;
    }

    public void bindViewHolder(BaseViewHolder holder, int position) {
        holder.bindData(menus.get(position));
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
