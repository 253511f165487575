/*
 * Drives the goods detail screen and cart actions against the SpuApi service, reporting every
 * outcome to a GoodsDetailView. Two request shapes are used. Most calls are wrapped in
 * transformResult and observed with a BaseSubscriber whose onSuccess gets the unwrapped payload.
 * addToCart, updateGoodsState and loadOrderQuery instead pass the raw call to request with a
 * SuccessSubscriber that receives the whole JsonResponse. Several methods add user-facing toasts
 * on failure after the base subscriber's error handling has run. The service field set in init is
 * the only state shared across methods.
 */
package dzy.zjtech.cc.presenter;

import dzy.zjtech.cc.base.BaseModel;
import dzy.zjtech.cc.callback.GoodsDetailView;
import error.ApiException;
import dzy.zjtech.cc.model.JsonResponse;
import dzy.zjtech.cc.model.response.CommentsModel;
import dzy.zjtech.cc.model.response.GoodsCollect;
import dzy.zjtech.cc.model.response.GoodsCollectModelNew;
import dzy.zjtech.cc.model.response.OrderQueryData;
import dzy.zjtech.cc.model.response.SPUDetailImgList;
import dzy.zjtech.cc.model.response.SPUMainImgList;
import dzy.zjtech.cc.model.response.ShareIDBean;
import dzy.zjtech.cc.model.response.ShopcarHotSaleData;
import dzy.zjtech.cc.model.response.SpuShare;
import dzy.zjtech.cc.model.response.SpuStandardList;
import network.BaseSubscriber;
import network.SuccessSubscriber;
import dzy.zjtech.cc.service.SpuApi;

public class GoodsPresenter extends BaseModel {
    /**
     * Created once in init(). All request methods read it, so none may be called before init has
     * run.
     */
    SpuApi goodsService;

    @Override
    protected void init() {
        goodsService = createService(SpuApi.class);
    }

