/*
 * Holds an int collect value and a desc string behind plain getters and setters, with no checks
 * and no derived state.
 */
package dzy.zjtech.cc.model.response;

public class GoodsCollectBean {
    private int collect;
    private String desc;

    public int getCollect() {
        return collect;
    }

    public String getDesc() {
        return desc;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
