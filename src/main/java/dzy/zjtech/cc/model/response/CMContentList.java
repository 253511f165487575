/*
 * Content item with text, title, description, image, main and video URLs, counts for comments,
 * likes, visits and products, a collect value, linked SKU and SPU ids, reward amounts and an
 * embedded list of CommentList entries. Every field is set and read through plain accessors with
 * no checks, so the object holds whatever values are assigned.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class CMContentList {

    /**
     * collect is an int, not a boolean, so it keeps any integer it is given and reads 0 when
     * unset.
     */
    private int collect;
    private int commentCount;

    /**
     * commentList and commentCount are not linked: setting one never updates the other, so the
     * count may differ from the list size.
     */
    private List<CommentList> commentList;
    private int contentId;
    private String contentText;
    /**
     * contentType has no range check here, so any type code is stored as given.
     */
    private int contentType;
    /**
     * createTime is a raw string; any date parsing is left to callers.
     */
    private String createTime;
    private String desc;
    private String imgUrl;
    private int likeCount;
    private String mainUrl;
    /**
     * maxReward and sumReward are floats with about seven significant digits, so 123456.78 is
     * stored as 123456.78125.
     */
    private float maxReward;
    private int productCount;
    /**
     * skuId and spuId read 0 when unset, so an unset id cannot be told apart from a real id of 0.
     */
    private int skuId;
    private int spuId;
    private float sumReward;
    private String title;
    private String vedioUrl;
    private int visitCount;

    public int getCollect() {
        return collect;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<CommentList> getCommentList() {
        return commentList;
    }

    public int getContentId() {
        return contentId;
    }

    public String getContentText() {
        return contentText;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public float getMaxReward() {
        return maxReward;
    }

    public int getProductCount() {
        return productCount;
    }

    public int getSkuId() {
        return skuId;
    }

    public int getSpuId() {
        return spuId;
    }

    public float getSumReward() {
        return sumReward;
    }

    public String getTitle() {
        return title;
    }

    public String getVedioUrl() {
        return vedioUrl;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentList(List<CommentList> commentList) {
        this.commentList = commentList;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public void setMaxReward(float maxReward) {
        this.maxReward = maxReward;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public void setSumReward(float sumReward) {
        this.sumReward = sumReward;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVedioUrl(String vedioUrl) {
        this.vedioUrl = vedioUrl;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }
}
