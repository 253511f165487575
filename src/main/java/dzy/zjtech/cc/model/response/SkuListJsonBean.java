/*
 * Flat record of one SKU in which every field, ids and price included, is a String, so values are
 * kept exactly as given and never parsed. A caller that needs a numeric skuId or price must
 * convert it and deal with null or non-numeric text itself.
 */
package dzy.zjtech.cc.model.response;

public class SkuListJsonBean {

    private String salePrice;
    private String skuCode;
    private String skuId;
    private String skuTitle;
    private String spuId;

    public String getSalePrice() {
        return salePrice;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuTitle() {
        return skuTitle;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSkuTitle(String skuTitle) {
        this.skuTitle = skuTitle;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }
}
