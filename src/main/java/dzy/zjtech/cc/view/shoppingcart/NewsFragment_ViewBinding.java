/*
 * Butter Knife binding for NewsFragment: the constructor looks up the required R.id.news view and
 * assigns it to mnews, and unbind clears that field and the target.
 */
package dzy.zjtech.cc.view.shoppingcart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.common.MyRefreshRecycleView;

public class NewsFragment_ViewBinding<T extends NewsFragment> implements Unbinder {
    protected T target;

    public NewsFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mnews = Utils.findRequiredViewAsType(source, R.id.news, "field 'mnews'", MyRefreshRecycleView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mnews = null;

        this.target = null;
    }
}
