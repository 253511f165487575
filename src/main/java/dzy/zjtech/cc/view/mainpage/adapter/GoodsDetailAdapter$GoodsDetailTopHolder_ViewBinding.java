/*
 * Fills every view field of GoodsDetailTopHolder by id from the source view, and fails when the
 * holder is created if any view is missing or of the wrong type. No click listeners are wired
 * here; the adapter sets the share button's listener on each bind. unbind nulls the fields and the
 * target so the holder no longer references the views.
 */
package dzy.zjtech.cc.view.mainpage.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;

import dzy.zjtech.cc.R;

public class GoodsDetailAdapter$GoodsDetailTopHolder_ViewBinding<T extends GoodsDetailAdapter.GoodsDetailTopHolder> implements Unbinder {
   protected T target;

   public GoodsDetailAdapter$GoodsDetailTopHolder_ViewBinding(T target, View source) {
      this.target = target;

      target.mgoodsPic = Utils.findRequiredViewAsType(source, R.id.goodsPic, "field 'mgoodsPic'", RollPagerView.class);
      target.mshopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'mshopName'", TextView.class);
      target.mtv_saleprice = Utils.findRequiredViewAsType(source, R.id.tv_saleprice, "field 'mtv_saleprice'", TextView.class);
      target.msells = Utils.findRequiredViewAsType(source, R.id.sells, "field 'msells'", TextView.class);
      target.mscsum = Utils.findRequiredViewAsType(source, R.id.scsum, "field 'mscsum'", TextView.class);
      target.mshare = Utils.findRequiredViewAsType(source, R.id.share, "field 'mshare'", Button.class);
      target.mshareText = Utils.findRequiredViewAsType(source, R.id.shareText, "field 'mshareText'", TextView.class);
      target.mtv_oldsaleprice = Utils.findRequiredViewAsType(source, R.id.tv_oldsaleprice, "field 'mtv_oldsaleprice'", TextView.class);
   }

   @Override
   public void unbind() {
      T target = this.target;
      // The target is cleared at the end of unbind, so a second call reaches this check and throws
      // instead of nulling fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mgoodsPic = null;
      target.mshopName = null;
      target.mtv_saleprice = null;
      target.msells = null;
      target.mscsum = null;
      target.mshare = null;
      target.mshareText = null;
      target.mtv_oldsaleprice = null;

      this.target = null;
   }
}
