/*
 * Deprecated RecyclerView adapter binding GoodsContentList items to GoodsViewHolder rows inflated
 * from adapter_sel_goods_items.
 */
package dzy.zjtech.cc.maker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseViewHolder;
import dzy.zjtech.cc.maker.adapter.viewholder.GoodsViewHolder;
import dzy.zjtech.cc.model.response.GoodsContentList;

import java.util.List;

@Deprecated
public class SelGoodsAdapter extends RecyclerView.Adapter {

    private List<GoodsContentList> goods;

    public BaseViewHolder createHolder(ViewGroup parent,
        int viewType) {
        View goodsView = View.inflate(parent.getContext(), R.layout.adapter_sel_goods_items, null);
        return new GoodsViewHolder(goodsView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return goods == null ? 0 : goods.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bindData(goods.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
