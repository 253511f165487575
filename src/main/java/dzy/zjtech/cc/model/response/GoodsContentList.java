/*
 * Plain data holder for one goods entry: an image URL, title and slogan, two prices, a sale count,
 * ids, a type and a nested SkuCommissionBean. Each accessor reads or writes one field directly
 * with no checks, so nulls and any numeric values are kept exactly as given.
 */
package dzy.zjtech.cc.model.response;

public class GoodsContentList {
    private String imgMainUrl;
    /**
     * isAttention is an int, not a boolean, and this class gives no meaning to its values; it
     * stores whatever it receives.
     */
    private int isAttention;
    /**
     * Both prices are floats, so a value such as 0.1 is held only approximately. Round or format
     * it before showing or comparing it.
     */
    private float markedPrice;
    private int saleCount;
    private float salePrice;
    /**
     * The setter stores the caller's own instance, so later changes to that object show through
     * getSkuCommission.
     */
    private SkuCommissionBean skuCommission;
    private int skuId;
    private String skuTitle;
    private int skuType;
    private String slogan;
    private int spuId;

    public String getImgMainUrl() {
        return imgMainUrl;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public float getMarkedPrice() {
        return markedPrice;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public SkuCommissionBean getSkuCommission() {
        return skuCommission;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getSkuTitle() {
        return skuTitle;
    }

    public int getSkuType() {
        return skuType;
    }

    public String getSlogan() {
        return slogan;
    }

    public int getSpuId() {
        return spuId;
    }

    public void setImgMainUrl(String imgMainUrl) {
        this.imgMainUrl = imgMainUrl;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public void setMarkedPrice(float markedPrice) {
        this.markedPrice = markedPrice;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }

    public void setSkuCommission(SkuCommissionBean skuCommission) {
        this.skuCommission = skuCommission;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSkuTitle(String skuTitle) {
        this.skuTitle = skuTitle;
    }

    public void setSkuType(int skuType) {
        this.skuType = skuType;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }
}
