/*
 * Binds OrderActivity's title text, ViewPager and ScrollingTabsView to the views with matching ids
 * in the source view, and clears all three fields on unbind. initListeners needs the pager and tab
 * strip bound before it wires them together.
 */
package dzy.zjtech.cc.view.account;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity_ViewBinding;
import dzy.zjtech.cc.common.ScrollingTabsView;

public class OrderActivity_ViewBinding<T extends OrderActivity> extends BaseActivity_ViewBinding<T> {
  
  public OrderActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup throws if its id is missing or has the wrong type, naming the field in the
    // error.
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mtitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.scrollingTabs = Utils.findRequiredViewAsType(source, R.id.scrolling_tabs, "field 'scrollingTabs'", ScrollingTabsView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Kept in a local before super.unbind() so this target's fields can still be cleared
    // afterwards.
    super.unbind();

    target.mtitle = null;
    target.viewPager = null;
    target.scrollingTabs = null;
  }
}
