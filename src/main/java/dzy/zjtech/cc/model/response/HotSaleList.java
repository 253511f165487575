/*
 * Plain data holder for one sale entry, with an image URL, a title, ids, order and use values, and
 * two prices. Each accessor touches only its own field.
 */
package dzy.zjtech.cc.model.response;

import java.math.BigDecimal;

public class HotSaleList {
    private String imgMainUrl;
    private int isUse;
    /**
     * markedPrice is a BigDecimal but salePrice is a double, so comparing or subtracting them
     * means converting one. BigDecimal.valueOf(salePrice) keeps the double's shortest decimal
     * form.
     */
    private BigDecimal markedPrice;
    /**
     * order is a plain int, and this class neither sorts by it nor checks its range.
     */
    private int order;
    private double salePrice;
    private int skuId;
    private String skuTitle;
    private int spuId;

    public String getImgMainUrl() {
        return imgMainUrl;
    }

    public int getIsUse() {
        return isUse;
    }

    public BigDecimal getMarkedPrice() {
        return markedPrice;
    }

    public int getOrder() {
        return order;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getSkuTitle() {
        return skuTitle;
    }

    public int getSpuId() {
        return spuId;
    }

    public void setImgMainUrl(String imgMainUrl) {
        this.imgMainUrl = imgMainUrl;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public void setMarkedPrice(BigDecimal markedPrice) {
        this.markedPrice = markedPrice;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSkuTitle(String skuTitle) {
        this.skuTitle = skuTitle;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }
}
