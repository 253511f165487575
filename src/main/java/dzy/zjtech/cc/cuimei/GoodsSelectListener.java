/*
 * Callback contract with two hooks, one called when a brand is chosen and one when a goods item is
 * chosen.
 */
package dzy.zjtech.cc.cuimei;

import dzy.zjtech.cc.model.response.BrandBean;
import dzy.zjtech.cc.model.response.SelGoodsModel;

public interface GoodsSelectListener {
    void onBrandSelected(BrandBean brand);

    void onGoodsSelected(SelGoodsModel goods);
}
