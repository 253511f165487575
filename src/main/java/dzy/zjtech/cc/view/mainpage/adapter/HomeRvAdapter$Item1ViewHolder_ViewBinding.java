/*
 * Looks up the roll pager, the search button and the banner layout in the banner row's view and
 * stores them in the holder's fields. unbind clears those fields again, and may be called only
 * once.
 */
package dzy.zjtech.cc.view.mainpage.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;

import dzy.zjtech.cc.R;

public class HomeRvAdapter$Item1ViewHolder_ViewBinding<T extends HomeRvAdapter.Item1ViewHolder> implements Unbinder {
  protected T target;

  public HomeRvAdapter$Item1ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent from the view or the view is not of the given class; the quoted
    // field name appears in that error.
    target.mRollViewPager = Utils.findRequiredViewAsType(source, R.id.roll_view_pager, "field 'mRollViewPager'", RollPagerView.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", Button.class);
    target.mbanerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'mbanerLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRollViewPager = null;
    target.btn_search = null;
    target.mbanerLayout = null;

    this.target = null;
  }
}
