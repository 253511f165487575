/*
 * Looks up the parameter list, the recommendation header text and the recommended-goods grid in
 * the inflated view and assigns them to the fragment, throwing if any id is missing; unbind nulls
 * all three fields.
 */
package dzy.zjtech.cc.view.mainpage.frament;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;

public class ParamFragment_ViewBinding<T extends ParamFragment> implements Unbinder {
  protected T target;

  public ParamFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message if the view is not found or has the
    // wrong type.
    target.mparam = Utils.findRequiredViewAsType(source, R.id.param, "field 'mparam'", RecyclerView.class);
    target.mrecomend = Utils.findRequiredViewAsType(source, R.id.headshopname, "field 'mrecomend'", TextView.class);
    target.mrecomendgoods = Utils.findRequiredViewAsType(source, R.id.goods, "field 'mrecomendgoods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mparam = null;
    target.mrecomend = null;
    target.mrecomendgoods = null;
  }
}
