/*
 * Holds one coupon's data as boxed and reference-typed properties: Long ids, Integer counts and
 * limits, BigDecimal amounts, and String times, states and types. No property is primitive, so
 * every one reads null until set. That separates an absent value from zero, but unboxing an unset
 * Integer or Long into int or long throws NullPointerException. Getters and setters only store and
 * return fields. Nothing checks that the times are in order, that sentNum stays within totalNum,
 * or that the category and spu fields are filled together.
 */
package dzy.zjtech.cc.model.response;

import java.math.BigDecimal;

public class Coupon {

    /*
      faceValue 面值
      usePriceLimit 金额限制
      couponName 优惠卷标题
     */

    private Long id;
    private String couponName;
    /**
     * couponNo is text, so it keeps any leading zeros and letters; CouponList also carries a
     * String couponNo.
     */
    private String couponNo;
    /**
     * state, couponType and couponSubType are free text, and no set of allowed values is enforced
     * here.
     */
    private String state;
    /**
     * startTime and endTime are unparsed strings, so ordering or expiry checks need them parsed
     * into a date type first. Comparing the strings directly only gives a meaningful order if
     * every value shares one fixed-width format.
     */
    private String startTime;
    private String endTime;
    private Integer useSkuNumLimit;
    /**
     * sentNum and totalNum are independent Integers, and no remaining count is stored. Computing
     * totalNum - sentNum unboxes both and throws NullPointerException if either is null.
     */
    private Integer sentNum;
    private Integer totalNum;
    private String createTime;
    private String updateTime;
    private String couponType;
    /**
     * applyUserId, categoryId, spuId and id are Long, so compare two of them with equals. With ==,
     * two Long objects holding 1000 may differ, because only values from -128 to 127 are reliably
     * cached.
     */
    private Long applyUserId;
    private String applyUserName;
    private Long categoryId;
    private String categoryName;
    /**
     * categoryLevel is an Integer here, whereas Category keeps its level as a primitive int.
     */
    private Integer categoryLevel;
    private String couponSubType;
    private Long spuId;
    private String auditTime;
    private String auditUser;
    /**
     * faceValue and usePriceLimit are BigDecimal, so amounts keep exact decimal digits. Test an
     * amount against usePriceLimit with compareTo, since equals treats 100.0 and 100.00 as
     * different.
     */
    private BigDecimal faceValue;
    private Integer maxGetNum;
    private BigDecimal usePriceLimit;
    private String ruleKey;

    public Long getApplyUserId() {
        return applyUserId;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Integer getCategoryLevel() {
        return categoryLevel;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public String getCouponSubType() {
        return couponSubType;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public BigDecimal getFaceValue() {
        return faceValue;
    }

    public Long getId() {
        return id;
    }

    public Integer getMaxGetNum() {
        return maxGetNum;
    }

    public String getRuleKey() {
        return ruleKey;
    }

    public Integer getSentNum() {
        return sentNum;
    }

    public Long getSpuId() {
        return spuId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getState() {
        return state;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public BigDecimal getUsePriceLimit() {
        return usePriceLimit;
    }

    public Integer getUseSkuNumLimit() {
        return useSkuNumLimit;
    }

    public void setApplyUserId(Long applyUserId) {
        this.applyUserId = applyUserId;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryLevel(Integer categoryLevel) {
        this.categoryLevel = categoryLevel;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public void setCouponSubType(String couponSubType) {
        this.couponSubType = couponSubType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFaceValue(BigDecimal faceValue) {
        this.faceValue = faceValue;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMaxGetNum(Integer maxGetNum) {
        this.maxGetNum = maxGetNum;
    }

    public void setRuleKey(String ruleKey) {
        this.ruleKey = ruleKey;
    }

    public void setSentNum(Integer sentNum) {
        this.sentNum = sentNum;
    }

    public void setSpuId(Long spuId) {
        this.spuId = spuId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUsePriceLimit(BigDecimal usePriceLimit) {
        this.usePriceLimit = usePriceLimit;
    }

    public void setUseSkuNumLimit(Integer useSkuNumLimit) {
        this.useSkuNumLimit = useSkuNumLimit;
    }
}
