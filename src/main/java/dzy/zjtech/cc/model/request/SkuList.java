/*
 * Groups Sku line items with the order's total price; OrderGetModel sets both fields and stores
 * the result as its value.
 */
package dzy.zjtech.cc.model.request;

import java.util.List;

public class SkuList {

    private List<Sku> skuList;
    private double totalPrice;

    public List<Sku> getSkuList() {
        return skuList;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setSkuList(List<Sku> skuList) {
        this.skuList = skuList;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

}
