/*
 * Stock counters for one SKU: a locked count, a paid total and a remaining count, stored as ints.
 */
package dzy.zjtech.cc.model.response;

public class SkuStockInfo {

    private int orderLockNum;  //锁定库存
    /**
     * None of the three counts is checked or related here, so negative values, or a locked count
     * above the remaining count, are stored as given.
     */
    private int payTotalNum;
    private int stockNum;  //剩余库存

    public int getOrderLockNum() {
        return orderLockNum;
    }

    public int getPayTotalNum() {
        return payTotalNum;
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setOrderLockNum(int orderLockNum) {
        this.orderLockNum = orderLockNum;
    }

    public void setPayTotalNum(int payTotalNum) {
        this.payTotalNum = payTotalNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }
}
