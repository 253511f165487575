/*
 * Share state of a product: isShare and shareId are both kept as Strings, so the flag and the id
 * arrive as text and are never parsed here.
 */
package dzy.zjtech.cc.model.response;

public class SpuShare {

    private String isShare;
    private String shareId;

    public String getIsShare() {
        return isShare;
    }

    public String getShareId() {
        return shareId;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }
}
