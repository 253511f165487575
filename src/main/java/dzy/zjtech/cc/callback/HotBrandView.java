package dzy.zjtech.cc.callback;

import dzy.zjtech.cc.base.IBaseView;
import dzy.zjtech.cc.model.response.HotBrandProductData;

/**
 * Hot brands with their products (BrandPresenter).
 */
public interface HotBrandView extends IBaseView {
    /**
     * Receives hot brands and their products as one bean.
     */
    void showHotBrandProducts(HotBrandProductData hotBrandProductData);
}
