/*
 * Binds the fragment's views: the constructor finds each required view by id in source, stores it
 * in the matching field of target, and wires the three strip texts and the reload button to the
 * fragment's click methods through debounced listeners. unbind reverses this by nulling every
 * field and removing each listener. A second unbind throws because target is already null. Until
 * the constructor runs, and again after unbind, those fragment fields are null.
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
import dzy.zjtech.cc.common.MyRecycleView;

public class CategoryFragment_ViewBinding<T extends CategoryFragment> implements Unbinder {
  /**
   * Cleared at the end of unbind; its null state is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The click-wired views are kept here only so unbind can remove their listeners.
   */
  private View texttow1View;

  private View texttwo2View;

  private View textoneView;

  private View reloadView;

  public CategoryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mcategory1 = Utils.findRequiredViewAsType(source, R.id.category1, "field 'mcategory1'", RecyclerView.class);
    target.mcategory2 = Utils.findRequiredViewAsType(source, R.id.category2, "field 'mcategory2'", RecyclerView.class);
    target.mhotRecomend = Utils.findRequiredViewAsType(source, R.id.hotRecomend, "field 'mhotRecomend'", MyRecycleView.class);
    target.mcurrentCategory = Utils.findRequiredViewAsType(source, R.id.currentCategory, "field 'mcurrentCategory'", MyRecycleView.class);
    target.mtwoitemLayout = Utils.findRequiredViewAsType(source, R.id.twoitemLayout, "field 'mtwoitemLayout'", RelativeLayout.class);
    target.moneitemLayout = Utils.findRequiredViewAsType(source, R.id.oneitemlayout, "field 'moneitemLayout'", RelativeLayout.class);
    // A view that is both a field and a click target is looked up once and cast, and that same
    // view then gets the listener.
    view = Utils.findRequiredView(source, R.id.texttow1, "field 'mtexttow1' and method 'clickTexttow1'");
    target.mtexttow1 = Utils.castView(view, R.id.texttow1, "field 'mtexttow1'", TextView.class);
    texttow1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTexttow1();
      }
    });
    view = Utils.findRequiredView(source, R.id.texttwo2, "field 'mtexttwo2' and method 'clickTexttow2'");
    target.mtexttwo2 = Utils.castView(view, R.id.texttwo2, "field 'mtexttwo2'", TextView.class);
    texttwo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTexttow2();
      }
    });
    view = Utils.findRequiredView(source, R.id.textone, "field 'mtextone' and method 'clickTextone'");
    target.mtextone = Utils.castView(view, R.id.textone, "field 'mtextone'", TextView.class);
    textoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTextone();
      }
    });
    target.mnonetworkLayout = Utils.findRequiredViewAsType(source, R.id.nonetwork, "field 'mnonetworkLayout'", RelativeLayout.class);
    // The reload button has no field in the fragment; only its click is bound, to reloadDatas.
    view = Utils.findRequiredView(source, R.id.reload, "method 'reloadDatas'");
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadDatas();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mcategory1 = null;
    target.mcategory2 = null;
    target.mhotRecomend = null;
    target.mcurrentCategory = null;
    target.mtwoitemLayout = null;
    target.moneitemLayout = null;
    target.mtexttow1 = null;
    target.mtexttwo2 = null;
    target.mtextone = null;
    target.mnonetworkLayout = null;

    texttow1View.setOnClickListener(null);
    texttow1View = null;
    texttwo2View.setOnClickListener(null);
    texttwo2View = null;
    textoneView.setOnClickListener(null);
    textoneView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;

    this.target = null;
  }
}
