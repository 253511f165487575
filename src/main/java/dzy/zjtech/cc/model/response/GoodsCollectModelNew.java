/*
 * Carries collectCount and spuSaleCount as strings rather than numbers, so callers must parse them
 * before any arithmetic. A null or non-numeric value passes through unchanged.
 */
package dzy.zjtech.cc.model.response;

public class GoodsCollectModelNew {
    private String collectCount;
    private String spuSaleCount;

    public String getCollectCount() {
        return collectCount;
    }

    public String getSpuSaleCount() {
        return spuSaleCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public void setSpuSaleCount(String spuSaleCount) {
        this.spuSaleCount = spuSaleCount;
    }

}
