/*
 * Describes one collected goods entry with spuId, title, main image URL and two prices, exposed
 * through plain getters and setters with no checks.
 */
package dzy.zjtech.cc.model.response;

import java.math.BigDecimal;

public class CollectGoods {
    private String imgMainUrl;
    /**
     * Prices use BigDecimal, so amounts keep exact decimal digits. Compare them with compareTo,
     * because equals also compares scale and treats 1.0 and 1.00 as unequal.
     */
    private BigDecimal markedPrice;
    private BigDecimal salePrice;
    private int spuId;
    private String title;

    public String getImgMainUrl() {
        return imgMainUrl;
    }

    public BigDecimal getMarkedPrice() {
        return markedPrice;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public int getSpuId() {
        return spuId;
    }

    public String getTitle() {
        return title;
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

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
