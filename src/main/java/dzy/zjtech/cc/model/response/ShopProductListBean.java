/*
 * One page of shop products: a list of MyShopSpuListBean entries plus startNum, an int stored
 * beside the list that the class neither computes nor checks.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class ShopProductListBean {

    private int startNum;
    private List<MyShopSpuListBean> spuList;

    public int getStartNum() {
        return startNum;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }

    public List<MyShopSpuListBean> getSpuList() {
        return spuList;
    }

    public void setSpuList(List<MyShopSpuListBean> spuList) {
        this.spuList = spuList;
    }

}
