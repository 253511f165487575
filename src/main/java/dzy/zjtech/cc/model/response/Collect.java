/*
 * Carries an int collect value, which reads 0 until set, and a String desc, which reads null until
 * set.
 */
package dzy.zjtech.cc.model.response;

public class Collect {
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
