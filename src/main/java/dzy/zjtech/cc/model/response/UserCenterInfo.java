/*
 * Mutable bean for a user's centre screen: two collection counts, three order-stage counts, the
 * user id, and nickname, photo and phone strings. Each field has a plain getter and setter with no
 * checks. Int fields read 0 and Strings read null until set. UserInfoData carries one instance.
 */
package dzy.zjtech.cc.model.response;

public class UserCenterInfo {

    private int contentCollectionNum;
    /**
     * The accessors keep the same three-o spelling, getGooodsCollectionNum and
     * setGooodsCollectionNum, so callers must use that exact name.
     */
    private int gooodsCollectionNum;
    private String nickName;
    /**
     * toDelivery, toPayment and toReceive are bare ints with no range check, so a negative value
     * set here is passed through unchanged.
     */
    private int toDelivery;
    private int toPayment;
    private int toReceive;
    private int userId;
    private String userPhoto;
    /**
     * Declared last, and its accessors sit after the others; like nickName and userPhoto it stays
     * null until setPhone runs.
     */
    private String phone;

    public int getContentCollectionNum() {
        return contentCollectionNum;
    }

    public int getGooodsCollectionNum() {
        return gooodsCollectionNum;
    }

    public String getNickName() {
        return nickName;
    }

    public int getToDelivery() {
        return toDelivery;
    }

    public int getToPayment() {
        return toPayment;
    }

    public int getToReceive() {
        return toReceive;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setContentCollectionNum(int contentCollectionNum) {
        this.contentCollectionNum = contentCollectionNum;
    }

    public void setGooodsCollectionNum(int gooodsCollectionNum) {
        this.gooodsCollectionNum = gooodsCollectionNum;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setToDelivery(int toDelivery) {
        this.toDelivery = toDelivery;
    }

    public void setToPayment(int toPayment) {
        this.toPayment = toPayment;
    }

    public void setToReceive(int toReceive) {
        this.toReceive = toReceive;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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
