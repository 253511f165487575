package dzy.zjtech.cc.model.response;

import dzy.zjtech.cc.base.BaseResponse;

/**
 * Alipay: the signed order string, or the payment query answer (code 1000 paid).
 */
public class ZFBPaySignModle extends BaseResponse {

    /**
     * Both uses share this one string field, and the caller knows which request it made.
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
