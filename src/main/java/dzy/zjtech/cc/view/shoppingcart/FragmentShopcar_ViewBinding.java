/*
 * Wires FragmentShopcar's nine view fields to views in the inflated layout and clears them on
 * unbind. The constructor looks up each id in the source view and assigns the match to the
 * fragment's package-visible field, throwing if the id is missing or the view has another type.
 * initData uses these fields, so binding must happen first. unbind nulls all nine fields and the
 * target, which makes a second unbind throw IllegalStateException.
 */
package dzy.zjtech.cc.view.shoppingcart;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.common.EmptyRecyclerView;
import dzy.zjtech.cc.common.MoneyTextView;

public class FragmentShopcar_ViewBinding<T extends FragmentShopcar> implements Unbinder {
    protected T target;

    public FragmentShopcar_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name appears in the exception message when a lookup fails.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tv_title'", TextView.class);
        target.btn_right = Utils.findRequiredViewAsType(source, R.id.common_title_right_btn, "field 'btn_right'", Button.class);
        target.check_all = Utils.findRequiredViewAsType(source, R.id.check_all, "field 'check_all'", CheckBox.class);
        target.text_all_money = Utils.findRequiredViewAsType(source, R.id.text_all_money, "field 'text_all_money'", MoneyTextView.class);
        target.mOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'mOk'", Button.class);
        target.btn_left = Utils.findRequiredViewAsType(source, R.id.common_title_left_btn, "field 'btn_left'", ImageButton.class);
        // The list must be an EmptyRecyclerView, since the fragment calls setEmptyView on it.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", EmptyRecyclerView.class);
        target.mEmtyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmtyView'", LinearLayout.class);
        target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled below, so only the first unbind gets past this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_title = null;
        target.btn_right = null;
        target.check_all = null;
        target.text_all_money = null;
        target.mOk = null;
        target.btn_left = null;
        target.mRecyclerView = null;
        target.mEmtyView = null;
        target.layout_bottom = null;

        // Dropping the target as well stops this binder from holding the fragment after unbinding.
        this.target = null;
    }
}
