/*
 * Binds MyMessageActivity's title text and refresh list to the views with matching ids in the
 * source view, and clears both fields on unbind.
 */
package dzy.zjtech.cc.view.account;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity_ViewBinding;
import dzy.zjtech.cc.common.MyRefreshRecycleView;

public class MyMessageActivity_ViewBinding<T extends MyMessageActivity> extends BaseActivity_ViewBinding<T> {
  
  public MyMessageActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Throws if either id is missing or has the wrong type; the quoted field name is used in that
    // error message.
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mtitle'", TextView.class);
    target.messages = Utils.findRequiredViewAsType(source, R.id.messages, "field 'messages'", MyRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind() runs, so this target's fields can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    target.mtitle = null;
    target.messages = null;
  }
}
