package dzy.zjtech.cc.callback;

import dzy.zjtech.cc.base.IBaseView;

/**
 * Progress callbacks of the cart update and delete requests (ShopcarPresenter).
 */
public interface LoadingView extends IBaseView {
    void showProgress();

    void hideProgress();

    /**
     * Called when a cart update or delete request fails.
     */
    void showNetworkError();
}
