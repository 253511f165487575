/*
 * Response wrapper that adds a SpellGroupBean payload to the fields inherited from BaseResponse.
 */
package dzy.zjtech.cc.model.response;

import dzy.zjtech.cc.base.BaseResponse;

public class SpellGroupModel extends BaseResponse {

    private SpellGroupBean data;

    public SpellGroupBean getData() {
        return data;
    }

    public void setData(SpellGroupBean data) {
        this.data = data;
    }
}
