/*
 * Fills the hot-sell strip holder's one list field from its row view in the constructor, and nulls
 * it again on unbind, which works only once.
 */
package dzy.zjtech.cc.view.mainpage.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.common.MyRecycleView;

public class HomeRvAdapter$Item3ViewHolder_ViewBinding<T extends HomeRvAdapter.Item3ViewHolder> implements Unbinder {
  protected T target;

  public HomeRvAdapter$Item3ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", MyRecycleView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
