/*
 * Wraps one SkuStockInfo. The field is named getSkuStockInfo, so its accessors become
 * getGetSkuStockInfo and setGetSkuStockInfo.
 */
package dzy.zjtech.cc.model.response;

public class SkuStockInfoData {

    private SkuStockInfo getSkuStockInfo;

    public SkuStockInfo getGetSkuStockInfo() {
        return getSkuStockInfo;
    }

    public void setGetSkuStockInfo(SkuStockInfo getSkuStockInfo) {
        this.getSkuStockInfo = getSkuStockInfo;
    }
}
