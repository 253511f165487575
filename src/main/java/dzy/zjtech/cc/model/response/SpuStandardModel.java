/*
 * One SKU option of a product: SKU and SPU ids, a title, a description, an image and two
 * BigDecimal prices.
 */
package dzy.zjtech.cc.model.response;

import java.math.BigDecimal;

public class SpuStandardModel {

    private String imgMainUrl;
    /**
     * Both prices are BigDecimal, so they keep exact decimal values. Compare them with compareTo,
     * because equals also checks scale and treats 1.0 and 1.00 as different.
     */
    private BigDecimal markedPrice;
    private BigDecimal salePrice;
    private String skuDesc;
    /**
     * skuId and spuId default to 0 when never set, while the object fields default to null.
     */
    private int skuId;
    private String skuTitle;
    private int spuId;

    public String getImgMainUrl() {
        return imgMainUrl;
    }

    public BigDecimal getMarkedPrice() {
        return markedPrice;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public String getSkuDesc() {
        return skuDesc;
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

    public void setMarkedPrice(BigDecimal markedPrice) {
        this.markedPrice = markedPrice;
    }

    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    public void setSkuDesc(String skuDesc) {
        this.skuDesc = skuDesc;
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
