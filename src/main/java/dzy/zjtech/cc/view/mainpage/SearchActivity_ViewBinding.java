/*
 * Wires SearchActivity to its layout. The constructor stores the tag layout, cancel button,
 * keyword field, history container and history list in the target's fields, and looks each one up
 * as a required view of the stated type. It also binds a debounced click on the clear view to
 * clearHistory. unbind runs the base unbind, nulls those fields, and detaches and drops the clear
 * view's listener.
 */
package dzy.zjtech.cc.view.mainpage;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity_ViewBinding;
import dzy.zjtech.cc.common.ClearEditText;

public class SearchActivity_ViewBinding<T extends SearchActivity> extends BaseActivity_ViewBinding<T> {
  private View clearView;

  public SearchActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    target.ed_key_word = Utils.findRequiredViewAsType(source, R.id.ed_key_word, "field 'ed_key_word'", ClearEditText.class);
    target.mhistoryLayout = Utils.findRequiredViewAsType(source, R.id.historyLayout, "field 'mhistoryLayout'", LinearLayout.class);
    target.msearch_historys = Utils.findRequiredViewAsType(source, R.id.search_historys, "field 'msearch_historys'", ListView.class);
    // The clear view has no field on the target; it is held here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.clear, "method 'clearHistory'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistory();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mFlowLayout = null;
    target.btn_cancel = null;
    target.ed_key_word = null;
    target.mhistoryLayout = null;
    target.msearch_historys = null;

    clearView.setOnClickListener(null);
    clearView = null;
  }
}
