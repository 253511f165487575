/*
 * Pairs one ShowCaseInfo header with the SpuListBean products listed under it. Both fields stay
 * null until their setters run, and neither setter checks its argument.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class ShowCaseList {

    private ShowCaseInfo showCaseInfo;
    private List<SpuListBean> spuList;

    public ShowCaseInfo getShowCaseInfo() {
        return showCaseInfo;
    }

    public void setShowCaseInfo(ShowCaseInfo showCaseInfo) {
        this.showCaseInfo = showCaseInfo;
    }

    public List<SpuListBean> getSpuList() {
        return spuList;
    }

    public void setSpuList(List<SpuListBean> spuList) {
        this.spuList = spuList;
    }
}
