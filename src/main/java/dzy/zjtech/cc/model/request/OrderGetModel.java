/*
 * Request body that wraps a one-item order as a key/value pair: the four-argument constructor puts
 * one Sku into a SkuList with the total price, then stores that list as the value under key
 * "param" with an empty description.
 */
package dzy.zjtech.cc.model.request;

import java.util.ArrayList;
import java.util.List;

public class OrderGetModel{

    private String description;
    private String key;
    private SkuList value;

    /**
     * Leaves key, value and description null, so every value has to come from the setters.
     */
    public OrderGetModel() {

    }

    /**
     * Example: (99.0, 5, 2, 0) gives totalPrice 99.0 and a one-element list holding skuId 5, num 2
     * and shareId 0.
     */
    public OrderGetModel(double totalPrice, int skuId, int num, int shareId) {

    SkuList skuList = new SkuList();
        skuList.setTotalPrice(totalPrice);
        Sku sku = new Sku();
        sku.setNum(num);
        sku.setShareId(shareId);
        sku.setSkuId(skuId);
        List<Sku> skus = new ArrayList<>();
        skus.add(sku);
        skuList.setSkuList(skus);
        setKey("param");
        setValue(skuList);
        setDescription("");
    }

    public String getDescription() {
        return description;
    }

    public String getKey() {
        return key;
    }

    public SkuList getValue() {

        return value;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(SkuList value) {
        this.value = value;
    }
}
