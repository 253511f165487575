/*
 * Lists group-buy entries in a RecyclerView, one SpellGroupViewHolder per GroupListBean inflated
 * from adapter_spell_group_item and filled through bindData.
 */
package dzy.zjtech.cc.maker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseViewHolder;
import dzy.zjtech.cc.maker.adapter.viewholder.SpellGroupViewHolder;
import dzy.zjtech.cc.model.response.GroupListBean;

import java.util.List;

/***
 * 创客 -- 拼团管理
 *
 */
public class SpellGroupAdapter extends RecyclerView.Adapter {

    /**
     * Public and shared with the caller, who can change it directly; getItemCount returns 0 while
     * it is null.
     */
    public List<GroupListBean> groups;

    public SpellGroupAdapter(List<GroupListBean> groups) {
        this.groups = groups;
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        View adapterView = View.inflate(parent.getContext(), R.layout.adapter_spell_group_item, null);
        return new SpellGroupViewHolder(adapterView);
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bindData(groups.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

}
