/*
 * Looks up the tab pager, the tab indicator and the root layout of the category row and stores
 * them in the holder. unbind releases all three and then marks the binding as cleared.
 */
package dzy.zjtech.cc.view.mainpage.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.common.TabPageIndicator;

public class HomeRvAdapter$Item4ViewHolder_ViewBinding<T extends HomeRvAdapter.Item4ViewHolder> implements Unbinder {
  protected T target;

  public HomeRvAdapter$Item4ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.article_viewpager = Utils.findRequiredViewAsType(source, R.id.article_viewpager, "field 'article_viewpager'", ViewPager.class);
    // Each lookup throws if its id is missing from the row or the view has another class, so a
    // mismatched layout fails at construction and not later in bindCategoryTabs.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.article_indicator, "field 'indicator'", TabPageIndicator.class);
    target.mrootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'mrootLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.article_viewpager = null;
    target.indicator = null;
    target.mrootLayout = null;

    this.target = null;
  }
}
