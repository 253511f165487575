/*
 * Holds the logged-in user's profile as the server returns it: user id, nickname, avatar image URL
 * and phone number, all as strings, so a missing value reads as null rather than a default.
 */
package dzy.zjtech.cc.model.response;

/**
 * Personal info of the logged-in user.
 */
public class PersonInfo {

    private String userId;
    private String nickName;
    private String userPhoto;
    private String phone;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
