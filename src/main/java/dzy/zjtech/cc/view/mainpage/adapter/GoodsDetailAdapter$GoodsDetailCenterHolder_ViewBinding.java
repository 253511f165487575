/*
 * Fills GoodsDetailCenterHolder's mgoodimgDetail from the goodimgDetail id under the source view,
 * and throws if that view is absent or not a MyRecycleView. unbind clears the field and the
 * target, and a second unbind throws IllegalStateException.
 */
package dzy.zjtech.cc.view.mainpage.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.common.MyRecycleView;

public class GoodsDetailAdapter$GoodsDetailCenterHolder_ViewBinding<T extends GoodsDetailAdapter.GoodsDetailCenterHolder> implements Unbinder {
   protected T target;

   public GoodsDetailAdapter$GoodsDetailCenterHolder_ViewBinding(T target, View source) {
      this.target = target;

      target.mgoodimgDetail = Utils.findRequiredViewAsType(source, R.id.goodimgDetail, "field 'mgoodimgDetail'", MyRecycleView.class);
   }

   @Override
   public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mgoodimgDetail = null;

      this.target = null;
   }
}
