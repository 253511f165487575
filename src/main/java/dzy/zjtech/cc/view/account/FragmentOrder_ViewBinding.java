/*
 * Looks up FragmentOrder's order list and empty view in the inflated layout, assigns them, and
 * clears both on unbind.
 */
package dzy.zjtech.cc.view.account;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.common.MyRefreshRecycleView;

public class FragmentOrder_ViewBinding<T extends FragmentOrder> implements Unbinder {
  protected T target;

  public FragmentOrder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the layout lacks the id, naming the field in the message.
    target.mrv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mrv_list'", MyRefreshRecycleView.class);
    target.mEmtyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmtyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mrv_list = null;
    target.mEmtyView = null;

    this.target = null;
  }
}
