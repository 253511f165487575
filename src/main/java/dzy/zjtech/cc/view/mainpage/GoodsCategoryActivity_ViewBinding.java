/*
 * Binds GoodsCategoryActivity's five view fields from the inflated layout and wires five sort
 * buttons to the activity's single sort method. Each button passes the tapped view, so sort can
 * tell the buttons apart by id. Each button is also kept in its own field so that unbind can
 * detach its listener. All lookups are required, so a layout missing any of these ids fails when
 * the binding is built. unbind clears the fields on the activity and the listeners on the buttons.
 */
package dzy.zjtech.cc.view.mainpage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity_ViewBinding;
import dzy.zjtech.cc.common.CustomEditText;

public class GoodsCategoryActivity_ViewBinding<T extends GoodsCategoryActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * One field per sort button, in the order sortzh, sortgz, sortkb, sortprice, sortsx; each holds
   * the view whose listener unbind removes.
   */
  private View sortComprehensiveView;
  private View sortFollowView;
  private View sortWordOfMouthView;
  private View sortPriceView;
  private View sortFilterView;

  public GoodsCategoryActivity_ViewBinding(final T target, View view) {
    super(target, view);
    target.msearchText = Utils.findRequiredViewAsType(view, R.id.searchtext, "field 'msearchText'", CustomEditText.class);
    target.msortView = Utils.findRequiredViewAsType(view, R.id.sortView, "field 'msortView'", LinearLayout.class);
    target.mgoods = Utils.findRequiredViewAsType(view, R.id.goods, "field 'mgoods'", RecyclerView.class);
    target.mtitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mtitle'", TextView.class);
    target.mshareButton = Utils.findRequiredViewAsType(view, R.id.share, "field 'mshareButton'", ImageButton.class);
    // clickView is reused for each button, and its value is copied into the matching field before
    // the next lookup overwrites it.
    View clickView;
    clickView = Utils.findRequiredView(view, R.id.sortzh, "method 'sort'");
    sortComprehensiveView = clickView;
    // The debouncing listener ignores a repeat click that comes before the previous one is
    // handled, so a quick double tap does not flip a sort button's selection twice.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sort(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.sortgz, "method 'sort'");
    sortFollowView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sort(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.sortkb, "method 'sort'");
    sortWordOfMouthView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sort(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.sortprice, "method 'sort'");
    sortPriceView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sort(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.sortsx, "method 'sort'");
    sortFilterView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sort(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is held in a local before super.unbind and then used to clear every bound field.
    T target = this.target;
    super.unbind();
    target.msearchText = null;
    target.msortView = null;
    target.mgoods = null;
    target.mtitle = null;
    target.mshareButton = null;
    // Each button loses its listener before its field is dropped, so a later click cannot reach
    // sort on an unbound activity.
    sortComprehensiveView.setOnClickListener(null);
    sortComprehensiveView = null;
    sortFollowView.setOnClickListener(null);
    sortFollowView = null;
    sortWordOfMouthView.setOnClickListener(null);
    sortWordOfMouthView = null;
    sortPriceView.setOnClickListener(null);
    sortPriceView = null;
    sortFilterView.setOnClickListener(null);
    sortFilterView = null;
  }
}
