/*
 * Binds the search-goods screen to its layout. The constructor looks up five views into the
 * activity's fields and wires five sort buttons to the activity's sort method, keeping each button
 * so unbind can detach it. unbind reverses both steps: it clears the activity's view fields and
 * removes the click listeners, so it assumes the constructor has already run.
 */
package dzy.zjtech.cc.view.mainpage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity_ViewBinding;
import dzy.zjtech.cc.common.CustomEditText;
import dzy.zjtech.cc.common.FlowLayout;

public class SearchGoodsActivity_ViewBinding<T extends SearchGoodsActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each sort button is held here only so unbind can remove its listener; the activity keeps no
   * field for these buttons.
   */
  private View sortzhView;
  private View sortgzView;
  private View sortkbView;
  private View sortpriceView;
  private View sortsxView;

  public SearchGoodsActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws, naming the field in the quoted text, if the id is missing
    // from the layout or the view has another type.
    target.msearchText = Utils.findRequiredViewAsType(source, R.id.searchtext, "field 'msearchText'", CustomEditText.class);
    target.msortView = Utils.findRequiredViewAsType(source, R.id.sortView, "field 'msortView'", LinearLayout.class);
    target.mgoods = Utils.findRequiredViewAsType(source, R.id.goods, "field 'mgoods'", RecyclerView.class);
    target.mhotView = Utils.findRequiredViewAsType(source, R.id.hotview, "field 'mhotView'", LinearLayout.class);
    target.mhotKey = Utils.findRequiredViewAsType(source, R.id.hotkey, "field 'mhotKey'", FlowLayout.class);
    // All five sort buttons call the same target.sort with the clicked view, so sort has to tell
    // the buttons apart from the view it receives.
    view = Utils.findRequiredView(source, R.id.sortzh, "method 'sort'");
    sortzhView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap sorts only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.sort(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortgz, "method 'sort'");
    sortgzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.sort(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortkb, "method 'sort'");
    sortkbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.sort(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortprice, "method 'sort'");
    sortpriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.sort(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortsx, "method 'sort'");
    sortsxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.sort(v);
      }
    });
  }

  @Override public void unbind() {
    // The target is read into a local before super.unbind() runs, so the fields below are cleared
    // on the same activity whatever the base class resets.
    T target = this.target;

    super.unbind();
    target.msearchText = null;
    target.msortView = null;
    target.mgoods = null;
    target.mhotView = null;
    target.mhotKey = null;

    // Removing the listener drops the anonymous class's reference to the activity through target.
    sortzhView.setOnClickListener(null);
    sortzhView = null;
    sortgzView.setOnClickListener(null);
    sortgzView = null;
    sortkbView.setOnClickListener(null);
    sortkbView = null;
    sortpriceView.setOnClickListener(null);
    sortpriceView = null;
    sortsxView.setOnClickListener(null);
    sortsxView = null;
  }
}
