/*
 * Holds the HotSaleList entries carried by ShopCarHotSaleModel. The list stays null until
 * setHotSaleList is called.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class ShopcarHotSaleData {

    private List<HotSaleList> hotSaleList;

    public List<HotSaleList> getHotSaleList() {
        return hotSaleList;
    }

    public void setHotSaleList(List<HotSaleList> hotSaleList){
        this.hotSaleList = hotSaleList;
    }
}
