/*
 * Receives the outcome of one request, tagged with the endpoint id passed as method.
 */
package dzy.zjtech.cc.cuimei.network;

import dzy.zjtech.cc.base.BaseResponse;

public interface ResponseListener {
    void dispatchFailure(BaseResponse baseResponse, int method);

    void dispatchSuccess(BaseResponse baseResponse, int method);

    void onError(int errorCode, int method);
}
