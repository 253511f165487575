/*
 * Payload of the cart response: the cart lines, a list of recommended items, and totals for count
 * and price, all held as set.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class ShopcarData {

    private List<ShopCarRecomendSkuList> recomendSkuList;
    private List<ShopCartSkuList> shopCartSkuList;
    /**
     * totalNum and totalPrice are stored, not computed from shopCartSkuList, so they can disagree
     * with the list if set separately. Both lists stay null until set.
     */
    private int totalNum;
    private double totalPrice;

    public List<ShopCarRecomendSkuList> getRecomendSkuList() {
        return recomendSkuList;
    }

    public List<ShopCartSkuList> getShopCartSkuList() {
        return shopCartSkuList;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setRecomendSkuList(List<ShopCarRecomendSkuList> recomendSkuList) {
        this.recomendSkuList = recomendSkuList;
    }

    public void setShopCartSkuList(List<ShopCartSkuList> shopCartSkuList) {
        this.shopCartSkuList = shopCartSkuList;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
