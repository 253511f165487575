/*
 * One member of a team list: ids, name, photo, phone, two levels, a master name, a refType string,
 * monthly sales as text and a boolean isShowContact. Most accessors keep a lowercase letter after
 * get or set, such as getlevel and setuserName.
 */
package dzy.zjtech.cc.model.response;

public class TeamMemberBean {
    private int level;
    private String refType;
    private String userPhoto;
    private int makerLevel;
    private String masterName;
    private int userId;
    private String userName;
    private String userTel;
    /**
     * Monthly sales are held as a String, so the figure stays text and is not parsed here.
     */
    private String monthlySellMoney;
    /**
     * Its accessors are isShowContact and setShowContact, so bean-style tools see a property named
     * showContact. The field starts false.
     */
    private boolean isShowContact = false;

    
    public String getMonthlySellMoney() {
        return monthlySellMoney;
    }

    public boolean isShowContact() {
        return isShowContact;
    }

    /**
     * Under JavaBeans rules, getlevel and getuserId still yield the property names level and
     * userId, because decapitalizing a name that is already lowercase leaves it unchanged.
     */
    public int getlevel() {
        return level;
    }

    public void setShowContact(boolean showContact) {
        isShowContact = showContact;
    }

    public void setMonthlySellMoney(String monthlySellMoney) {
        this.monthlySellMoney = monthlySellMoney;
    }

    public int getmakerLevel() {
        return makerLevel;
    }

    public String getmasterName() {
        return masterName;

    }

    public String getrefType() {
        return this.refType;
    }

    public String getuserName() {
        return userName;
    }

    public int getuserId() {
        return userId;
    }

    public String getuserPhoto() {
        return userPhoto;
    }

    public String getuserTel() {
        return userTel;
    }

    public void setlevel(int level) {
        this.level = level;
    }

    public void setmakerLevel(int makerLevel) {
        this.makerLevel = makerLevel;
    }

    public void setmasterName(String masterName) {
        this.masterName = masterName;
    }

    public void setrefType(String refType) {
        this.refType = refType;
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

    public void setuserTel(String userTel) {
        this.userTel = userTel;
    }
}
