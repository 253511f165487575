/*
 * Holds a list of ItemHomeTypeListBean entries, a list of ModeListBean entries and an int
 * startNum. Both lists are stored and returned by reference and are null until set. Nothing ties
 * the two lists together, so their lengths and orders are independent of each other.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class FirstPageDataBean {
    private List<ItemHomeTypeListBean> itemHomeTypeList;
    private List<ModeListBean> modeList;
    private int startNum;

    public List<ItemHomeTypeListBean> getItemHomeTypeList() {
        return itemHomeTypeList;
    }

    public List<ModeListBean> getModeList() {
        return modeList;
    }

    public int getStartNum() {
        return startNum;
    }

    public void setItemHomeTypeList(List<ItemHomeTypeListBean> itemHomeTypeList) {
        this.itemHomeTypeList = itemHomeTypeList;
    }

    public void setModeList(List<ModeListBean> modeList) {
        this.modeList = modeList;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }
}
