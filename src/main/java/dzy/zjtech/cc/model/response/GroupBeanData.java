/*
 * Groups a groupId and a source string, a list of GroupPinSkuList entries and a double totalPrice,
 * each set and read directly.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class GroupBeanData {
    private String groupId;
    private List<GroupPinSkuList> skuList;
    private String source;
    /**
     * totalPrice is kept as given and is never recomputed from skuList. If either one is changed
     * alone, the two can disagree.
     */
    private double totalPrice;

    public String getGroupId() {
        return groupId;
    }

    public List<GroupPinSkuList> getSkuList() {
        return skuList;
    }

    public String getSource() {
        return source;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setSkuList(List<GroupPinSkuList> skuList) {
        this.skuList = skuList;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
