/*
 * Holds one main image URL, read and written through its getter and setter.
 */
package dzy.zjtech.cc.model.response;

public class SpuMainImg {
    public String getImgMainUrl() {
        return imgMainUrl;
    }

    public void setImgMainUrl(String imgMainUrl) {
        this.imgMainUrl = imgMainUrl;
    }

    private String imgMainUrl;
}
