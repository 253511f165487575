/*
 * Loads home-page, search, collection and showcase data from the HomeApi service and forwards
 * results to several view callbacks. Payload requests go through transformResult with a
 * BaseSubscriber. The two event reports instead pass the raw call with a SuccessSubscriber whose
 * onSuccess is empty, so a successful report changes nothing on the view. Several error handlers
 * call view.onReady() after the base handling, so those views get a call on failure as well. The
 * jump-url and event-report requests appear twice, once for HomePageView and once for UserView,
 * using the same service calls.
 */
package dzy.zjtech.cc.presenter;

import dzy.zjtech.cc.base.BaseModel;
import dzy.zjtech.cc.callback.CaseDetailView;
import dzy.zjtech.cc.callback.CollectView;
import dzy.zjtech.cc.callback.HomePageView;
import dzy.zjtech.cc.callback.HotKeyView;
import dzy.zjtech.cc.callback.SearchView;
import dzy.zjtech.cc.callback.UserView;
import dzy.zjtech.cc.model.JsonResponse;
import dzy.zjtech.cc.model.response.AppUpdateModel;
import dzy.zjtech.cc.model.response.Collect;
import dzy.zjtech.cc.model.response.FirstPageDataBean;
import dzy.zjtech.cc.model.response.HotKeyData;
import dzy.zjtech.cc.model.response.HotSkuInfoList;
import dzy.zjtech.cc.model.response.JumpUrl;
import dzy.zjtech.cc.model.response.SearchResultListBean;
import dzy.zjtech.cc.model.response.ShowCaseDetailModel;
import dzy.zjtech.cc.model.response.VideoModelList;
import network.BaseSubscriber;
import network.SuccessSubscriber;
import dzy.zjtech.cc.service.HomeApi;

public class HomePresenter extends BaseModel {

    /**
     * Set in init(); every method below reads it.
     */
    HomeApi homeService;

    @Override
    protected void init() {
        homeService = createService(HomeApi.class);
    }

    //检查更新
    public void checkAppUpdate(final HomePageView view, String token) {
        // This is the only subscriber here built with the two-argument constructor and false. The
        // other requests use the single-argument form.
        request(view, transformResult(homeService.checkAppVersion(token)), new BaseSubscriber<JsonResponse<AppUpdateModel>, AppUpdateModel>(view, false) {
            @Override
            public void onSuccess(AppUpdateModel result) {
                view.showAppUpdate(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Called after super.onError, so a failed update check still ends in onReady. On
                // success only showAppUpdate is called.
                view.onReady();
            }
        });
    }

    //分享埋点上传
    public void reportEvent(final HomePageView view, String token, int type) {
        // The response is discarded. onSuccess does nothing and there is no onError override, so
        // failures are left entirely to SuccessSubscriber.
        request(view, homeService.reportJumpSuccess(token, type), new SuccessSubscriber<JsonResponse>(view) {
            @Override
            public void onSuccess(JsonResponse response) {

            }
        });
    }

    //跳转地址
    public void loadJumpUrl(final HomePageView view, String token, String url) {
        request(view, transformResult(homeService.getJumpUrl(token, url)), new BaseSubscriber<JsonResponse<JumpUrl>, JumpUrl>(view) {
            @Override
            public void onSuccess(JumpUrl jumpUrl) {
                view.showJumpUrl(jumpUrl);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onReady();
            }
        });
    }

    //首页列表数据
    public void loadFirstPage(final HomePageView view, String token, String lastId, int pageSize) {
        // lastId and pageSize are forwarded as given. This method keeps no paging state, so the
        // caller must track where the next page starts.
        request(view, transformResult(homeService.getItemHomeList(token, lastId, pageSize)), new BaseSubscriber<JsonResponse<FirstPageDataBean>, FirstPageDataBean>(view) {
            @Override
            public void onSuccess(FirstPageDataBean firstPageData) {
                view.showFirstPage(firstPageData);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // As in checkAppUpdate, onReady follows the base error handling only on the
                // failure path.
                view.onReady();
            }
        });
    }

    /**
     * None of the three CollectView loaders overrides onError, so their failures get only the base
     * subscriber's handling and no view call.
     */
    public void loadVideos(final CollectView view, String token) {
        request(view, transformResult(homeService.getItemHomeVideos(token)), new BaseSubscriber<JsonResponse<VideoModelList>, VideoModelList>(view) {
            @Override
            public void onSuccess(VideoModelList videoModelList) {
                view.showVideos(videoModelList);
            }
        });
    }

    public void loadHotSkus(final CollectView view, String token, int skuSize) {
        // skuSize is forwarded unchanged as an int.
        request(view, transformResult(homeService.getItemHomeProducts(token, skuSize)), new BaseSubscriber<JsonResponse<HotSkuInfoList>, HotSkuInfoList>(view) {
            @Override
            public void onSuccess(HotSkuInfoList hotSkuInfoList) {
                view.showHotSkus(hotSkuInfoList);
            }
        });
    }

    public void loadCollect(final CollectView view, String token, String shareId) {
        // shareId identifies the content sent to collectContent, and the resulting Collect goes to
        // showCollect.
        request(view, transformResult(homeService.collectContent(token, shareId)), new BaseSubscriber<JsonResponse<Collect>, Collect>(view) {
            @Override
            public void onSuccess(Collect collect) {
                view.showCollect(collect);
            }
        });
    }

    //搜索内容
    public void searchResults(final SearchView view, String token, String keyWords, int type) {
        // type is passed unchanged together with the key words, and results arrive as a
        // SearchResultListBean.
        request(view, transformResult(homeService.searchResults(token, keyWords, type)), new BaseSubscriber<JsonResponse<SearchResultListBean>, SearchResultListBean>(view) {
            @Override
            public void onSuccess(SearchResultListBean searchResultListBean) {
                view.showSearchResults(searchResultListBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    //热门搜索key
    public void loadHotKeys(final HotKeyView view, String token) {
        request(view, transformResult(homeService.getHotSearchKeys(token)), new BaseSubscriber<JsonResponse<HotKeyData>, HotKeyData>(view) {
            @Override
            public void onSuccess(HotKeyData hotKeyData) {
                view.showHotKeys(hotKeyData);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    //得到实景详情数据
    public void loadShowCase(final CaseDetailView view, String token, String shareId) {
        // shareId is forwarded with the token, and the ShowCaseDetailModel goes straight to
        // showCaseDetail.
        request(view, transformResult(homeService.getShowCaseDetail(token, shareId)), new BaseSubscriber<JsonResponse<ShowCaseDetailModel>, ShowCaseDetailModel>(view) {
            @Override
            public void onSuccess(ShowCaseDetailModel showCaseDetailModel) {
                view.showCaseDetail(showCaseDetailModel);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    //分享埋点上传, 用户
    public void reportEventForUser(final UserView view, String token, int type) {
        // Uses the same service call and empty success handling as reportEvent, but attached to a
        // UserView.
        request(view, homeService.reportJumpSuccess(token, type), new SuccessSubscriber<JsonResponse>(view) {
            @Override
            public void onSuccess(JsonResponse response) {

            }
        });
    }

    //跳转地址, 用户
    public void loadUserJumpUrl(final UserView view, String token, String url) {
        // Mirrors loadJumpUrl for a UserView, including the onReady call on failure.
        request(view, transformResult(homeService.getJumpUrl(token, url)), new BaseSubscriber<JsonResponse<JumpUrl>, JumpUrl>(view) {
            @Override
            public void onSuccess(JumpUrl jumpUrl) {
                view.showJumpUrl(jumpUrl);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onReady();
            }
        });
    }
}
