/*
 * Holds one list of BrandListBean entries. The getter returns the stored list itself, which is
 * null unless it has been set.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class HotBrandProductData {

    private List<BrandListBean> hotBrandProductList;

    public List<BrandListBean> getHotBrandProductList() {
        return hotBrandProductList;
    }

    public void setHotBrandProductList(List<BrandListBean> hotBrandProductList) {
        this.hotBrandProductList = hotBrandProductList;
    }
}
