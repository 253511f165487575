/*
 * Holds the list of VideoModel entries that HomeApi.getItemHomeVideos returns; the list is null
 * until setModeList is called.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class VideoModelList {

    private List<VideoModel> modeList;

    public List<VideoModel> getModeList() {
        return modeList;
    }

    public void setModeList(List<VideoModel> modeList) {
        this.modeList = modeList;
    }
}
