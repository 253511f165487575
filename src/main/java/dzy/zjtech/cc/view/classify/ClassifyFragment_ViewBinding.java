/*
 * Binds the search button, tab indicator and pager of ClassifyFragment from source, with a
 * debounced click on the search button that calls search. unbind nulls those fields, removes the
 * listener, and throws if called twice.
 */
package dzy.zjtech.cc.view.classify;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.common.TabPageIndicator;

public class ClassifyFragment_ViewBinding<T extends ClassifyFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the search button's listener.
   */
  private View searchButtonView;

  public ClassifyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The search button is both a field and a click target, so it is found once, cast, and then
    // wired.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'mbtn_search' and method 'search'");
    target.mbtn_search = Utils.castView(view, R.id.btn_search, "field 'mbtn_search'", Button.class);
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
    target.mclassify = Utils.findRequiredViewAsType(source, R.id.classify, "field 'mclassify'", TabPageIndicator.class);
    target.mclassify_viewpager = Utils.findRequiredViewAsType(source, R.id.classify_viewpager, "field 'mclassify_viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mbtn_search = null;
    target.mclassify = null;
    target.mclassify_viewpager = null;

    searchButtonView.setOnClickListener(null);
    searchButtonView = null;

    this.target = null;
  }
}
