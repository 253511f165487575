/*
 * Holds one category record as plain mutable properties: each private field has a getter that
 * returns it and a setter that replaces it, with no validation, copying or derived values. Numeric
 * properties are primitive int, so an unset one reads as 0. The String properties, including both
 * time fields, read as null until they are set. CategoryListBean pairs one of these with a list of
 * SpuListBean entries.
 */
package dzy.zjtech.cc.model.response;

public class Category {
    private String categImgUrl;
    private int categLevel;
    private String categName;
    /**
     * Both timestamps are kept as raw text with no parsing or format check, so comparing two
     * records by time means parsing these strings first.
     */
    private String createTime;
    private int delStatus;
    private int id;
    private int modifyUserId;
    private int parentCategId;
    /**
     * A plain int like id; the class does not relate it to id or to categLevel, so whoever fills
     * the object must keep those values consistent.
     */
    private int sortOrder;
    private int status;
    private String updateTime;

    public String getCategImgUrl() {
        return categImgUrl;
    }

    public int getCategLevel() {
        return categLevel;
    }

    public String getCategName() {
        return categName;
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

    public int getModifyUserId() {
        return modifyUserId;
    }

    public int getParentCategId() {
        return parentCategId;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCategImgUrl(String categImgUrl) {
        this.categImgUrl = categImgUrl;
    }

    public void setCategLevel(int categLevel) {
        this.categLevel = categLevel;
    }

    public void setCategName(String categName) {
        this.categName = categName;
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

    public void setModifyUserId(int modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public void setParentCategId(int parentCategId) {
        this.parentCategId = parentCategId;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
