/*
 * Binds VideoFragment's RecyclerView and XRefreshView fields by view id, and nulls them again in
 * unbind.
 */
package dzy.zjtech.cc.view.shoppingcart;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

import dzy.zjtech.cc.R;

public class VideoFragment_ViewBinding<T extends VideoFragment> implements Unbinder {
  protected T target;

  public VideoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mvideos = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mvideos'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mvideos = null;
    target.xRefreshView = null;
  }
}
