/*
 * Holds one comment entry as String-only properties with plain getters and setters; CommentsModel
 * keeps a list of these. CommentList types its counters, ids and flags as int, but every value
 * here is text, including approveNum, commentStar, isMain and the ids. Callers must therefore
 * parse values before arithmetic and handle null when a property was never set. This class also
 * carries commentStar, contentType and imgPath, which CommentList lacks. Nothing derives one
 * property from another or validates any format.
 */
package dzy.zjtech.cc.model.response;

public class Comment {
    /**
     * Kept as text, so changing this count means parsing, adding and writing back a new string;
     * for example, "4" becomes "5" through Integer.parseInt, +1 and String.valueOf.
     */
    private String approveNum;
    private String auditorTime;
    private String commentContent;
    private String commentId;
    private String commentImg;
    private String commentName;
    /**
     * Text rather than a number, so averaging star values across a list means parsing each one;
     * Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    private String commentStar;
    private String contentType;
    /**
     * Time values here, like auditorTime and setMainTime, are plain strings with no format
     * enforced.
     */
    private String createTime;
    private String delStatus;
    private String id;
    private String imgPath;
    /**
     * A flag held as text, so test it with equals or after parsing; comparing strings with ==
     * checks references, not content.
     */
    private String isMain;
    private String orderNo;
    private String setMainTime;
    /**
     * skuId, commentId, id and userId are separate text fields, and nothing here keeps them
     * consistent with each other.
     */
    private String skuId;
    private String status;
    private String type;
    private String userId;
    private String userNickname;
    private String userPhoto;

    public String getApproveNum() {
        return approveNum;
    }

    public String getAuditorTime() {
        return auditorTime;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getCommentImg() {
        return commentImg;
    }

    public String getCommentName() {
        return commentName;
    }

    public String getCommentStar() {
        return commentStar;
    }

    public String getContentType() {
        return contentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDelStatus() {
        return delStatus;
    }

    public String getId() {
        return id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getIsMain() {
        return isMain;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSetMainTime() {
        return setMainTime;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setApproveNum(String approveNum) {
        this.approveNum = approveNum;
    }

    public void setAuditorTime(String auditorTime) {
        this.auditorTime = auditorTime;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentImg(String commentImg) {
        this.commentImg = commentImg;
    }

    public void setCommentName(String commentName) {
        this.commentName = commentName;
    }

    public void setCommentStar(String commentStar) {
        this.commentStar = commentStar;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelStatus(String delStatus) {
        this.delStatus = delStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSetMainTime(String setMainTime) {
        this.setMainTime = setMainTime;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }
}
