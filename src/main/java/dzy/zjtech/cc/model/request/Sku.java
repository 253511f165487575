/*
 * Package-private line item for order requests, holding quantity, share id and SKU id;
 * OrderGetModel fills it through the setters.
 */
package dzy.zjtech.cc.model.request;

 class Sku {

    private int num;
    private int shareId;
    private int skuId;

    public Sku() {
    }

    public int getNum() {
        return num;
    }

    public int getShareId() {
        return shareId;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setShareId(int shareId) {
        this.shareId = shareId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }
}
