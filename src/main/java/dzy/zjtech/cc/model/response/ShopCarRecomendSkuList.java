package dzy.zjtech.cc.model.response;

/**
 * One recommended SKU in the cart response, as listed in ShopcarData.recomendSkuList.
 */
public class ShopCarRecomendSkuList {

    private String imgMainUrl;
    /**
     * Kept as a double, but the setter below only accepts whole values.
     */
    private double salePrice;
    private int skuId;
    private String skuTitle;

    public String getImgMainUrl() {
        return imgMainUrl;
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

    public void setImgMainUrl(String imgMainUrl) {
        this.imgMainUrl = imgMainUrl;
    }

    /**
     * Takes an int, so a fractional price cannot be stored here; 12.5 has to be passed as 12 or 13
     * and is widened to 12.0 or 13.0.
     */
    public void setSalePrice(int salePrice) {
        this.salePrice = salePrice;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSkuTitle(String skuTitle) {
        this.skuTitle = skuTitle;
    }
}
