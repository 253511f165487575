package dzy.zjtech.cc.callback;

import dzy.zjtech.cc.base.IBaseView;
import dzy.zjtech.cc.model.response.BrandListBean;

/**
 * Products of a brand (BrandPresenter).
 */
public interface BrandListView extends IBaseView {
    /**
     * Receives the whole products-of-a-brand response as one bean.
     */
    void showBrandList(BrandListBean brandListBean);
}
