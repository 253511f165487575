/*
 * Bundles a list of Comment entries with the summary values avgCommentStar, imgTotal, startNum and
 * total, all held as String. Nothing here computes the average or totals from the list, so they
 * can disagree with the size or contents of commentList.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class CommentsModel {
    /**
     * An average held as text may carry a fraction such as "4.5", which Integer.parseInt rejects;
     * Double.parseDouble or new BigDecimal accept it.
     */
    private String avgCommentStar;
    private List<Comment> commentList;
    private String imgTotal;
    private String startNum;
    private String total;

    public String getAvgCommentStar() {
        return avgCommentStar;
    }

    public List<Comment> getCommentList() {
        return commentList;
    }

    public String getImgTotal() {
        return imgTotal;
    }

    public String getStartNum() {
        return startNum;
    }

    public String getTotal() {
        return total;
    }

    public void setAvgCommentStar(String avgCommentStar) {
        this.avgCommentStar = avgCommentStar;
    }

    public void setCommentList(List<Comment> commentList) {
        this.commentList = commentList;
    }

    public void setImgTotal(String imgTotal) {
        this.imgTotal = imgTotal;
    }

    public void setStartNum(String startNum) {
        this.startNum = startNum;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
