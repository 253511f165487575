/*
 * Binds MyShouCangActivity's title text and goods RecyclerView to the views with matching ids in
 * the source view, and clears both fields on unbind.
 */
package dzy.zjtech.cc.view.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity_ViewBinding;

public class MyShouCangActivity_ViewBinding<T extends MyShouCangActivity> extends BaseActivity_ViewBinding<T> {
  
  public MyShouCangActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Throws if the id is missing or the view is not of the given type; the quoted field name
    // appears in that error.
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mtitle'", TextView.class);
    target.mrv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mrv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind() so this target's fields are cleared afterwards.
    T target = this.target;
    super.unbind();

    target.mtitle = null;
    target.mrv_list = null;
  }
}
