/*
 * Serializable coupon record with name, number, start and end strings, a face value and price and
 * quantity limits. Its natural ordering ranks coupons by face value, so sorting a list puts the
 * largest face value first.
 */
package dzy.zjtech.cc.model.response;

import java.io.Serializable;

public class BigorderCouponList implements Serializable,Comparable<BigorderCouponList> {

    private String couponName;
    private String couponNo;
    private String endTime;
    private double faceValue;
    /**
     * numLimit and useSkuNumLimit are typed Object and hold whatever was assigned, so callers must
     * check the runtime type before treating them as numbers.
     */
    private Object numLimit;
    private int priceLimit;
    private String startTime;
    private int usePriceLimit;
    private Object useSkuNumLimit;

    /**
     * Orders by face value, highest first.
     */
    @Override
    public int compareTo(BigorderCouponList another) {
        // The arguments are swapped to get descending order. With this at 50.0 and another at
        // 20.0, Double.compare(20.0, 50.0) is negative, so the 50 coupon sorts first. Equal values
        // return 0, and the stable Collections.sort keeps those in input order.
        return Double.compare(another.faceValue, faceValue);
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getFaceValue() {
        return faceValue;
    }

    public Object getNumLimit() {
        return numLimit;
    }

    public int getPriceLimit() {
        return priceLimit;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getUsePriceLimit() {
        return usePriceLimit;
    }

    public Object getUseSkuNumLimit() {
        return useSkuNumLimit;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFaceValue(double faceValue) {
        this.faceValue = faceValue;
    }

    public void setNumLimit(Object numLimit) {
        this.numLimit = numLimit;
    }

    public void setPriceLimit(int priceLimit) {
        this.priceLimit = priceLimit;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUsePriceLimit(int usePriceLimit) {
        this.usePriceLimit = usePriceLimit;
    }

    public void setUseSkuNumLimit(Object useSkuNumLimit) {
        this.useSkuNumLimit = useSkuNumLimit;
    }
}
