/*
 * Category record with an image URL, level, name, parent id, sort order, status and creation time,
 * all kept as strings, plus a list of ChildCategList entries beneath it.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class BrandData {

    private String status;
    private String categImgUrl;
    private String id;
    private String categLevel;
    private String categName;
    private String createTime;
    /**
     * parentCategId is a string, matching the String type of id.
     */
    private String parentCategId;
    /**
     * sortOrder and categLevel are strings, so ordering them without parsing compares text: "10"
     * sorts before "9".
     */
    private String sortOrder;
    /**
     * childCategList is stored and returned by reference and stays null until set, so check it
     * before iterating.
     */
    private List<ChildCategList> childCategList;

    public String getCategImgUrl() {
        return categImgUrl;
    }

    public String getCategLevel() {
        return categLevel;
    }

    public String getCategName() {
        return categName;
    }

    public List<ChildCategList> getChildCategList() {
        return childCategList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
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

    public void setCategImgUrl(String categImgUrl) {
        this.categImgUrl = categImgUrl;
    }

    public void setCategLevel(String categLevel) {
        this.categLevel = categLevel;
    }

    public void setCategName(String categName) {
        this.categName = categName;
    }

    public void setChildCategList(List<ChildCategList> childCategList) {
        this.childCategList = childCategList;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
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
}
