/*
 * Payload of UserApi.wxLogin inside its JsonResponse. It groups a Coupon list, the UserInfo and a
 * token string, each null until set.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class UserModel {

    private List<Coupon> randCounpList;
    private UserInfo userInfo;
    /**
     * Shares its name with the userToken query parameter that every call in the service interfaces
     * takes except wxLogin.
     */
    private String userToken;

    public List<Coupon> getRandCounpList() {
        return randCounpList;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setRandCounpList(List<Coupon> randCounpList) {
        this.randCounpList = randCounpList;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
