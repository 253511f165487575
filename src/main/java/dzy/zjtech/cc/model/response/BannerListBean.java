/*
 * Data for one banner: an image URL, a link URL and integer ids for the banner, its group, a
 * linked object and two type levels, plus an order value.
 */
package dzy.zjtech.cc.model.response;

public class BannerListBean {

    /**
     * Both URLs stay null until set, while the int fields default to 0, so an unset id cannot be
     * told apart from a real id of 0.
     */
    private String bannerImgUrl;
    private int groupId;
    private int id;
    private String linkUrl;
    private int objectId;
    /**
     * order is only stored; nothing here sorts banners by it, so callers that need that sequence
     * must sort the list themselves.
     */
    private int order;
    private int topTypeId;
    private int typeId;

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getId() {
        return id;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getObjectId() {
        return objectId;
    }

    public int getOrder() {
        return order;
    }

    public int getTopTypeId() {
        return topTypeId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        this.bannerImgUrl = bannerImgUrl;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setTopTypeId(int topTypeId) {
        this.topTypeId = topTypeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
