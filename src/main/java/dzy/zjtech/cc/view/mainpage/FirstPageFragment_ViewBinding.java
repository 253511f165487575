/*
 * Binds the list and the no-network layout to the fragment's fields and sends clicks on the reload
 * view to reloadDatas. The reload view is kept so that unbind can remove its listener; unbind then
 * nulls the fields and its own target, so a second unbind throws.
 */
package dzy.zjtech.cc.view.mainpage;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.common.MyRefreshRecycleView;

public class FirstPageFragment_ViewBinding<T extends FirstPageFragment> implements Unbinder {
  protected T target;

  private View viewReload;

  public FirstPageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mrvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mrvList'", MyRefreshRecycleView.class);
    target.mnonetworkLayout = Utils.findRequiredViewAsType(source, R.id.nonetwork, "field 'mnonetworkLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.reload, "method 'reloadDatas'");
    viewReload = view;
    // DebouncingOnClickListener drops a click that arrives while one is still being handled, so
    // rapid taps start a single refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadDatas();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mrvList = null;
    target.mnonetworkLayout = null;

    viewReload.setOnClickListener(null);
    viewReload = null;


    this.target = null;
  }
}
