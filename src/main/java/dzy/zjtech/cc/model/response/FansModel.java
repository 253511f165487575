/*
 * Adds a FansListBean payload to BaseResponse, read and written through getdata and setdata.
 */
package dzy.zjtech.cc.model.response;

import dzy.zjtech.cc.base.BaseResponse;

public class FansModel extends BaseResponse {
    private FansListBean data;

    public FansListBean getdata() {
        return data;
    }

    public void setdata(FansListBean data) {
        this.data = data;
    }
}
