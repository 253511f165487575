/*
 * Holds a list of CMContentList entries and an int startNum; the list is stored and returned by
 * reference and is null until set.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class CuiMeiBean {
    private List<CMContentList> contentList;
    private int startNum;

    public List<CMContentList> getContentList() {
        return contentList;
    }

    public int getStartNum() {
        return startNum;
    }

    public void setContentList(List<CMContentList> contentList) {
        this.contentList = contentList;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }
}
