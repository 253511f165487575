package dzy.zjtech.cc.callback;

import dzy.zjtech.cc.base.IBaseView;
import dzy.zjtech.cc.model.response.Collect;
import dzy.zjtech.cc.model.response.HotSkuInfoList;
import dzy.zjtech.cc.model.response.VideoModelList;

/**
 * Home videos, hot goods and the collect result (HomePresenter).
 */
public interface CollectView extends IBaseView {
    void showVideos(VideoModelList videoModelList);

    void showHotSkus(HotSkuInfoList hotSkuInfoList);

    /**
     * Result of a collect request, apart from the video and hot goods lists.
     */
    void showCollect(Collect collect);
}
