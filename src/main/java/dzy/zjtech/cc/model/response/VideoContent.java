/*
 * Mutable bean describing one video item. VideoModel holds it in its vidioContent field. Each
 * field is private with a plain getter and setter and no checks, so ints read 0 and Strings null
 * until set. The two URL fields and the title and description are stored as given, with no
 * parsing.
 */
package dzy.zjtech.cc.model.response;

public class VideoContent {

    private int contentId;
    /**
     * contentType, isHot, isShow and delStatus are bare ints; nothing here limits them to any set
     * of values.
     */
    private int contentType;
    /**
     * Held as a String, so no date parsing takes place in this class.
     */
    private String createTime;
    private int delStatus;
    private String desc;
    private int isHot;
    private int isShow;
    /**
     * likeCount and visitCount are int counters with no lower bound; they change only when a
     * setter is called and never increment themselves.
     */
    private int likeCount;
    private String mainUrl;
    /**
     * Accessed through getOrder and setOrder; nothing in this class sorts or compares by it.
     */
    private int order;
    private String title;
    /**
     * The getVedioUrl and setVedioUrl accessors use this same spelling, so callers must match it
     * exactly.
     */
    private String vedioUrl;
    private int visitCount;

    public int getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDelStatus() {
        return delStatus;
    }

    public String getDesc() {
        return desc;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getIsShow() {
        return isShow;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public int getOrder() {
        return order;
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

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelStatus(int delStatus) {
        this.delStatus = delStatus;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public void setOrder(int order) {
        this.order = order;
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
