/*
 * Response wrapper that adds the cart payload, a ShopcarData, to the fields inherited from
 * BaseResponse.
 */
package dzy.zjtech.cc.model.response;

import dzy.zjtech.cc.base.BaseResponse;

public class ShopcarModel extends BaseResponse {

    private ShopcarData data;

    public ShopcarData getData() {
        return data;
    }

    public void setData(ShopcarData data) {
        this.data = data;
    }
}
