/*
 * Plain holder for one recommended cart item: an image URL, a title, an int SKU id and a sale
 * price, each read and written only through its getter and setter.
 */
package dzy.zjtech.cc.model.response;

public class ShopCarRecomendSkuList {

    private String imgMainUrl;
    /**
     * The price is a double, unlike the BigDecimal prices in SpuStandardModel, so it holds a
     * binary floating-point value and not an exact decimal.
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

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSkuTitle(String skuTitle) {
        this.skuTitle = skuTitle;
    }
}
