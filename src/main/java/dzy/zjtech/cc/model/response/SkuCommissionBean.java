/*
 * Commission figures for a SKU, laid out as four parallel tiers numbered 0 to 3. Each tier has a
 * float amount, an int percent and a String sellVavle, and the class adds an overall commission, a
 * level and an upPercent. It only stores these values. It picks no tier from level and does no
 * sums, so code that shows a tier must read the matching indexed getters itself.
 */
package dzy.zjtech.cc.model.response;

public class SkuCommissionBean {

    /**
     * The overall commission is separate from the four indexed amounts and is not derived from
     * them here.
     */
    private float commission;
    /**
     * Tier amounts are floats with about seven significant digits, so 12345.67 is stored as
     * 12345.669921875, and arithmetic on such values can drift in the low decimals.
     */
    private float commission0;
    private float commission1;
    private float commission2;
    private float commission3;
    private int level;
    /**
     * Percents are whole ints, so a value such as 12.5 cannot be held. Nothing checks that they
     * fall within 0 to 100.
     */
    private int percent0;
    private int percent1;
    private int percent2;
    private int percent3;
    /**
     * sellVavle values are Strings, so comparing tiers numerically needs a parse first.
     */
    private String sellVavle0;
    private String sellVavle1;
    private String sellVavle2;
    private String sellVavle3;
    /**
     * upPercent is a single int held apart from the tiers, and nothing here combines it with them.
     */
    private int upPercent;

    public float getCommission() {
        return commission;
    }

    public float getCommission0() {
        return commission0;
    }

    public float getCommission1() {
        return commission1;
    }

    public float getCommission2() {
        return commission2;
    }

    public float getCommission3() {
        return commission3;
    }

    public int getLevel() {
        return level;
    }

    public int getPercent0() {
        return percent0;
    }

    public int getPercent1() {
        return percent1;
    }

    public int getPercent2() {
        return percent2;
    }

    public int getPercent3() {
        return percent3;
    }

    public String getSellVavle0() {
        return sellVavle0;
    }

    public String getSellVavle1() {
        return sellVavle1;
    }

    public String getSellVavle2() {
        return sellVavle2;
    }

    public String getSellVavle3() {
        return sellVavle3;
    }

    public int getUpPercent() {
        return upPercent;
    }

    public void setCommission(float commission) {
        this.commission = commission;
    }

    public void setCommission0(float commission0) {
        this.commission0 = commission0;
    }

    public void setCommission1(float commission1) {
        this.commission1 = commission1;
    }

    public void setCommission2(float commission2) {
        this.commission2 = commission2;
    }

    public void setCommission3(float commission3) {
        this.commission3 = commission3;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPercent0(int percent0) {
        this.percent0 = percent0;
    }

    public void setPercent1(int percent1) {
        this.percent1 = percent1;
    }

    public void setPercent2(int percent2) {
        this.percent2 = percent2;
    }

    public void setPercent3(int percent3) {
        this.percent3 = percent3;
    }

    public void setSellVavle0(String sellVavle0) {
        this.sellVavle0 = sellVavle0;
    }

    public void setSellVavle1(String sellVavle1) {
        this.sellVavle1 = sellVavle1;
    }

    public void setSellVavle2(String sellVavle2) {
        this.sellVavle2 = sellVavle2;
    }

    public void setSellVavle3(String sellVavle3) {
        this.sellVavle3 = sellVavle3;
    }

    public void setUpPercent(int upPercent) {
        this.upPercent = upPercent;
    }
}
