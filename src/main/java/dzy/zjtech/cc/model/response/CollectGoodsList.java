/*
 * Wraps a list of CollectGoods; the list is stored and returned by reference and is null until
 * set.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class CollectGoodsList {
    private List<CollectGoods> collectGoodsList;

    public List<CollectGoods> getCollectGoodsList() {
        return collectGoodsList;
    }

    public void setCollectGoodsList(List<CollectGoods> collectGoodsList) {
        this.collectGoodsList = collectGoodsList;
    }
}
