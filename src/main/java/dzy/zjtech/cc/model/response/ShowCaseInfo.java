/*
 * Header of one showcase: its id, an in-use flag, an order value, and the images and title shown
 * for it. ShowCaseList pairs it with a product list.
 */
package dzy.zjtech.cc.model.response;

public class ShowCaseInfo {

    /**
     * isUse is an int flag that defaults to 0. order is an int that this class never sorts by, so
     * any ordering of showcases happens in the code that reads it.
     */
    private int isUse;
    private String mainImgUrl;
    private int order;
    private int showCaseId;
    private String spuHomeImgUrl;
    private String spuHomeTitle;

    public int getIsUse() {
        return isUse;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public int getOrder() {
        return order;
    }

    public int getShowCaseId() {
        return showCaseId;
    }

    public String getSpuHomeImgUrl() {
        return spuHomeImgUrl;
    }

    public String getSpuHomeTitle() {
        return spuHomeTitle;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setShowCaseId(int showCaseId) {
        this.showCaseId = showCaseId;
    }

    public void setSpuHomeImgUrl(String spuHomeImgUrl) {
        this.spuHomeImgUrl = spuHomeImgUrl;
    }

    public void setSpuHomeTitle(String spuHomeTitle) {
        this.spuHomeTitle = spuHomeTitle;
    }
}
