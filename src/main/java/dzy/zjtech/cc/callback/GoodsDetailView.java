/*
 * Callback contract through which the goods presenter hands each detail-screen response to its
 * view, one method per kind of result. ChooseNumPopwindow passes a view of this type to
 * GoodsPresenter for its add-to-cart and buy-now requests. Implementations have to handle every
 * result kind, because each has its own method and none has a default.
 */
package dzy.zjtech.cc.callback;

import dzy.zjtech.cc.base.IBaseView;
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

/**
 * Goods detail requests (GoodsPresenter).
 */
public interface GoodsDetailView extends IBaseView {
    /** 加入购物车成功 */
    void onRequestFinished();

    /** 收藏及库存状态, the whole response */
    void showJsonResponse(JsonResponse response);

    void showComments(CommentsModel commentsModel);

    void showGoodsCollect(GoodsCollect goodsCollect);

    void showGoodsCollectNew(GoodsCollectModelNew goodsCollectModelNew);

    void showOrderQuery(OrderQueryData orderQueryData);

    void showSpuMainImages(SPUMainImgList spuMainImgList);

    void showSpuDetailImages(SPUDetailImgList spuDetailImgList);

    void showSpuStandards(SpuStandardList spuStandardList);

    void showSpuShare(SpuShare spuShare);

    void showShareId(ShareIDBean shareIDBean);

    void showShopcarHotSale(ShopcarHotSaleData shopcarHotSaleData);
}
