/*
 * Fetches brand data from the ProductApi service and hands each result to a view callback. Every
 * method follows one pattern. It builds the service call, wraps it with transformResult, and
 * passes it to request with a BaseSubscriber typed on both the JsonResponse wrapper and its
 * payload. onSuccess then receives the payload and forwards it to one show method on the view. The
 * only shared state is the service field created in init, which all load methods depend on. Errors
 * are left to the base subscriber, since each onError override only calls super.
 */
package dzy.zjtech.cc.presenter;

import dzy.zjtech.cc.base.BaseModel;
import dzy.zjtech.cc.callback.BannerBrandView;
import dzy.zjtech.cc.callback.BrandListView;
import dzy.zjtech.cc.callback.CategoryView;
import dzy.zjtech.cc.callback.HotBrandView;
import dzy.zjtech.cc.model.JsonResponse;
import dzy.zjtech.cc.model.response.BannerListBean;
import dzy.zjtech.cc.model.response.Brand;
import dzy.zjtech.cc.model.response.BrandData;
import dzy.zjtech.cc.model.response.BrandListBean;
import dzy.zjtech.cc.model.response.CategoryListBean;
import dzy.zjtech.cc.model.response.HotBrandProductData;
import network.BaseSubscriber;
import dzy.zjtech.cc.service.ProductApi;

import java.util.List;

public class BrandPresenter extends BaseModel {
    /**
     * Assigned only in init(). Each load method dereferences it, so init must have run before any
     * of them is called.
     */
    ProductApi brandService;

    @Override
    protected void init() {
        brandService = createService(ProductApi.class);
    }

    /**
     * @param view
     * @param parent   上级
     * @param brandId： 品牌id
     * @param sortType： 排序类型
     */
    public void loadBrandList(final BrandListView view, String token, final String parent, String brandId, String sortType) {
        // parent, brandId and sortType are passed through unchanged. The subscriber's second type
        // argument, BrandListBean, is what onSuccess receives instead of the JsonResponse wrapper.
        request(view, transformResult(brandService.getBrandProducts(token, parent, brandId, sortType)), new BaseSubscriber<JsonResponse<BrandListBean>, BrandListBean>(view) {
            @Override
            public void onSuccess(BrandListBean brandListBean) {
                view.showBrandList(brandListBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void loadBanners(final BannerBrandView view, String token) {
        // The payload here is a plain List of BannerListBean, so the subscriber's second type
        // argument is the list type itself.
        request(view, transformResult(brandService.getBrandBannerList(token)), new BaseSubscriber<JsonResponse<List<BannerListBean>>, List<BannerListBean>>(view) {
            @Override
            public void onSuccess(List<BannerListBean> list) {
                view.showBannerList(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void loadBrandData(final CategoryView view, String token) {
        // Despite the method name, this calls getParentCategories and delivers the list to a
        // CategoryView through showBrandDataList.
        request(view, transformResult(brandService.getParentCategories(token)), new BaseSubscriber<JsonResponse<List<BrandData>>, List<BrandData>>(view) {
            @Override
            public void onSuccess(List<BrandData> brandData) {
                view.showBrandDataList(brandData);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * @param view
     * @param categoryId： 类目id
     * @param brandId：品牌id
     * @param sortType： 排序类型
     */
    public void loadCategories(final CategoryView view, String token, final String categoryId, String brandId, String sortType) {
        // Follows the same shape as loadBrandList but sends a category id instead of a parent. The
        // CategoryView receives a CategoryListBean through showCategoryList.
        request(view, transformResult(brandService.getCategoryProducts(token, categoryId, brandId, sortType)), new BaseSubscriber<JsonResponse<CategoryListBean>, CategoryListBean>(view) {
            @Override
            public void onSuccess(CategoryListBean categoryListBean) {
                view.showCategoryList(categoryListBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 热门品牌
     *
     * @param view
     * @param token
     * @param categoryId：类目id
     */
    public void loadHotBrandProducts(final HotBrandView view, String token, int categoryId) {
        // categoryId is an int here, whereas the other methods in this class take ids as strings.
        request(view, transformResult(brandService.getHotBrandProducts(token, categoryId)), new BaseSubscriber<JsonResponse<HotBrandProductData>, HotBrandProductData>(view) {
            @Override
            public void onSuccess(HotBrandProductData data) {
                view.showHotBrandProducts(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 品牌馆内品牌数据
     *
     * @param token :用户令牌
     */
    public void loadBrands(final BannerBrandView view, String token) {
        // Uses the same BannerBrandView type as loadBanners, so one view can receive both the
        // banner list and the full brand list through separate show methods.
        request(view, transformResult(brandService.getAllBrands(token)), new BaseSubscriber<JsonResponse<List<Brand>>, List<Brand>>(view) {
            @Override
            public void onSuccess(List<Brand> list) {
                view.showBrands(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }
}
