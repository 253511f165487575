/*
 * Groups a list of OrderQuerySpuList entries under a warehouse id and name, both kept as text; the
 * list is stored and returned by reference and is null until set. The id field and its accessors
 * use an uppercase ID suffix, as in getWarehouseID.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class WarehouseGoods {
    private String warehouseID;
    private String warehouseName;
    private List<OrderQuerySpuList> spuList;

    public List<OrderQuerySpuList> getSpuList() {
        return spuList;
    }

    public String getWarehouseID() {
        return warehouseID;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setSpuList(List<OrderQuerySpuList> spuList) {
        this.spuList = spuList;
    }

    public void setWarehouseID(String warehouseID) {
        this.warehouseID = warehouseID;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
