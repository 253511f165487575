/*
 * Pairs one Brand with its list of SpuListBean entries and an integer start number, each read and
 * written through plain accessors.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class BrandListBean {

    private Brand brand;
    /**
     * startNum reads as 0 when never set.
     */
    private int startNum;
    private List<SpuListBean> spuList;

    public Brand getBrand() {
        return brand;
    }

    public int getStartNum() {
        return startNum;
    }

    public List<SpuListBean> getSpuList() {
        return spuList;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }

    public void setSpuList(List<SpuListBean> spuList) {
        this.spuList = spuList;
    }
}
