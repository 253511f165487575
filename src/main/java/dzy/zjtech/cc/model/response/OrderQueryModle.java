package dzy.zjtech.cc.model.response;

import dzy.zjtech.cc.base.BaseResponse;

/**
 * Settlement of goods to order (buy now, cart or group buy).
 */
public class OrderQueryModle extends BaseResponse {

    /**
     * The envelope fields come from BaseResponse, and only the payload is declared here.
     */
    private OrderQueryData data;

    public OrderQueryData getData() {
        return data;
    }

    public void setData(OrderQueryData data) {
        this.data = data;
    }
}
