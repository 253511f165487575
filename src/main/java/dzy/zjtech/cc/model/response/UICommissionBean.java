/*
 * One commission tier with public fields: a level name, sellVavle text, a float amount and an int
 * percent.
 */
package dzy.zjtech.cc.model.response;

public class UICommissionBean {
    public String levelName;
    public String sellVavle;
    public float commission;
    public int percent;
}
