/*
 * Assigns the fragment's banner image and goods grid from views found in the inflated layout,
 * throwing if either is missing, and nulls both on unbind.
 */
package dzy.zjtech.cc.view.mainpage.frament;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;

public class CategortyQuickRootFragment_ViewBinding<T extends CategortyQuickRootFragment> implements Unbinder {
  protected T target;

  public CategortyQuickRootFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mainPic = Utils.findRequiredViewAsType(source, R.id.mainPic, "field 'mainPic'", ImageView.class);
    target.mspuList = Utils.findRequiredViewAsType(source, R.id.spuList, "field 'mspuList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainPic = null;
    target.mspuList = null;
  }
}
