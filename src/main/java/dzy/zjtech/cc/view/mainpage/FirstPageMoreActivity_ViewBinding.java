/*
 * Binds FirstPageMoreActivity's three view fields from the inflated layout, routes clicks on the
 * reload view to reloadDatas, and undoes both in unbind. Every lookup is required, so a layout
 * without one of these ids fails when the binding is built rather than later.
 */
package dzy.zjtech.cc.view.mainpage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity_ViewBinding;

public class FirstPageMoreActivity_ViewBinding<T extends FirstPageMoreActivity> extends BaseActivity_ViewBinding<T> {
  private View reloadButton;

  public FirstPageMoreActivity_ViewBinding(final T target, View view) {
    super(target, view);
    target.mtitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mtitle'", TextView.class);
    target.mspuList = Utils.findRequiredViewAsType(view, R.id.spuList, "field 'mspuList'", RecyclerView.class);
    target.mnonetworkLayout = Utils.findRequiredViewAsType(view, R.id.nonetwork, "field 'mnonetworkLayout'", RelativeLayout.class);
    View clickView;
    clickView = Utils.findRequiredView(view, R.id.reload, "method 'reloadDatas'");
    reloadButton = clickView;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadDatas();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();
    target.mtitle = null;
    target.mspuList = null;
    target.mnonetworkLayout = null;
    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the activity.
    reloadButton.setOnClickListener(null);
    reloadButton = null;
  }
}
