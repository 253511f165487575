/*
 * Detail of one showcase: its main image, home image and title, plus a list of SpuListBean
 * products and a startNum value stored beside them.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class ShowCaseDetailModel {

    /**
     * startNum is kept as given, and nothing here ties it to the size of spuList.
     */
    private int startNum;
    /**
     * These three fields share names with fields of ShowCaseInfo, but this class does not copy
     * between the two.
     */
    private String mainImgUrl;
    private String spuHomeImgUrl;
    private String spuHomeTitle;
    private List<SpuListBean> spuList;

    public int getStartNum() {
        return startNum;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }

    public String getSpuHomeImgUrl() {
        return spuHomeImgUrl;
    }

    public void setSpuHomeImgUrl(String spuHomeImgUrl) {
        this.spuHomeImgUrl = spuHomeImgUrl;
    }

    public String getSpuHomeTitle() {
        return spuHomeTitle;
    }

    public void setSpuHomeTitle(String spuHomeTitle) {
        this.spuHomeTitle = spuHomeTitle;
    }

    public List<SpuListBean> getSpuList() {
        return spuList;
    }

    public void setSpuList(List<SpuListBean> spuList) {
        this.spuList = spuList;
    }


}
