/*
 * Binds the search-results screen to its layout. The constructor fills four view fields on the
 * activity and routes clicks on the reload view to reloadDatas, while unbind clears those fields
 * and detaches that listener. The reload view is kept in a field only so unbind can remove its
 * listener.
 */
package dzy.zjtech.cc.view.mainpage;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity_ViewBinding;
import dzy.zjtech.cc.common.ClearEditText;
import dzy.zjtech.cc.common.MyRefreshRecycleView;

/**
 * @desc： SearchResultActitity_ViewBinding
 */

public class SearchResultActitity_ViewBinding<T extends SearchResultActitity> extends BaseActivity_ViewBinding<T> {
  private View reloadView;

  public SearchResultActitity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    target.ed_key_word = Utils.findRequiredViewAsType(source, R.id.ed_key_word, "field 'ed_key_word'", ClearEditText.class);
    target.msearchResult = Utils.findRequiredViewAsType(source, R.id.searchResult, "field 'msearchResult'", MyRefreshRecycleView.class);
    target.mnonetworkLayout = Utils.findRequiredViewAsType(source, R.id.nonetwork, "field 'mnonetworkLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.reload, "method 'reloadDatas'");
    reloadView = view;
    // The debouncing listener ignores a repeated click until the first one is handled, so one tap
    // starts one refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.reloadDatas();
      }
    });
  }

  @Override public void unbind() {
    // Read before super.unbind() so the clearing below targets the same activity.
    T target = this.target;

    super.unbind();
    target.btn_cancel = null;
    target.ed_key_word = null;
    target.msearchResult = null;
    target.mnonetworkLayout = null;

    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
