/*
 * Address-list response made of the BaseResponse fields plus an AddrListData payload that holds
 * the addresses.
 */
package dzy.zjtech.cc.model.response;

import dzy.zjtech.cc.base.BaseResponse;

public class AddrListModle extends BaseResponse {

    private AddrListData data;


    public AddrListData getData() {
        return data;
    }

    public void setData(AddrListData data) {
        this.data = data;
    }


}
