/*
 * Holds one line of a shopping cart: the SKU and SPU it refers to, its quantity, two prices,
 * display text and images, a warehouse name and the owning user. It implements Serializable, and
 * every field is a primitive or a String, so all of them are written by Java serialization. No
 * serialVersionUID is declared, so the runtime computes one from the class shape, and adding or
 * renaming fields changes that id for streams written earlier.
 */
package dzy.zjtech.cc.model.response;

import java.io.Serializable;

public class ShopCartSkuList implements Serializable {

    /**
     * isEntrance and isSelected are int flags rather than booleans. The class gives no meaning to
     * their values, and both start at 0 until set.
     */
    private int isEntrance;
    private int isSelected;
    /**
     * markedPrice and skuPrice are kept side by side as doubles. Nothing here relates them or
     * multiplies either by skuNum.
     */
    private double markedPrice;
    private int shareId;
    private String skuDesc;
    private String skuIcon;
    private int skuId;
    private String skuName;
    /**
     * skuNum is stored without a range check, so zero or negative quantities are kept as given.
     */
    private int skuNum;
    private double skuPrice;
    /**
     * skuType and spuStatus are plain int codes with no constants or validation in this class.
     */
    private int skuType;
    private String skuUrl;
    private int spuId;
    private int spuStatus;
    /**
     * Every id field here is an int, so an id above Integer.MAX_VALUE, 2147483647, cannot be held.
     */
    private int userId;
    private String warehouseName;

    public int getIsEntrance() {
        return isEntrance;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public double getMarkedPrice() {
        return markedPrice;
    }

    public int getShareId() {
        return shareId;
    }

    public String getSkuDesc() {
        return skuDesc;
    }

    public String getSkuIcon() {
        return skuIcon;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public int getSkuNum() {
        return skuNum;
    }

    public double getSkuPrice() {
        return skuPrice;
    }

    public int getSkuType() {
        return skuType;
    }

    public String getSkuUrl() {
        return skuUrl;
    }

    public int getSpuId() {
        return spuId;
    }

    public int getSpuStatus() {
        return spuStatus;
    }

    public int getUserId() {
        return userId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setIsEntrance(int isEntrance) {
        this.isEntrance = isEntrance;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public void setMarkedPrice(double markedPrice) {
        this.markedPrice = markedPrice;
    }

    public void setShareId(int shareId) {
        this.shareId = shareId;
    }

    public void setSkuDesc(String skuDesc) {
        this.skuDesc = skuDesc;
    }

    public void setSkuIcon(String skuIcon) {
        this.skuIcon = skuIcon;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSkuNum(int skuNum) {
        this.skuNum = skuNum;
    }

    public void setSkuPrice(double skuPrice) {
        this.skuPrice = skuPrice;
    }

    public void setSkuType(int skuType) {
        this.skuType = skuType;
    }

    public void setSkuUrl(String skuUrl) {
        this.skuUrl = skuUrl;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public void setSpuStatus(int spuStatus) {
        this.spuStatus = spuStatus;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
