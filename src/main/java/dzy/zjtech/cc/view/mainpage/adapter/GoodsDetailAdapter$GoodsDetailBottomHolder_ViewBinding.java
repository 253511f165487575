/*
 * Fills GoodsDetailBottomHolder's mrecomendGoods from the rv_list id under the source view, and
 * throws if that view is absent or not a MyRecycleView. unbind clears the field and the target,
 * and a second unbind throws IllegalStateException.
 */
package dzy.zjtech.cc.view.mainpage.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.common.MyRecycleView;

public class GoodsDetailAdapter$GoodsDetailBottomHolder_ViewBinding<T extends GoodsDetailAdapter.GoodsDetailBottomHolder> implements Unbinder {
   protected T target;

   public GoodsDetailAdapter$GoodsDetailBottomHolder_ViewBinding(T target, View source) {
      this.target = target;

      target.mrecomendGoods = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mrecomendGoods'", MyRecycleView.class);
   }

   @Override
   public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mrecomendGoods = null;

      this.target = null;
   }
}
