/*
 * Holds one category record with the same property names as Category, but every property here is a
 * String. Numeric values such as id, categLevel and sortOrder therefore arrive as text and must be
 * parsed before any arithmetic or numeric comparison. An unset property reads as null rather than
 * 0, which separates absence from zero but means parsing needs a null check first. The accessors
 * only store and return fields.
 */
package dzy.zjtech.cc.model.response;

public class ChildCategList {
    private String categImgUrl;
    private String categLevel;
    private String categName;
    private String createTime;
    private String delStatus;
    private String id;
    private String modifyUserId;
    private String parentCategId;
    /**
     * Sorting on this text directly orders it lexically, so "10" comes before "9"; convert each
     * value to a number first when ordering records.
     */
    private String sortOrder;
    private String status;
    private String updateTime;

    public String getCategImgUrl() {
        return categImgUrl;
    }

    public String getCategLevel() {
        return categLevel;
    }

    public String getCategName() {
        return categName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDelStatus() {
        return delStatus;
    }

    public String getId() {
        return id;
    }

    public String getModifyUserId() {
        return modifyUserId;
    }

    public String getParentCategId() {
        return parentCategId;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCategImgUrl(String categImgUrl) {
        this.categImgUrl = categImgUrl;
    }

    public void setCategLevel(String categLevel) {
        this.categLevel = categLevel;
    }

    public void setCategName(String categName) {
        this.categName = categName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelStatus(String delStatus) {
        this.delStatus = delStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModifyUserId(String modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public void setParentCategId(String parentCategId) {
        this.parentCategId = parentCategId;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
