/*
 * Retrofit interface for home-screen, search, collect, version-check and jump endpoints. Each
 * method returns an RxJava 1 rx.Observable wrapping a JsonResponse, typed with the payload class
 * except for reportJumpSuccess. Every argument goes into the query string, even on POST, and every
 * call sends userToken. Paged calls take an int startNum offset.
 */
package dzy.zjtech.cc.service;

import dzy.zjtech.cc.model.JsonResponse;
import dzy.zjtech.cc.model.response.AppUpdateModel;
import dzy.zjtech.cc.model.response.Collect;
import dzy.zjtech.cc.model.response.FirstPageDataBean;
import dzy.zjtech.cc.model.response.HotKeyData;
import dzy.zjtech.cc.model.response.HotSkuInfoList;
import dzy.zjtech.cc.model.response.JumpUrl;
import dzy.zjtech.cc.model.response.SearchResultListBean;
import dzy.zjtech.cc.model.response.ShowCaseDetailModel;
import dzy.zjtech.cc.model.response.VideoModelList;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HomeApi {

    /**
     * The Java parameter pageType is sent as topTypeId; in getItemHomeList the same key is a
     * String.
     */
    @GET("content/svItemHome/getItemHomeProductList")
    rx.Observable<JsonResponse<HotSkuInfoList>> getItemHomeProducts(@Query("userToken") String userToken, @Query("topTypeId") int pageType);

    @GET("admin/appVersion/checkVersion")
    rx.Observable<JsonResponse<AppUpdateModel>> checkAppVersion(@Query("userToken") String userToken);

    /**
     * The argument named contentId is sent under the key showCaseId.
     */
    @POST("content/svItemHome/getShowCaseDetail")
    rx.Observable<JsonResponse<ShowCaseDetailModel>> getShowCaseDetail(@Query("userToken")String userToken, @Query("showCaseId")String contentId);

    @GET("content/svItemHome/getItemHomeList")
    rx.Observable<JsonResponse<FirstPageDataBean>> getItemHomeList(@Query("userToken")String userToken, @Query("topTypeId")String topTypeId, @Query("startNum")int startNum);

    @GET("content/svItemHome/getItemHomeVideoList")
    rx.Observable<JsonResponse<VideoModelList>> getItemHomeVideos(@Query("userToken")String userToken);

    @POST("content/svMakerContent/collectContent")
    rx.Observable<JsonResponse<Collect>> collectContent(@Query("userToken")String userToken, @Query("contentId")String contentId);

    @POST("content/svItemHome/getHotSearchKey")
    rx.Observable<JsonResponse<HotKeyData>> getHotSearchKeys(@Query("userToken")String userToken);

    /**
     * keyName carries the search text; startNum pages through the results.
     */
    @POST("content/svItemHome/getSearchResultList")
    rx.Observable<JsonResponse<SearchResultListBean>> searchResults(@Query("userToken")String userToken, @Query("keyName")String keyName, @Query("startNum")int startNum);

    @GET("user/svuser/getJumpUrl")
    rx.Observable<JsonResponse<JumpUrl>> getJumpUrl(@Query("userToken")String userToken, @Query("userId")String userId);

    /**
     * Uses a raw JsonResponse, so any payload comes back untyped; jumpId is the int sent to the
     * server.
     */
    @GET("user/svuser/jumpSuccess")
    rx.Observable<JsonResponse> reportJumpSuccess(@Query("userToken")String userToken, @Query("jumpId")int jumpId);
}
