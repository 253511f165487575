/*
 * Binds BranchFragment's annotated fields and its reload click. The constructor finds each view by
 * id inside the inflated source, stores it in the target's field, and routes clicks on the reload
 * button to reloadDatas. unbind clears those fields and the click listener and drops the target,
 * so a second unbind throws IllegalStateException.
 */
package dzy.zjtech.cc.view.classify;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.common.MyRecycleView;
import dzy.zjtech.cc.common.SideBar;

public class BranchFragment_ViewBinding<T extends BranchFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View reloadButton;

  public BranchFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field when the id is absent from the
    // layout.
    target.mscrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mscrollView'", ScrollView.class);
    target.mRollViewPager = Utils.findRequiredViewAsType(source, R.id.ads, "field 'mRollViewPager'", RollPagerView.class);
    target.mrecomendbrand = Utils.findRequiredViewAsType(source, R.id.recomendbrand, "field 'mrecomendbrand'", MyRecycleView.class);
    target.mbrands = Utils.findRequiredViewAsType(source, R.id.brands, "field 'mbrands'", RecyclerView.class);
    target.right_letter = Utils.findRequiredViewAsType(source, R.id.right_letter, "field 'right_letter'", SideBar.class);
    target.letterDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'letterDialog'", TextView.class);
    target.mnonetworkLayout = Utils.findRequiredViewAsType(source, R.id.nonetwork, "field 'mnonetworkLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.reload, "method 'reloadDatas'");
    reloadButton = view;
    // The debouncing listener ignores clicks that follow too quickly after one already handled.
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
    // target is null only after an earlier unbind, which is what makes a repeated call detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mscrollView = null;
    target.mRollViewPager = null;
    target.mrecomendbrand = null;
    target.mbrands = null;
    target.right_letter = null;
    target.letterDialog = null;
    target.mnonetworkLayout = null;

    reloadButton.setOnClickListener(null);
    reloadButton = null;
  }
}
