package dzy.zjtech.cc.callback;

import dzy.zjtech.cc.base.IBaseView;
import dzy.zjtech.cc.model.response.BrandData;
import dzy.zjtech.cc.model.response.CategoryListBean;

import java.util.List;

/**
 * Parent categories and the products of a category (BrandPresenter).
 */
public interface CategoryView extends IBaseView {
    /**
     * Parent categories; showCategoryList carries the products of one category.
     */
    void showBrandDataList(List<BrandData> brandDatas);

    void showCategoryList(CategoryListBean categoryListBean);
}
