/*
 * Extends BaseResponse with a data field that holds the UserInfoData payload of the user centre
 * answer.
 */
package dzy.zjtech.cc.model.response;

import dzy.zjtech.cc.base.BaseResponse;

/**
 * The user centre info.
 */
public class UserCneterInfoModel extends BaseResponse {

    private UserInfoData data;

    public UserInfoData getData() {
        return data;
    }

    public void setData(UserInfoData data) {
        this.data = data;
    }
}
