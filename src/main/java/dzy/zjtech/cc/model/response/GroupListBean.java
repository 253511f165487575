/*
 * Plain data holder for one group entry: names, ids, a float price, member and count fields, time
 * values, two status strings and a list of SkuListJsonBean items. Each accessor reads or writes
 * one field directly, so no range, order or null checks apply. No value is derived from another.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class GroupListBean {
    /**
     * createTime is a String while startTime and endTime are longs. The times therefore come in
     * two forms and cannot be compared without converting one of them.
     */
    private String createTime;
    private int delStatus;
    /**
     * endTime and startTime are independent fields, and nothing here keeps startTime at or below
     * endTime.
     */
    private long endTime;
    private int groupMember;
    private String groupName;
    /**
     * groupPrice is a float, so decimal prices are held only approximately.
     */
    private float groupPrice;
    private int id;
    /**
     * The setter stores the list reference it receives, so the caller and this object share one
     * list. A null list stays null.
     */
    private List<SkuListJsonBean> skuListJson;
    private String spuIcon;
    private int spuId;
    private String spuName;
    private long startTime;
    /**
     * states and status are two separate String fields with no link between them. Each setter
     * changes only its own field.
     */
    private String states;
    private String status;
    private int totalCount;
    private int validTime;

    public String getCreateTime() {
        return createTime;
    }

    public int getDelStatus() {
        return delStatus;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getGroupMember() {
        return groupMember;
    }

    public String getGroupName() {
        return groupName;
    }

    public float getGroupPrice() {
        return groupPrice;
    }

    public int getId() {
        return id;
    }

    public List<SkuListJsonBean> getSkuListJson() {
        return skuListJson;
    }

    public String getSpuIcon() {
        return spuIcon;
    }

    public int getSpuId() {
        return spuId;
    }

    public String getSpuName() {
        return spuName;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStates() {
        return states;
    }

    public String getStatus() {
        return status;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getValidTime() {
        return validTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelStatus(int delStatus) {
        this.delStatus = delStatus;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGroupMember(int groupMember) {
        this.groupMember = groupMember;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupPrice(float groupPrice) {
        this.groupPrice = groupPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSkuListJson(List<SkuListJsonBean> skuListJson) {
        this.skuListJson = skuListJson;
    }

    public void setSpuIcon(String spuIcon) {
        this.spuIcon = spuIcon;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStates(String states) {
        this.states = states;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setValidTime(int validTime) {
        this.validTime = validTime;
    }

}
