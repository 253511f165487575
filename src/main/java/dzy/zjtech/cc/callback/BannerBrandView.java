/*
 * The presenter delivers banners and brands through two separate methods, each with its own list.
 */
package dzy.zjtech.cc.callback;

import dzy.zjtech.cc.base.IBaseView;
import dzy.zjtech.cc.model.response.BannerListBean;
import dzy.zjtech.cc.model.response.Brand;

import java.util.List;

/**
 * Brand hall banners and brands (BrandPresenter).
 */
public interface BannerBrandView extends IBaseView {
    void showBannerList(List<BannerListBean> banners);

    void showBrands(List<Brand> brands);
}
