/*
 * Groups one Category with a list of SpuListBean entries and an int startNum. The list reference
 * is stored and returned as given, so changes made through either reference are visible to both,
 * and an unset list is null.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class CategoryListBean {
    private Category category;
    private List<SpuListBean> spuList;
    private int startNum;

    public Category getCategory() {
        return category;
    }

    public List<SpuListBean> getSpuList() {
        return spuList;
    }

    public int getStartNum() {
        return startNum;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setSpuList(List<SpuListBean> spuList) {
        this.spuList = spuList;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }
}
