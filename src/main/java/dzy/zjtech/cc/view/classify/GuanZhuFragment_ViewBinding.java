/*
 * Binds the list and the no-network panel of a GuanZhuFragment by id and makes the reload button
 * call reloadDatas, keeping that button so unbind can detach its listener. unbind clears these
 * references and may run only once.
 */
package dzy.zjtech.cc.view.classify;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.common.MyRecycleView;

public class GuanZhuFragment_ViewBinding<T extends GuanZhuFragment> implements Unbinder {
  protected T target;

  private View reloadView;

  public GuanZhuFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mrv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mrv1'", MyRecycleView.class);
    target.mnonetworkLayout = Utils.findRequiredViewAsType(source, R.id.nonetwork, "field 'mnonetworkLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.reload, "method 'reloadDatas'");
    reloadView = view;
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
    // A null target means the bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mrv1 = null;
    target.mnonetworkLayout = null;

    // The reload listener is removed before the view reference is dropped, so the button no longer
    // calls the fragment.
    reloadView.setOnClickListener(null);
    reloadView = null;

    this.target = null;
  }
}
