/*
 * Extends BaseResponse with one data field that holds a GoodsCollectBean, read and written through
 * plain accessors.
 */
package dzy.zjtech.cc.model.response;

import dzy.zjtech.cc.base.BaseResponse;

public class GoodsCollectModel extends BaseResponse {
    private GoodsCollectBean data;

    public GoodsCollectBean getData() {
        return data;
    }

    public void setData(GoodsCollectBean data) {
        this.data = data;
    }
}
