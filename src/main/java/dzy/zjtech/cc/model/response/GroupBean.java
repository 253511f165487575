/*
 * Wraps a single GroupBeanData in a data field, with plain accessors and no checks.
 */
package dzy.zjtech.cc.model.response;

public class GroupBean {
    private GroupBeanData data;

    public GroupBeanData getData() {
        return data;
    }

    public void setData(GroupBeanData data) {
        this.data = data;
    }
}
