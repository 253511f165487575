/*
 * Adds one WxPaySignData payload to the fields of BaseResponse; data stays null until setData is
 * called.
 */
package dzy.zjtech.cc.model.response;

import dzy.zjtech.cc.base.BaseResponse;

/*定义微信支付所需要的进行数字签名的字段*/
public class WxPaySignModle extends BaseResponse {

    private WxPaySignData data;

    public WxPaySignData getData() {
        return data;
    }

    public void setData(WxPaySignData data) {
        this.data = data;
    }

}
