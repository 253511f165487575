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

    @GET("product/svSpuImg/getSpuMain")
    c.c_2<JsonResponse<SPUMainImgList>> getSpuMainImages(@Query("userToken") String userToken,
                                                        @Query("spuId") String spuId);

    @GET("product/svSpuImg/getSpuDetail")
    c.c_2<JsonResponse<SPUDetailImgList>> getSpuDetailImages(@Query("userToken") String userToken,
                                                            @Query("spuId") String spuId);

    @GET("product/svProduct/getSpuStandardList")
    c.c_2<JsonResponse<SpuStandardList>> getSpuStandardList(@Query("userToken") String userToken,
                                                           @Query("spuId") String spuId);

    @POST("user/svUserProductCollect")
    c.c_2<JsonResponse<GoodsCollect>> collectGoods(@Query("userToken") String userToken,
                                                  @Query("spuId") String spuId);

    @GET("product/svSettlement/settlement")
    c.c_2<JsonResponse<OrderQueryData>> getSettlement(@Query("userToken") String userToken,
                                                     @Query(value = "param", encoded = true) String param);

    @GET("user/svuser/getGoodsCollectCount")
    c.c_2<JsonResponse<GoodsCollectModelNew>> getGoodsCollectCount(@Query("userToken") String userToken,
                                                                  @Query("spuId") String spuId);

    @GET("product/svComment/getCommentList")
    c.c_2<JsonResponse<CommentsModel>> getCommentList(@Query("userToken") String userToken,
                                                     @Query("page") String page,
                                                     @Query("num") String num,
                                                     @Query("commentId") String commentId,
                                                     @Query("type") String type);

    @POST("product/svProduct/addShopCart")
    c.c_2<JsonResponse> addShopCart(@Query("userToken") String userToken,
                                   @Query("skuId") String spuId,
                                   @Query("skuTitle") String skuTitle,
                                   @Query("skuNum") String skuNum,
                                   @Query("shareId") int shareId);

    @GET("product/svProduct/getSpuIsShare")
    c.c_2<JsonResponse<SpuShare>> getSpuIsShare(@Query("userToken") String userToken,
                                               @Query("spuId") String spuId,
                                               @Query("userId") String userId);

    @GET("product/svProduct/getHotSaleList")
    c.c_2<JsonResponse<ShopcarHotSaleData>> getHotSaleList(@Query("userToken") String userToken,
                                                          @Query("num") String num);

    @GET("content/svMakerContent/shareSpu")
    c.c_2<JsonResponse<ShareIDBean>> getShareId(@Query("userToken") String userToken,
                                                          @Query("spuId") String spuId);

    @POST("user/sviscollectforgoods")
    c.c_2<JsonResponse> isGoodsCollected(@Query("userToken") String userToken,
                                        @Query("spuId") String spuId);


}
