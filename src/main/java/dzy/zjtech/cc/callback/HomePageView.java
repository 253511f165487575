package dzy.zjtech.cc.callback;

import dzy.zjtech.cc.base.IBaseView;
import dzy.zjtech.cc.model.response.AppUpdateModel;
import dzy.zjtech.cc.model.response.FirstPageDataBean;
import dzy.zjtech.cc.model.response.JumpUrl;

/**
 * Home page: update check, feed and jump link (HomePresenter).
 */
public interface HomePageView extends IBaseView {
    /**
     * Update check result; the feed and jump link arrive through the other two calls.
     */
    void showAppUpdate(AppUpdateModel appUpdateModel);

    void showFirstPage(FirstPageDataBean firstPageData);

    void showJumpUrl(JumpUrl jumpUrl);
}
