/*
 * Retrofit interface for product endpoints. The banner, brand-product, category-product,
 * brand-list and parent-category calls each return an rx.Observable of a JsonResponse. Three of
 * them wrap a List directly rather than a holder class. Arguments are sent as query parameters,
 * and userToken is on every call.
 */
package dzy.zjtech.cc.service;

import dzy.zjtech.cc.model.JsonResponse;
import dzy.zjtech.cc.model.response.BannerListBean;
import dzy.zjtech.cc.model.response.Brand;
import dzy.zjtech.cc.model.response.BrandData;
import dzy.zjtech.cc.model.response.BrandListBean;
import dzy.zjtech.cc.model.response.CategoryListBean;
import dzy.zjtech.cc.model.response.HotBrandProductData;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ProductApi {

    /**
     * The payload is a bare List<BannerListBean>, not a wrapper bean.
     */
    @POST("content/svItemHome/getBrandBannerList")
    rx.Observable<JsonResponse<List<BannerListBean>>> getBrandBannerList(@Query("userToken") String userToken);

    /**
     * num is an int here, while getBrandProducts sends num as a String.
     */
    @GET("product/svBrand/getHotBrandProductList")
    rx.Observable<JsonResponse<HotBrandProductData>> getHotBrandProducts(@Query("userToken") String userToken, @Query("num") int num);

    /**
     * Java and query names differ: type is sent as id and videoType as type, so swapping the
     * arguments changes which filter the server gets.
     */
    @POST("product/svCategory/getCategoryProduct")
    rx.Observable<JsonResponse<CategoryListBean>> getCategoryProducts(@Query("userToken") String userToken , @Query("startNum") String startNum , @Query("id") String type , @Query("type") String videoType);

    @POST("product/svBrand/getAllBrandList")
    rx.Observable<JsonResponse<List<Brand>>> getAllBrands(@Query("userToken") String userToken);

    /**
     * startNum and num are Strings, so the caller formats the paging numbers itself.
     */
    @POST("product/svBrand/getBrandProduct")
    rx.Observable<JsonResponse<BrandListBean>> getBrandProducts(@Query("userToken") String userToken , @Query("id") String id , @Query("startNum") String startNum , @Query("num") String num);

    @POST("product/svCategory/getParentCategory")
    rx.Observable<JsonResponse<List<BrandData>>> getParentCategories(@Query("userToken") String userToken);

}
