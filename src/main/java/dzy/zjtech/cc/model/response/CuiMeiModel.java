/*
 * Adds a CuiMeiBean payload to BaseResponse through a private field and plain accessors.
 */
package dzy.zjtech.cc.model.response;

import dzy.zjtech.cc.base.BaseResponse;

public class CuiMeiModel extends BaseResponse {
    private CuiMeiBean data;

    public CuiMeiBean getData() {
        return data;
    }

    public void setData(CuiMeiBean data) {
        this.data = data;
    }
}
