/*
 * Updates and removes cart items, and loads the cart and its settlement data, through ShopCartApi.
 * Item updates and removals pass the raw call to request with a SuccessSubscriber and report to a
 * LoadingView. The two loaders use transformResult with a BaseSubscriber and report to a
 * ShopcarView. The service field set in init is the only shared state.
 */
package dzy.zjtech.cc.presenter;

import dzy.zjtech.cc.base.BaseModel;
import dzy.zjtech.cc.callback.LoadingView;
import dzy.zjtech.cc.callback.ShopcarView;
import dzy.zjtech.cc.model.JsonResponse;
import dzy.zjtech.cc.model.response.OrderQueryData;
import dzy.zjtech.cc.model.response.ShopcarData;
import network.BaseSubscriber;
import network.SuccessSubscriber;
import dzy.zjtech.cc.service.ShopCartApi;

public class ShopcarPresenter extends BaseModel {
    /**
     * Assigned only in init(); each method below reads it.
     */
    ShopCartApi shopcarService;

    @Override
    protected void init() {
        shopcarService = createService(ShopCartApi.class);
    }

    /**
     * skuId is an int here, while removeCartItem takes skuIds as one string.
     */
    public void updateCartItem(final LoadingView view, String token, int skuId, String shopcarId) {
        request(view, shopcarService.updateShopCartNum(token, skuId, shopcarId), new SuccessSubscriber<JsonResponse>(view) {
            @Override
            public void onSuccess(JsonResponse response) {
                view.showNetworkError();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showProgress();
            }
        });
    }

    public void removeCartItem(final LoadingView view, String token, String skuIds) {
        // skuIds is forwarded unchanged as a single string.
        request(view, shopcarService.deleteShopCartSku(token, skuIds), new SuccessSubscriber<JsonResponse>(view) {
            @Override
            public void onSuccess(JsonResponse response) {
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showProgress();
            }
        });
    }

    //加载购物车
    public void loadShopcar(final ShopcarView view, String token) {
        // There is no onError override, so a load failure produces no ShopcarView call beyond the
        // base handling.
        request(view, transformResult(shopcarService.getShopCartList(token)), new BaseSubscriber<JsonResponse<ShopcarData>, ShopcarData>(view) {
            @Override
            public void onSuccess(ShopcarData shopcarData) {
                view.showShopcar(shopcarData);
            }
        });
    }

    //结算查询数据
    public void loadShopcarOrderQuery(final ShopcarView view, String token, String cartId) {
        // cartId is forwarded with the token. The payload is the same OrderQueryData type that
        // GoodsPresenter.loadOrderQuery shows.
        request(view, transformResult(shopcarService.getSettlement(token, cartId)), new BaseSubscriber<JsonResponse<OrderQueryData>, OrderQueryData>(view) {
            @Override
            public void onSuccess(OrderQueryData orderQueryData) {
                view.showOrderQueryResult(orderQueryData);
            }
        });
    }
}
