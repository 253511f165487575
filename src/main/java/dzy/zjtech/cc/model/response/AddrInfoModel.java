/*
 * Response that adds an AddrInfoData payload to the fields inherited from BaseResponse.
 */
package dzy.zjtech.cc.model.response;

import dzy.zjtech.cc.base.BaseResponse;

public class AddrInfoModel extends BaseResponse{

    private AddrInfoData data;
    public AddrInfoData getData() {
        return data;
    }

    public void setData(AddrInfoData data) {
        this.data = data;
    }

}
