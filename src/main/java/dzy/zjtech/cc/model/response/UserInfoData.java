/*
 * Wraps a single UserCenterInfo; it stays null until setUserCenterInfo is called.
 */
package dzy.zjtech.cc.model.response;

public class UserInfoData {

    private UserCenterInfo userCenterInfo;

    public UserCenterInfo getUserCenterInfo() {
        return userCenterInfo;
    }

    public void setUserCenterInfo(UserCenterInfo userCenterInfo) {
        this.userCenterInfo = userCenterInfo;
    }
}
