/*
 * The cart contents and the settlement query result come back through separate methods.
 */
package dzy.zjtech.cc.callback;

import dzy.zjtech.cc.base.IBaseView;
import dzy.zjtech.cc.model.response.OrderQueryData;
import dzy.zjtech.cc.model.response.ShopcarData;

/**
 * Cart list and its settlement query (ShopcarPresenter).
 */
public interface ShopcarView extends IBaseView {
    void showShopcar(ShopcarData shopcarData);

    void showOrderQueryResult(OrderQueryData orderQueryData);
}
