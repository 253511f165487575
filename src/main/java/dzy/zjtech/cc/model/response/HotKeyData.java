/*
 * Holds one list of HotSearchKeyList entries behind direct accessors. The list is shared by
 * reference and may be null.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class HotKeyData {
   private List<HotSearchKeyList>  hotSearchKeyList;

    public List<HotSearchKeyList> getHotSearchKeyList() {
        return hotSearchKeyList;
    }

    public void setHotSearchKeyList(List<HotSearchKeyList> hotSearchKeyList) {
        this.hotSearchKeyList = hotSearchKeyList;
    }
}
