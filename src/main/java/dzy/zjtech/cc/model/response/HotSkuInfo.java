/*
 * Plain data holder for one product entry: a brand logo and names, collect fields, a CommentList
 * list, an image URL, two prices, order and use values, a description, title, type, slogan and
 * ids. Every getter returns its field as stored and every setter overwrites it. Nothing is
 * validated or derived, and fields can be changed in any order.
 */
package dzy.zjtech.cc.model.response;

import java.math.BigDecimal;
import java.util.List;

public class HotSkuInfo {
    private String brandLogo;
    private String brandNameCn;
    private String brandNameFull;
    /**
     * collect and collectNum are separate ints, and setting one does not update the other. Any
     * link between them is up to the caller.
     */
    private   int collect;
    private int collectNum;
    /**
     * commentList is stored by reference, so changes the caller makes to that list after setting
     * it show through getCommentList. A null list stays null.
     */
    private List<CommentList> commentList;
    private String imgMainUrl;
    private int isUse;
    /**
     * markedPrice is a BigDecimal while salePrice is a double, so mixing them needs a conversion.
     * An unset markedPrice is null, whereas an unset salePrice is 0.0.
     */
    private BigDecimal markedPrice;
    /**
     * order and isUse are ints kept exactly as given. This class neither sorts by order nor checks
     * isUse.
     */
    private int order;
    private double salePrice;
    private String skuDesc;
    private int skuId;
    private String skuTitle;
    private int skuType;
    private String slogan;
    private int spuId;

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBrandNameCn() {
        return brandNameCn;
    }

    public String getBrandNameFull() {
        return brandNameFull;
    }

    public int getCollect() {
        return collect;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public List<CommentList> getCommentList() {
        return commentList;
    }

    public String getImgMainUrl() {
        return imgMainUrl;
    }

    public int getIsUse() {
        return isUse;
    }

    public BigDecimal getMarkedPrice() {
        return markedPrice;
    }

    public int getOrder() {
        return order;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public String getSkuDesc() {
        return skuDesc;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getSkuTitle() {
        return skuTitle;
    }

    public int getSkuType() {
        return skuType;
    }

    public String getSlogan() {
        return slogan;
    }

    public int getSpuId() {
        return spuId;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public void setBrandNameCn(String brandNameCn) {
        this.brandNameCn = brandNameCn;
    }

    public void setBrandNameFull(String brandNameFull) {
        this.brandNameFull = brandNameFull;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public void setCommentList(List<CommentList> commentList) {
        this.commentList = commentList;
    }

    public void setImgMainUrl(String imgMainUrl) {
        this.imgMainUrl = imgMainUrl;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public void setMarkedPrice(BigDecimal markedPrice) {
        this.markedPrice = markedPrice;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public void setSkuDesc(String skuDesc) {
        this.skuDesc = skuDesc;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSkuTitle(String skuTitle) {
        this.skuTitle = skuTitle;
    }

    public void setSkuType(int skuType) {
        this.skuType = skuType;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

}
