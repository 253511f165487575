/*
 * Response wrapper that adds a TeamNumListBean payload to the fields inherited from BaseResponse.
 */
package dzy.zjtech.cc.model.response;

import dzy.zjtech.cc.base.BaseResponse;

public class TeamNumListModel extends BaseResponse {

    private TeamNumListBean data;

    public TeamNumListBean getData() {
        return data;
    }

    public void setData(TeamNumListBean data) {
        this.data = data;
    }
}
