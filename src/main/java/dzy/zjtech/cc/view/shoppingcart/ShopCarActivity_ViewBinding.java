/*
 * Binds the shopping-cart screen's views to fields of the activity and clears those fields again
 * on unbind. The constructor lets the base binding run first and then looks up each view in source
 * by its id. unbind copies target into a local before calling super.unbind, so the fields can
 * still be nulled after the base class has done its own teardown.
 */
package dzy.zjtech.cc.view.shoppingcart;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity_ViewBinding;
import dzy.zjtech.cc.common.EmptyRecyclerView;
import dzy.zjtech.cc.common.MoneyTextView;

public class ShopCarActivity_ViewBinding<T extends ShopCarActivity> extends BaseActivity_ViewBinding<T> {
  public ShopCarActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted field name is used only in that error message, so each line's text
    // should match the field it assigns.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tv_title'", TextView.class);
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.common_title_right_btn, "field 'btn_right'", Button.class);
    target.check_all = Utils.findRequiredViewAsType(source, R.id.check_all, "field 'check_all'", CheckBox.class);
    target.text_all_money = Utils.findRequiredViewAsType(source, R.id.text_all_money, "field 'text_all_money'", MoneyTextView.class);
    target.mOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'mOk'", Button.class);
    target.btn_left = Utils.findRequiredViewAsType(source, R.id.common_title_left_btn, "field 'btn_left'", ImageButton.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.mEmtyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmtyView'", LinearLayout.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind, because the base class may clear its stored target. Without this
    // local, the nulling below could have no object to work on.
    ShopCarActivity target = this.target;
    super.unbind();

    // Nulling every bound field keeps the activity from holding its views after unbinding.
    target.tv_title = null;
    target.btn_right = null;
    target.check_all = null;
    target.text_all_money = null;
    target.mOk = null;
    target.btn_left = null;
    target.mRecyclerView = null;
    target.mEmtyView = null;
    target.layout_bottom = null;
  }
}
