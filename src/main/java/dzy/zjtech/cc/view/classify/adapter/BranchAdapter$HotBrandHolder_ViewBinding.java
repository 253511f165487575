/*
 * Looks up the view with id rv_list in a HotBrandHolder's root view and assigns it to the holder's
 * mrecomendbrand field; unbind clears that field and drops the target.
 */
package dzy.zjtech.cc.view.classify.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.common.MyRecycleView;

public class BranchAdapter$HotBrandHolder_ViewBinding<T extends BranchAdapter.HotBrandHolder>
        implements Unbinder {
    protected T target;

    public BranchAdapter$HotBrandHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mrecomendbrand = Utils.findRequiredViewAsType(source, R.id.rv_list,
                "field 'mrecomendbrand'", MyRecycleView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, since the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mrecomendbrand = null;

        this.target = null;
    }
}
