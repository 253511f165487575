/*
 * Adds a Collect payload to BaseResponse; the field is package-private, so code in the same
 * package can bypass the accessors.
 */
package dzy.zjtech.cc.model.response;

import dzy.zjtech.cc.base.BaseResponse;

public class CollectData extends BaseResponse {
    Collect data;

    public Collect getData() {
        return data;
    }

    public void setData(Collect data) {
        this.data = data;
    }
}
