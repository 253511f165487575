/*
 * Describes one listed product: its SKU and SPU ids, title, image, prices, commission text,
 * slogan, and some int flags and an order value. The field types are mixed. salePrice is a double,
 * markedPrice a BigDecimal, and both commission values Strings, so comparing or summing them needs
 * conversion first.
 */
package dzy.zjtech.cc.model.response;

import java.math.BigDecimal;

public class SpuListBean {

    /**
     * commission and skuCommission are two separate Strings, and neither is derived from the other
     * here.
     */
    private String commission;
    private String imgMainUrl;
    /**
     * A double salePrice cannot be compared directly with the BigDecimal markedPrice. One must be
     * converted first, for example with BigDecimal.valueOf(salePrice).
     */
    private double salePrice;
    private int skuId;
    private String skuTitle;
    private int spuId;
    /**
     * markedPrice stays null until set, while the primitive fields start at 0.
     */
    private BigDecimal markedPrice;
    private String slogan;
    private String skuCommission;
    /**
     * isAttention, isUse and order are plain ints. isUse and order share names with ShowCaseInfo
     * fields but are not copied from it here.
     */
    private int isAttention;
    private int isUse;
    private int order;

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getImgMainUrl() {
        return imgMainUrl;
    }

    public void setImgMainUrl(String imgMainUrl) {
        this.imgMainUrl = imgMainUrl;
    }


    public String getSkuTitle() {
        return skuTitle;
    }

    public void setSkuTitle(String skuTitle) {
        this.skuTitle = skuTitle;
    }

    public BigDecimal getMarkedPrice() {
        return markedPrice;
    }

    public void setMarkedPrice(BigDecimal markedPrice) {
        this.markedPrice = markedPrice;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getSkuCommission() {
        return skuCommission;
    }

    public void setSkuCommission(String skuCommission) {
        this.skuCommission = skuCommission;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getSpuId() {
        return spuId;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public double getSalePrice() {
        return salePrice;
    }
}
