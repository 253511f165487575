/*
 * Retrofit interface for account calls: logout, code login, personal info, order list and count,
 * goods-collection list and phone binding. Each returns an rx.Observable of a JsonResponse.
 * wxLogin is the only one not sending a userToken, and its UserModel payload contains one.
 */
package dzy.zjtech.cc.service;

import dzy.zjtech.cc.model.JsonResponse;
import dzy.zjtech.cc.model.response.CollectGoodsList;
import dzy.zjtech.cc.model.response.OrderCount;
import dzy.zjtech.cc.model.response.OrderData;
import dzy.zjtech.cc.model.response.PersonalInfoBean;
import dzy.zjtech.cc.model.response.UserModel;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {

    // 退出登录
    @POST("user/svloginout")
    rx.Observable<JsonResponse> logout(@Query("userToken") String userToken);

    /**
     * Takes only the code query value; the returned UserModel holds the userToken the other calls
     * send.
     */
    @GET("user/svuser/appwxLogin")
    rx.Observable<JsonResponse<UserModel>> wxLogin(@Query("code") String code);

    @POST("user/svuser/personalinfo")
    rx.Observable<JsonResponse<PersonalInfoBean>> getPersonalInfo(@Query("userToken") String userToken);

    /**
     * startNum pages the list and orderStatus filters it; both are Strings.
     */
    @POST("order/svorderupg/orderlist")
    rx.Observable<JsonResponse<OrderData>> getOrderList(@Query("userToken") String userToken, @Query("startNum") String startNum, @Query("orderStatus") String status);

    @GET("order/svorderupg/queryOrderCount")
    rx.Observable<JsonResponse<OrderCount>> getOrderCount(@Query("userToken") String userToken);

    @GET("user/svgoodscollectlist")
    rx.Observable<JsonResponse<CollectGoodsList>> getGoodsCollectList(@Query("userToken") String userToken);

    /**
     * Raw JsonResponse; uid and phone are sent as query parameters beside the token.
     */
    @POST("user/svBindPhone")
    rx.Observable<JsonResponse> bindPhone(@Query("userToken") String userToken, @Query("uid") String uid, @Query("phone") String phone);
}