    /**
     * 收藏数据
     *
     * @param view
     * @param shareId
     * @param token
     */
    public void loadGoodsCollect(final GoodsDetailView view, String shareId, String token) {
        // The parameter order here is shareId then token. Other methods in this class put the
        // token first or last, so check each signature when calling.
        request(view, transformResult(goodsService.getGoodsCollectCount(shareId, token)), new BaseSubscriber<JsonResponse<GoodsCollectModelNew>, GoodsCollectModelNew>(view) {
            @Override
            public void onSuccess(GoodsCollectModelNew goodsCollectModel) {
                view.showGoodsCollectNew(goodsCollectModel);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 根据skuId获取spuId判断是否有分享内容
     *
     * @param view
     * @param skuId
     */
    public void loadSpuShare(final GoodsDetailView view, String skuId, String userToken, String source) {
        // source is forwarded as given alongside the sku id and token. The SpuShare result is
        // passed to the view without further checks.
        request(view, transformResult(goodsService.getSpuIsShare(skuId, userToken, source)), new BaseSubscriber<JsonResponse<SpuShare>, SpuShare>(view) {
            @Override
            public void onSuccess(SpuShare spuShare) {
                view.showSpuShare(spuShare);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 加入购物车
     *
     * @param view
     * @param skuId
     * @param userToken
     */
    public void addToCart(final GoodsDetailView view, String userToken, String skuId, String sessionId, String source, int num) {
        // Not wrapped in transformResult, so the subscriber sees the full JsonResponse. The
        // response body is ignored, and success is signalled only by reaching onSuccess.
        request(view, goodsService.addShopCart(userToken, skuId, sessionId, source, num), new SuccessSubscriber<JsonResponse>(view) {
            @Override
            public void onSuccess(JsonResponse response) {
                view.showToast("添加购物车成功");
                // Called explicitly after the success toast, so the view learns the add has
                // completed.
                view.onRequestFinished();
            }

            @Override
            public void onError(Throwable e) {
                // Base handling runs first, then the toast text depends on the exception type. An
                // ApiException supplies its own text through getMessage. Any other Throwable falls
                // back to the fixed failure text.
                super.onError(e);
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    view.showToast(apiException.getMessage());
                } else {
                    view.showToast("添加购物车失败");
                }
            }
        });
    }


    /**
     * 获取评论
     *
     * @param spuId:    商品ID
     * @param pageNum:  页号
     * @param pageSize: 页大小
     */
    public void loadComments(final GoodsDetailView view, String userToken, String spuId, String source, String pageNum, String pageSize) {
        // pageNum and pageSize are strings forwarded unchanged. This method keeps no paging state,
        // so the caller decides which page to ask for.
        request(view, transformResult(goodsService.getCommentList(userToken, spuId, source, pageNum, pageSize)), new BaseSubscriber<JsonResponse<CommentsModel>, CommentsModel>(view) {
            @Override
            public void onSuccess(CommentsModel commentsModel) {
                view.showComments(commentsModel);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Shown after the base error handling, so the user sees this fixed text in
                // addition to whatever super.onError does.
                view.showToast("获取评论失败");
            }
        });
    }

    /**
     * 收藏商品
     */
    public void collectGoods(final GoodsDetailView view, String userToken, String spuId) {
        // The GoodsCollect payload goes to showGoodsCollect. This is a different view method from
        // the showGoodsCollectNew path used by loadGoodsCollect.
        request(view, transformResult(goodsService.collectGoods(userToken, spuId)), new BaseSubscriber<JsonResponse<GoodsCollect>, GoodsCollect>(view) {
            @Override
            public void onSuccess(GoodsCollect goodsCollect) {
                view.showGoodsCollect(goodsCollect);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Runs after super.onError, so every failed collect request ends with this fixed
                // toast.
                view.showToast("收藏失败");
            }
        });
    }

    /**
     * 获取spu对应的标准sku的信息
     *
     * @param view
     * @param skuId
     */
    public void loadSpuStandards(final GoodsDetailView view, String skuId, String token) {
        // The request is keyed by skuId, while the result describes the spu's standard skus.
        request(view, transformResult(goodsService.getSpuStandardList(skuId, token)), new BaseSubscriber<JsonResponse<SpuStandardList>, SpuStandardList>(view) {
            @Override
            public void onSuccess(SpuStandardList spuStandardList) {
                view.showSpuStandards(spuStandardList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void loadShareId(final GoodsDetailView view, String groupId, String token) {
        // groupId is sent with the token, and the ShareIDBean result goes straight to the view.
        request(view, transformResult(goodsService.getShareId(groupId, token)), new BaseSubscriber<JsonResponse<ShareIDBean>, ShareIDBean>(view) {
            @Override
            public void onSuccess(ShareIDBean shareIDBean) {
                view.showShareId(shareIDBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void loadSpuMainImgs(final GoodsDetailView view, String spuId, String token) {
        // Main images and detail images come from two separate calls that take the same spuId and
        // token. They reach the view through different show methods.
        request(view, transformResult(goodsService.getSpuMainImages(spuId, token)), new BaseSubscriber<JsonResponse<SPUMainImgList>, SPUMainImgList>(view) {
            @Override
            public void onSuccess(SPUMainImgList list) {
                view.showSpuMainImages(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void loadSpuDetailImgs(final GoodsDetailView view, String spuId, String token) {
        request(view, transformResult(goodsService.getSpuDetailImages(spuId, token)), new BaseSubscriber<JsonResponse<SPUDetailImgList>, SPUDetailImgList>(view) {
            @Override
            public void onSuccess(SPUDetailImgList list) {
                view.showSpuDetailImages(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 购物车热销商品
     *
     * @param view
     * @param token
     * @param cartId: 购物车id
     */
    public void loadShopcarHotSale(final GoodsDetailView view, String token, String cartId) {
        // cartId is forwarded to the service as a string, unchanged.
        request(view, transformResult(goodsService.getHotSaleList(token, cartId)), new BaseSubscriber<JsonResponse<ShopcarHotSaleData>, ShopcarHotSaleData>(view) {
            @Override
            public void onSuccess(ShopcarHotSaleData shopcarHotSaleData) {
                view.showShopcarHotSale(shopcarHotSaleData);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 判断商品收藏以及商品库存状态
     *
     * @param view
     * @param skuId:     商品sku
     * @param userToken: 用户token
     */
    public void updateGoodsState(final GoodsDetailView view, String skuId, String userToken) {
        // Uses the raw response because the view receives the entire JsonResponse through
        // showJsonResponse and reads it itself.
        request(view, goodsService.isGoodsCollected(skuId, userToken), new SuccessSubscriber<JsonResponse>(view) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) {
                view.showJsonResponse(jsonResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 结算核对
     *
     * @param view
     * @param userToken: 用户的token
     * @param skuId:     sku的id
     */
    public void loadOrderQuery(final GoodsDetailView view, String userToken, String skuId) {
        // Unlike the transformResult calls, the payload is taken out by hand with getData() before
        // being shown. The same OrderQueryData type is loaded through transformResult in
        // ShopcarPresenter.
        request(view, goodsService.getSettlement(userToken, skuId), new SuccessSubscriber<JsonResponse<OrderQueryData>>(view) {
            @Override
            public void onSuccess(JsonResponse<OrderQueryData> orderQuery) {
                view.showOrderQuery(orderQuery.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

}
