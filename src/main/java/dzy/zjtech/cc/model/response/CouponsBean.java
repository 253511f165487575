/*
 * Deprecated; pairs an int page with a list of BigorderCouponList entries whose field is public,
 * so writes can bypass the setter.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

@Deprecated
public class CouponsBean {
    private int page;
    public List<BigorderCouponList> coupons;

    public List<BigorderCouponList> getCoupons() {
        return coupons;
    }

    public int getPage() {
        return page;
    }

    public void setCoupons(List<BigorderCouponList> coupons) {
        this.coupons = coupons;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
