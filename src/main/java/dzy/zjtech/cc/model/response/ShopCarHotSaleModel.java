/*
 * Response wrapper that adds one hot-sale data payload to the fields inherited from BaseResponse.
 */
package dzy.zjtech.cc.model.response;

import dzy.zjtech.cc.base.BaseResponse;

public class ShopCarHotSaleModel extends BaseResponse {

    private ShopcarHotSaleData data;

    public ShopcarHotSaleData getData() {
        return data;
    }

    public void setData(ShopcarHotSaleData data) {
        this.data = data;
    }
}
