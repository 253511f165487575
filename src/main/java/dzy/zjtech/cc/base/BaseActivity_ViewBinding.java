/*
 * Looks up the Toolbar and title TextView by id, failing if either is missing, and stores them in
 * a BaseActivity's fields; unbind clears them, and subclass bindings extend it.
 */
package dzy.zjtech.cc.base;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;

public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {
    protected T target;

    public BaseActivity_ViewBinding(T target, View view) {
      this.target = target;
      target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
      target.mActionbarTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mActionbarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because target is nulled at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mToolbar = null;
      target.mActionbarTitle = null;
      this.target = null;
    }
}
