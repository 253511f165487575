/*
 * Bundles what one video entry shows: collect and comment counts, a comment list, an ImgContent,
 * an isCollect int and a VideoContent. VideoModelList holds a list of these, and
 * HomeApi.getItemHomeVideos returns that list.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class VideoModel {

    private int collectCount;
    /**
     * commentCount is stored apart from commentList, so nothing here keeps the count equal to the
     * list size.
     */
    private int commentCount;
    /**
     * Null until set; readers should check before iterating.
     */
    private List<CommentList> commentList;
    private ImgContent imgContent;
    private int isCollect;
    /**
     * The field and its accessors getVidioContent and setVidioContent use this spelling, not the
     * VideoContent type name.
     */
    private VideoContent vidioContent;

    public int getCollectCount() {
        return collectCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<CommentList> getCommentList() {
        return commentList;
    }

    public ImgContent getImgContent() {
        return imgContent;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public VideoContent getVidioContent() {
        return vidioContent;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentList(List<CommentList> commentList) {
        this.commentList = commentList;
    }

    public void setImgContent(ImgContent imgContent) {
        this.imgContent = imgContent;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setVidioContent(VideoContent vidioContent) {
        this.vidioContent = vidioContent;
    }
}
