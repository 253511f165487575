/*
 * Binds the showcase screen to its layout. The constructor fills the banner, title, grid and
 * no-network fields on the activity and routes clicks on the reload view to reloadDatas, while
 * unbind clears the fields and detaches the listener. The reload view is held here only for that
 * detach.
 */
package dzy.zjtech.cc.view.mainpage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity_ViewBinding;

public class ShowCaseDetailActivity_ViewBinding<T extends ShowCaseDetailActivity> extends BaseActivity_ViewBinding<T> {
  private View reloadView;

  public ShowCaseDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.mainPic = Utils.findRequiredViewAsType(source, R.id.mainPic, "field 'mainPic'", ImageView.class);
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mtitle'", TextView.class);
    target.mspuListrv = Utils.findRequiredViewAsType(source, R.id.spuList, "field 'mspuListrv'", RecyclerView.class);
    target.mnonetworkLayout = Utils.findRequiredViewAsType(source, R.id.nonetwork, "field 'mnonetworkLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.reload, "method 'reloadDatas'");
    reloadView = view;
    // Debouncing keeps a quick double tap from sending two showcase requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.reloadDatas();
      }
    });
  }

  @Override public void unbind() {
    // Captured before super.unbind() so the fields below are cleared on the same activity.
    T target = this.target;

    super.unbind();
    target.mainPic = null;
    target.mtitle = null;
    target.mspuListrv = null;
    target.mnonetworkLayout = null;

    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
