/*
 * Describes one goods line of an order settlement: how many units of which SKU, its image id,
 * name, unit price and SKU description, plus the warehouse the order screen assigns.
 */
package dzy.zjtech.cc.model.response;

/**
 * A goods line of the settlement; the warehouse fields are filled in by the order screen.
 */
public class OrderQuerySpuList {

    private int num;
    private String skuId;
    private String spuimgId;
    private String name;
    /**
     * Unit price of one item of the SKU; num counts how many items the line holds.
     */
    private double price;
    private String skuDesc;
    /**
     * Both warehouse fields stay null after parsing until something sets them, so readers must
     * allow for null.
     */
    private String warehouseName;
    private String warehouseID;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSpuimgId() {
        return spuimgId;
    }

    public void setSpuimgId(String spuimgId) {
        this.spuimgId = spuimgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getSkuDesc() {
        return skuDesc;
    }

    public void setSkuDesc(String skuDesc) {
        this.skuDesc = skuDesc;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getWarehouseID() {
        return warehouseID;
    }

    public void setWarehouseID(String warehouseID) {
        this.warehouseID = warehouseID;
    }
}
