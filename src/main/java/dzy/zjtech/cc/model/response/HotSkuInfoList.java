package dzy.zjtech.cc.model.response;

import java.util.List;

/**
 * Hot goods of the home page, one per mode list entry.
 */
public class HotSkuInfoList {

    /**
     * This list is the only content of the class.
     */
    private List<ModeListBean> modeList;

    public List<ModeListBean> getModeList() {
        return modeList;
    }

    public void setModeList(List<ModeListBean> modeList) {
        this.modeList = modeList;
    }
}
