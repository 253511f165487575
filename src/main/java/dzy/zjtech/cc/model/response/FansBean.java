/*
 * Holds bindTime, bindType, userId, userName and userPhoto for one entry, with userId as an int
 * and the rest as text. Accessor names keep the field's lowercase first letter after get or set,
 * as in getbindTime. java.beans introspection still derives property names that match the fields,
 * but code that calls getBindTime will not compile.
 */
package dzy.zjtech.cc.model.response;

public class FansBean {
    private String bindTime;
    private String bindType;
    private int userId;
    private String userName;
    private String userPhoto;

    public String getbindTime() {
        return bindTime;
    }

    public String getbindType() {
        return bindType;
    }

    public int getuserId() {
        return userId;
    }

    public String getuserName() {
        return userName;
    }

    public String getuserPhoto() {
        return userPhoto;
    }

    public void setbindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public void setbindType(String bindType) {
        this.bindType = bindType;
    }

    public void setuserId(int userId) {
        this.userId = userId;
    }

    public void setuserName(String userName) {
        this.userName = userName;
    }

    public void setuserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }
}
