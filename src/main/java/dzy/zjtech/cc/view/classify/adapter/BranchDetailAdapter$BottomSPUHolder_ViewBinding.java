/*
 * Binds the spuList RecyclerView from a row's view into the holder's mspuList field, and clears
 * that field and the stored target on unbind.
 */
package dzy.zjtech.cc.view.classify.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;

public class BranchDetailAdapter$BottomSPUHolder_ViewBinding<T extends BranchDetailAdapter.BottomSPUHolder> implements Unbinder {

    protected T target;

    public BranchDetailAdapter$BottomSPUHolder_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the view is missing or has another type, and the quoted
        // field name appears in that error.
        target.mspuList = Utils.findRequiredViewAsType(source, R.id.spuList, "field 'mspuList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mspuList = null;
        this.target = null;
    }
}
