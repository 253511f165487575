/*
 * One page of group entries: a list of GroupListBean plus a startNum int stored beside it, with
 * nothing here linking the two.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class SpellGroupBean {

    private int startNum;
    private List<GroupListBean> groupList;

    public int getStartNum() {
        return startNum;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }

    public List<GroupListBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupListBean> groupList) {
        this.groupList = groupList;
    }


}
