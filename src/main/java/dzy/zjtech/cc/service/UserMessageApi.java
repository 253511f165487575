package dzy.zjtech.cc.service;

import dzy.zjtech.cc.model.JsonResponse;
import dzy.zjtech.cc.model.MyMessageModel;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * @className UserMessageApi
 * @package dzy.zjtech.cc.service
 */
public interface UserMessageApi {

    /**
     * Every value, including page and pageSize, is sent as a string query parameter; the call is
     * lazy and runs only when the returned rx.Observable is subscribed to.
     */
    @GET("admin/message/userMessage")
    rx.Observable<JsonResponse<List<MyMessageModel>>> getUserMessages(@Query("userToken") String userToken,
                                                              @Query("page") String page,
                                                              @Query("pageSize") String pageSize,
                                                              @Query("receiveUser") String receiveUser);
}
