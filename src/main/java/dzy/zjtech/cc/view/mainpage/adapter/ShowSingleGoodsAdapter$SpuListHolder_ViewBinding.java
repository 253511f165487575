/*
 * Binds and releases the five views of a SpuListHolder. The constructor looks up each view in the
 * inflated item by resource id and stores it in the holder's fields. unbind sets those fields and
 * its own target back to null. Only one unbind is allowed: a second call throws because target is
 * already null.
 */
package dzy.zjtech.cc.view.mainpage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;

public class ShowSingleGoodsAdapter$SpuListHolder_ViewBinding<T extends ShowSingleGoodsAdapter.SpuListHolder> implements Unbinder {
  protected T target;

  public ShowSingleGoodsAdapter$SpuListHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so every layout bound
    // to this holder needs all five ids.
    target.mgoodspic = Utils.findRequiredViewAsType(source, R.id.goodspic, "field 'mgoodspic'", ImageView.class);
    target.mgoodsname = Utils.findRequiredViewAsType(source, R.id.goodsname, "field 'mgoodsname'", TextView.class);
    target.mprice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mprice'", TextView.class);
    target.mdescriber = Utils.findRequiredViewAsType(source, R.id.describer, "field 'mdescriber'", TextView.class);
    target.mgoodsTitle = Utils.findRequiredViewAsType(source, R.id.goodstitle, "field 'mgoodsTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mgoodspic = null;
    target.mgoodsname = null;
    target.mprice = null;
    target.mdescriber = null;
    target.mgoodsTitle = null;

    this.target = null;
  }
}
