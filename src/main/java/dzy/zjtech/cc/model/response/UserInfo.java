/*
 * Mutable bean of one user's account fields, held by UserModel as the userInfo returned from
 * UserApi.wxLogin. Every member is a private field with a plain getter and setter and no
 * validation, so whatever is set is read back unchanged. Ints read 0 and Strings read null until
 * set.
 */
package dzy.zjtech.cc.model.response;

public class UserInfo {

    private String appOpenId;
    /**
     * createTime and updateTime are kept as Strings, so no date parsing or format check happens
     * here; a caller needing a time value must parse it itself.
     */
    private String createTime;
    /**
     * delStatus, isFans, ismaker and registeredType are plain ints with no range check; an unset
     * one reads 0, which callers cannot tell apart from an explicit 0.
     */
    private int delStatus;
    private int id;
    private int isFans;
    private int ismaker;
    private String nickName;
    /**
     * appOpenId, openId and unionId are three separate String ids with no link between them here;
     * setting one never touches the others.
     */
    private String openId;
    private int registeredType;
    private String unionId;
    private String updateTime;
    private String userName;
    private String userPhoto;

    public String getAppOpenId() {
        return appOpenId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDelStatus() {
        return delStatus;
    }

    public int getId() {
        return id;
    }

    public int getIsFans() {
        return isFans;
    }

    public int getIsmaker() {
        return ismaker;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public int getRegisteredType() {
        return registeredType;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setAppOpenId(String appOpenId) {
        this.appOpenId = appOpenId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelStatus(int delStatus) {
        this.delStatus = delStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsFans(int isFans) {
        this.isFans = isFans;
    }

    public void setIsmaker(int ismaker) {
        this.ismaker = ismaker;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setRegisteredType(int registeredType) {
        this.registeredType = registeredType;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }
}
