/*
 * Binds NewBranchFragment's views in ButterKnife style: the constructor looks up each required
 * view by id, assigns it to the fragment's package-private fields, and sends reload clicks to
 * reloadDatas. unbind clears those fields and the listener and may run only once.
 */
package dzy.zjtech.cc.view.classify;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.common.SideBar;

public class NewBranchFragment_ViewBinding<T extends NewBranchFragment> implements Unbinder {
  protected T target;

  private View reloadView;

  public NewBranchFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mbrands = Utils.findRequiredViewAsType(source, R.id.brands, "field 'mbrands'", RecyclerView.class);
    target.right_letter = Utils.findRequiredViewAsType(source, R.id.right_letter, "field 'right_letter'", SideBar.class);
    target.letterDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'letterDialog'", TextView.class);
    target.mnonetworkLayout = Utils.findRequiredViewAsType(source, R.id.nonetwork, "field 'mnonetworkLayout'", RelativeLayout.class);
    reloadView = Utils.findRequiredView(source, R.id.reload, "method 'reloadDatas'");
    // A debouncing listener drops rapid repeat taps, so one tap starts one reload.
    reloadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadDatas();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mbrands = null;
    target.right_letter = null;
    target.letterDialog = null;
    target.mnonetworkLayout = null;

    reloadView.setOnClickListener(null);
    reloadView = null;

    this.target = null;
  }
}
