/*
 * Extends the base activity binding; after super binds the shared views, it assigns the goods
 * list, title and share button to the activity's fields, and unbind clears them.
 */
package dzy.zjtech.cc.view.classify;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity_ViewBinding;
import dzy.zjtech.cc.common.MyRecycleView;

public class SecondHandGoodsListActivity_ViewBinding<T extends SecondHandGoodsListActivity> extends BaseActivity_ViewBinding<T> {
  public SecondHandGoodsListActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mgoods = Utils.findRequiredViewAsType(source, R.id.sellgoods, "field 'mgoods'", MyRecycleView.class);
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mtitle'", TextView.class);
    target.mshareButton = Utils.findRequiredViewAsType(source, R.id.share, "field 'mshareButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // Kept before super.unbind() runs, so the fields below are nulled on that same reference.
    T target = this.target;
    super.unbind();

    target.mgoods = null;
    target.mtitle = null;
    target.mshareButton = null;
  }
}
