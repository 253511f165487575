/*
 * Holds num, shareId and skuId as ints and spuId as a String, each with a direct getter and
 * setter.
 */
package dzy.zjtech.cc.model.response;

public class GroupPinSkuList {
    private int num;
    private int shareId;
    private int skuId;
    /**
     * spuId is a String here while other beans hold spuId as an int, so matching them needs a
     * conversion.
     */
    private String spuId;

    public int getNum() {
        return num;
    }

    public int getShareId() {
        return shareId;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getSpuId() {
        return spuId;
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

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }
}
