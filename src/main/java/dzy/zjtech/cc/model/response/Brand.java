/*
 * Brand record with Chinese and English names, logo URL, category id, city, description, initial,
 * status flags and sort values, plus an extra mType field. The two-argument constructor fills only
 * brandNameCn and mType and leaves every other field null or 0.
 */
package dzy.zjtech.cc.model.response;

public class Brand {

    private String brandNameCn;
    /**
     * brandCategId is a String, while id, sortOrder and modifyUserId are ints.
     */
    private String brandCategId;
    private String brandCity;
    private String brandDesc;
    private String brandInitial;
    private String brandLogo;//品牌logo url
    private String brandNameEn;
    private int brandTypel;
    private String createTime;
    /**
     * delStatus, isHot and the other int fields read as 0 when never set, so 0 also stands for an
     * absent value.
     */
    private int delStatus;
    private int id;
    private int isHot;
    private int modifyUserId;
    private int sortOrder;
    private String updateTime;
    /**
     * Besides brandNameCn, mType is the only field the two-argument constructor sets; its
     * accessors are getmType and setmType.
     */
    private int mType;
    /**
     * Leaves every field at its default, so all values come from the setters.
     */
    public Brand() {

    }

    /**
     * Example: new Brand("A", 1) gives brandNameCn "A", mType 1, id 0 and brandLogo null.
     */
    public Brand(String brandNameCn, int mType) {
        this.brandNameCn = brandNameCn;
        this.mType = mType;
    }

    public String getBrandCategId() {
        return brandCategId;
    }

    public String getBrandCity() {
        return brandCity;
    }

    public String getBrandDesc() {
        return brandDesc;
    }

    public String getBrandInitial() {
        return brandInitial;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBrandNameCn() {
        return brandNameCn;
    }

    public String getBrandNameEn() {
        return brandNameEn;
    }

    public int getBrandTypel() {
        return brandTypel;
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

    public int getIsHot() {
        return isHot;
    }

    public int getModifyUserId() {
        return modifyUserId;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setBrandCategId(String brandCategId) {
        this.brandCategId = brandCategId;
    }

    public void setBrandCity(String brandCity) {
        this.brandCity = brandCity;
    }

    public void setBrandDesc(String brandDesc) {
        this.brandDesc = brandDesc;
    }

    public void setBrandInitial(String brandInitial) {
        this.brandInitial = brandInitial;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public void setBrandNameCn(String brandNameCn) {
        this.brandNameCn = brandNameCn;
    }

    public void setBrandNameEn(String brandNameEn) {
        this.brandNameEn = brandNameEn;
    }

    public void setBrandTypel(int brandTypel) {
        this.brandTypel = brandTypel;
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

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setModifyUserId(int modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }
}
