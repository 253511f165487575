/*
 * Stores the title TextView and WebView, found by view id, in the activity's fields, and nulls
 * them again on unbind so the activity no longer holds the views.
 */
package dzy.zjtech.cc.view.mainpage;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity_ViewBinding;

public class BanerWebViewActivity_ViewBinding<T extends BanerWebViewActivity> extends BaseActivity_ViewBinding<T> {
  public BanerWebViewActivity_ViewBinding(T target, View source) {
    super(target, source);
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mtitle'", TextView.class);
    target.mwebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mwebView'", WebView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the fields can still be cleared
    // whatever the base class does with its own reference.
    T target = this.target;
    super.unbind();

    target.mtitle = null;
    target.mwebView = null;
  }
}
