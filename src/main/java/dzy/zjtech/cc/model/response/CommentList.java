/*
 * Holds one comment entry like Comment, but with numeric properties typed as int. Counts, ids,
 * flags and statuses read as 0 until set and cannot be told apart from a real 0. Text properties,
 * including the three time fields and orderNo, stay String and read null until set. There is no
 * commentStar, contentType or imgPath, so converting from Comment drops those values and requires
 * each numeric string to be parsed. The accessors only store and return fields.
 */
package dzy.zjtech.cc.model.response;

public class CommentList {
    /**
     * As an int, this count can be incremented directly, but past Integer.MAX_VALUE it wraps to a
     * negative number without any error.
     */
    private int approveNum;
    private String auditorTime;
    private String commentContent;
    private int commentId;
    private String commentImg;
    private String commentName;
    private String createTime;
    private int delStatus;
    private int id;
    /**
     * A flag stored as int; the setter does not limit it to 0 and 1 and accepts any int value.
     */
    private int isMain;
    /**
     * orderNo stays a String even here, so leading zeros or non-digit characters in it are
     * preserved.
     */
    private String orderNo;
    private String setMainTime;
    private int skuId;
    private int status;
    /**
     * type and status are plain ints with no check on allowed values.
     */
    private int type;
    private int userId;
    private String userNickname;
    private String userPhoto;

    public int getApproveNum() {
        return approveNum;
    }

    public String getAuditorTime() {
        return auditorTime;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public int getCommentId() {
        return commentId;
    }

    public String getCommentImg() {
        return commentImg;
    }

    public String getCommentName() {
        return commentName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDelStatus() {
        return delStatus;
    }

    public int getId() {
        return id;
    }

    public int getIsMain() {
        return isMain;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSetMainTime() {
        return setMainTime;
    }

    public int getSkuId() {
        return skuId;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setApproveNum(int approveNum) {
        this.approveNum = approveNum;
    }

    public void setAuditorTime(String auditorTime) {
        this.auditorTime = auditorTime;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setCommentImg(String commentImg) {
        this.commentImg = commentImg;
    }

    public void setCommentName(String commentName) {
        this.commentName = commentName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelStatus(int delStatus) {
        this.delStatus = delStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsMain(int isMain) {
        this.isMain = isMain;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSetMainTime(String setMainTime) {
        this.setMainTime = setMainTime;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }
}
