/*
 * Carries a coupon number, a sku id and an int count; couponNo and skuId are text and null until
 * set, while count reads 0.
 */
package dzy.zjtech.cc.model.response;

public class CouponList {
    private int count;
    private String couponNo;
    private String skuId;

    public int getCount() {
        return count;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
