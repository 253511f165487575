/*
 * Order counts and order lists come through separate methods, each with its own response model,
 * alongside a third for the empty case.
 */
package dzy.zjtech.cc.callback;

import dzy.zjtech.cc.base.IBaseView;
import dzy.zjtech.cc.model.response.OrderCount;
import dzy.zjtech.cc.model.response.OrderData;

/**
 * Order counts and order lists (OrderPresenter).
 */
public interface OrderView extends IBaseView {
    void showOrderCount(OrderCount orderCount);

    void showOrderData(OrderData orderData);

    /** 订单为空或请求失败 */
    void showEmptyOrders();
}
