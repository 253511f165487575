/*
 * Groups a caption with a list of SpuStandardModel entries. The caption starts as an empty string
 * rather than null, while the list stays null until set.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class SpuStandardList {
    String caption = "";
    /**
     * Both fields are package-private, so classes in this package can read them without the
     * accessors.
     */
    List<SpuStandardModel> getSpuStandardList;

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getCaption() {
        return caption;
    }

    public void setGetSpuStandardList(List<SpuStandardModel> spuStandardList) {
        this.getSpuStandardList = spuStandardList;
    }

    public List<SpuStandardModel> getGetSpuStandardList() {
        return getSpuStandardList;
    }
}
