/*
 * Pairs a list of FansBean entries with an int page, using the same lowercase accessor style as
 * FansBean, such as getfans and setpage.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class FansListBean {
    private List<FansBean> fans;
    private int page;

    public List<FansBean> getfans() {
        return fans;
    }

    public int getpage() {
        return page;
    }

    public void setfans(List<FansBean> fans) {
        this.fans = fans;
    }

    public void setpage(int page) {
        this.page = page;
    }
}
