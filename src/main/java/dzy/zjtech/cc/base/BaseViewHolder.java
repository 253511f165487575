/*
 * RecyclerView holder that keeps its item view's context, offers findView searching only within
 * that item, and has an empty bindData for subclasses.
 */
package dzy.zjtech.cc.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder{
    protected Context context;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }

    protected View findView(int viewId){
        return itemView.findViewById(viewId);
    }

    public void bindData(Object o) {

    }
}
