/*
 * Binds the title, list and share button of a GoodsSearchResultActivity on top of the base
 * activity bindings, and clears those three fields again in unbind.
 */
package dzy.zjtech.cc.view.classify;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity_ViewBinding;

public class GoodsSearchResultActivity_ViewBinding<T extends GoodsSearchResultActivity> extends BaseActivity_ViewBinding<T> {
  public GoodsSearchResultActivity_ViewBinding(T target, View view) {
    super(target, view);

    target.mtitile = Utils.findRequiredViewAsType(view, R.id.title, "field 'mtitile'", TextView.class);
    target.mgoods = Utils.findRequiredViewAsType(view, R.id.goods, "field 'mgoods'", RecyclerView.class);
    target.mshareButton = Utils.findRequiredViewAsType(view, R.id.share, "field 'mshareButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // Target is read into a local before the base unbind runs, so clearing the three fields below
    // goes through that local and not through this.target.
    T target = this.target;

    super.unbind();

    target.mtitile = null;
    target.mgoods = null;
    target.mshareButton = null;
  }
}
