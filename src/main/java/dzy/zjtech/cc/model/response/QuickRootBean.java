/*
 * Holds one home-page quick entry: the group that picks its row, the title and image the adapters
 * draw, and the link opened in the web page screen when tapped.
 */
package dzy.zjtech.cc.model.response;

/**
 * A quick entry of the home page; groupId 1 puts it in the first row.
 */
public class QuickRootBean {

    private int groupId;
    private String title;
    private String imgUrl;
    private String linkUrl;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
