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

    @GET("content/svItemHome/getItemHomeProductList")
    c.c_2<JsonResponse<HotSkuInfoList>> getItemHomeProducts(@Query("userToken") String userToken, @Query("topTypeId") int pageType);

    @GET("admin/appVersion/checkVersion")
    c.c_2<JsonResponse<AppUpdateModel>> checkAppVersion(@Query("userToken") String userToken);

    @POST("content/svItemHome/getShowCaseDetail")
    c.c_2<JsonResponse<ShowCaseDetailModel>> getShowCaseDetail(@Query("userToken")String userToken, @Query("showCaseId")String contentId);

    @GET("content/svItemHome/getItemHomeList")
    c.c_2<JsonResponse<FirstPageDataBean>> getItemHomeList(@Query("userToken")String userToken, @Query("topTypeId")String topTypeId, @Query("startNum")int startNum);

    @GET("content/svItemHome/getItemHomeVideoList")
    c.c_2<JsonResponse<VideoModelList>> getItemHomeVideos(@Query("userToken")String userToken);

    @POST("content/svMakerContent/collectContent")
    c.c_2<JsonResponse<Collect>> collectContent(@Query("userToken")String userToken, @Query("contentId")String contentId);

    @POST("content/svItemHome/getHotSearchKey")
    c.c_2<JsonResponse<HotKeyData>> getHotSearchKeys(@Query("userToken")String userToken);

    @POST("content/svItemHome/getSearchResultList")
    c.c_2<JsonResponse<SearchResultListBean>> searchResults(@Query("userToken")String userToken, @Query("keyName")String keyName, @Query("startNum")int startNum);

    @GET("user/svuser/getJumpUrl")
    c.c_2<JsonResponse<JumpUrl>> getJumpUrl(@Query("userToken")String userToken, @Query("userId")String userId);

    @GET("user/svuser/jumpSuccess")
    c.c_2<JsonResponse> reportJumpSuccess(@Query("userToken")String userToken, @Query("jumpId")int jumpId);
}
