/*
 * Extends the base activity binding; after super binds the shared views, it assigns the title,
 * goods list and share button to the activity's fields.
 */
package dzy.zjtech.cc.view.classify;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity_ViewBinding;

public class PangHangActivity_ViewBinding<T extends PangHangActivity> extends BaseActivity_ViewBinding<T> {
  public PangHangActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mtitile = Utils.findRequiredViewAsType(source, R.id.title, "field 'mtitile'", TextView.class);
    target.mgoods = Utils.findRequiredViewAsType(source, R.id.goods, "field 'mgoods'", RecyclerView.class);
    target.mshareButton = Utils.findRequiredViewAsType(source, R.id.share, "field 'mshareButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind(), so the three fields are still cleared through this reference.
    T target = this.target;
    super.unbind();

    target.mtitile = null;
    target.mgoods = null;
    target.mshareButton = null;
  }
}
