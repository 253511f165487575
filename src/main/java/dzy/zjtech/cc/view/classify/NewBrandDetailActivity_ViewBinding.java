/*
 * Extends the base activity binding: super binds the shared views, then the title and refreshable
 * list are assigned to the activity's fields.
 */
package dzy.zjtech.cc.view.classify;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity_ViewBinding;
import dzy.zjtech.cc.common.MyRefreshRecycleView;

public class NewBrandDetailActivity_ViewBinding<T extends NewBrandDetailActivity> extends BaseActivity_ViewBinding<T> {
  public NewBrandDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mtitle'", TextView.class);
    target.mbranddetailList = Utils.findRequiredViewAsType(source, R.id.branddetailList, "field 'mbranddetailList'", MyRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind() runs, so the fields below are cleared on that
    // reference.
    T target = this.target;
    super.unbind();

    target.mtitle = null;
    target.mbranddetailList = null;
  }
}
