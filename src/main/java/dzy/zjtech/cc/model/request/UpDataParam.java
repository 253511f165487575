/*
 * Request parameters made of a list of OrderCommitSkuList entries, a source string and a total
 * price, each read and written through plain accessors.
 */
package dzy.zjtech.cc.model.request;

import dzy.zjtech.cc.model.response.OrderCommitSkuList;

import java.math.BigDecimal;
import java.util.List;

public class UpDataParam {

    private List<OrderCommitSkuList> skuList;
    private String groupId;
    private String source;
    private BigDecimal totalPrice;

    public List<OrderCommitSkuList> getSkuList() {
        return skuList;
    }

    public String getSource() {
        return source;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setSkuList(List<OrderCommitSkuList> skuList) {
        this.skuList = skuList;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * BigDecimal keeps the total exact, unlike the double totals held by SkuList and AddOrderBean.
     */
    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }
}
