/*
 * Retrofit interface for the shopping cart: listing it, changing a SKU's quantity, settling it
 * into an order and deleting SKUs, each keyed by the caller's userToken. Services come from
 * ApiClient.createService, and each call runs only when its Observable is subscribed.
 */
package dzy.zjtech.cc.service;

import dzy.zjtech.cc.model.JsonResponse;
import dzy.zjtech.cc.model.response.OrderQueryData;
import dzy.zjtech.cc.model.response.ShopcarData;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getSettlement marks param as encoded, so Retrofit puts it into the URL unescaped and the caller
 * must encode it beforehand.
 */
public interface ShopCartApi {


    @GET("product/svProduct/getShopCartList")
    rx.Observable<JsonResponse<ShopcarData>> getShopCartList(@Query("userToken") String userToken);

    // 更新购物车数量
    @POST("product/svProduct/updateShopCartNum")
    rx.Observable<JsonResponse> updateShopCartNum(@Query("userToken") String userToken,
                                          @Query("skuId") int skuId,
                                          @Query("skuNum") String skuNum);

    // 购物车结算
    @GET("product/svSettlement/settlement")
    rx.Observable<JsonResponse<OrderQueryData>> getSettlement(@Query("userToken") String userToken,
                                                      @Query(value = "param", encoded = true) String param);

    /**
     * 删除购物车sku
     */
    @GET("product/svProduct/deleteShopCartSku")
    rx.Observable<JsonResponse> deleteShopCartSku(@Query("userToken") String userToken, @Query("skuId") String skuIds);
}
