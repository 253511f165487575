/*
 * Wires GoodsDetailActivity to its layout. The constructor looks up required views by id and
 * stores the title, cart badge, detail list and like button in the target's fields. It attaches
 * debounced click listeners that forward to toggleCollect, exit, gotoShopCar, addShopCar and
 * payNow. Each clickable view is kept in a private field, so unbind can detach its listener and
 * drop the reference.
 */
package dzy.zjtech.cc.view.mainpage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity_ViewBinding;

public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> extends BaseActivity_ViewBinding<T> {
  private View likeView;

  private View backView;

  private View shopCarView;

  private View addShopCarView;

  private View payNowView;

  public GoodsDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mtitle'", TextView.class);
    target.mnum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mnum'", TextView.class);
    target.mgoodsDetail = Utils.findRequiredViewAsType(source, R.id.goodsDetail, "field 'mgoodsDetail'", RecyclerView.class);
    // The description string is only used in the error message when the view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_like, "field 'mbtn_like' and method 'toggleCollect'");
    target.mbtn_like = Utils.castView(view, R.id.btn_like, "field 'mbtn_like'", Button.class);
    likeView = view;
    // The debouncing listener drops clicks that arrive too close to the one before it, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleCollect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_good_detai_back, "method 'exit'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
    view = Utils.findRequiredView(source, R.id.addcart, "method 'gotoShopCar'");
    shopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoShopCar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_shopcar, "method 'addShopCar'");
    addShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addShopCar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_now, "method 'payNow'");
    payNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payNow(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The base class unbinds first; after that the target's view fields are nulled and every
    // stored click view loses its listener.
    super.unbind();

    target.mtitle = null;
    target.mnum = null;
    target.mgoodsDetail = null;
    target.mbtn_like = null;

    likeView.setOnClickListener(null);
    likeView = null;
    backView.setOnClickListener(null);
    backView = null;
    shopCarView.setOnClickListener(null);
    shopCarView = null;
    addShopCarView.setOnClickListener(null);
    addShopCarView = null;
    payNowView.setOnClickListener(null);
    payNowView = null;
  }
}
