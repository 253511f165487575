/*
 * Retrofit interface for single-product calls: images, specs, collection, settlement, comments,
 * cart, sharing and hot-sale lists. Each returns an rx.Observable of a JsonResponse, typed except
 * for addShopCart and isGoodsCollected. All values travel as query parameters, with userToken
 * first in each call.
 */
package dzy.zjtech.cc.service;

import dzy.zjtech.cc.model.JsonResponse;
import dzy.zjtech.cc.model.response.CommentsModel;
import dzy.zjtech.cc.model.response.GoodsCollect;
import dzy.zjtech.cc.model.response.GoodsCollectModelNew;
import dzy.zjtech.cc.model.response.OrderQueryData;
import dzy.zjtech.cc.model.response.SPUDetailImgList;
import dzy.zjtech.cc.model.response.SPUMainImgList;
import dzy.zjtech.cc.model.response.ShareIDBean;
import dzy.zjtech.cc.model.response.ShopcarHotSaleData;
import dzy.zjtech.cc.model.response.SpuShare;
import dzy.zjtech.cc.model.response.SpuStandardList;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SpuApi {

    /**
     * getSpuMainImages, getSpuDetailImages and getSpuStandardList take the same two keys and
     * differ only in path and payload type.
     */
    @GET("product/svSpuImg/getSpuMain")
    rx.Observable<JsonResponse<SPUMainImgList>> getSpuMainImages(@Query("userToken") String userToken,
                                                        @Query("spuId") String spuId);

    @GET("product/svSpuImg/getSpuDetail")
    rx.Observable<JsonResponse<SPUDetailImgList>> getSpuDetailImages(@Query("userToken") String userToken,
                                                            @Query("spuId") String spuId);

    @GET("product/svProduct/getSpuStandardList")
    rx.Observable<JsonResponse<SpuStandardList>> getSpuStandardList(@Query("userToken") String userToken,
                                                           @Query("spuId") String spuId);

    /**
     * A POST, yet spuId still goes in the query string, not in a body.
     */
    @POST("user/svUserProductCollect")
    rx.Observable<JsonResponse<GoodsCollect>> collectGoods(@Query("userToken") String userToken,
                                                  @Query("spuId") String spuId);

    /**
     * With encoded = true Retrofit puts param into the URL without encoding it, so the caller must
     * pre-encode it; reserved characters left raw can split the query.
     */
    @GET("product/svSettlement/settlement")
    rx.Observable<JsonResponse<OrderQueryData>> getSettlement(@Query("userToken") String userToken,
                                                     @Query(value = "param", encoded = true) String param);

    @GET("user/svuser/getGoodsCollectCount")
    rx.Observable<JsonResponse<GoodsCollectModelNew>> getGoodsCollectCount(@Query("userToken") String userToken,
                                                                  @Query("spuId") String spuId);

    /**
     * page and num are Strings; commentId and type select which comments come back.
     */
    @GET("product/svComment/getCommentList")
    rx.Observable<JsonResponse<CommentsModel>> getCommentList(@Query("userToken") String userToken,
                                                     @Query("page") String page,
                                                     @Query("num") String num,
                                                     @Query("commentId") String commentId,
                                                     @Query("type") String type);

    /**
     * The argument is named spuId but sent under the key skuId; shareId is an int query value and
     * has no default.
     */
    @POST("product/svProduct/addShopCart")
    rx.Observable<JsonResponse> addShopCart(@Query("userToken") String userToken,
                                   @Query("skuId") String spuId,
                                   @Query("skuTitle") String skuTitle,
                                   @Query("skuNum") String skuNum,
                                   @Query("shareId") int shareId);

    /**
     * Sends userId alongside the token; both are Strings.
     */
    @GET("product/svProduct/getSpuIsShare")
    rx.Observable<JsonResponse<SpuShare>> getSpuIsShare(@Query("userToken") String userToken,
                                               @Query("spuId") String spuId,
                                               @Query("userId") String userId);

    /**
     * num as a String sets how many hot-sale entries are asked for.
     */
    @GET("product/svProduct/getHotSaleList")
    rx.Observable<JsonResponse<ShopcarHotSaleData>> getHotSaleList(@Query("userToken") String userToken,
                                                          @Query("num") String num);

    /**
     * A GET under the content path that returns a ShareIDBean for the given spuId.
     */
    @GET("content/svMakerContent/shareSpu")
    rx.Observable<JsonResponse<ShareIDBean>> getShareId(@Query("userToken") String userToken,
                                                          @Query("spuId") String spuId);

    /**
     * Returns a raw JsonResponse, so the collected state must be read from the response itself,
     * not from a typed payload.
     */
    @POST("user/sviscollectforgoods")
    rx.Observable<JsonResponse> isGoodsCollected(@Query("userToken") String userToken,
                                        @Query("spuId") String spuId);


}
