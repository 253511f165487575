/*
 * Shows one product's detail screen. Setup sends a batch of presenter requests: comments, main
 * images, collect state, specs, detail images and hot-sale items. Each response callback fills the
 * GoodsDetailAdapter, the like button or the cart badge. Add-to-cart and buy-now need a login.
 * They also pass only when the process-wide share flag in ElectricSmokeApplication or the local
 * canBuyNow flag is set; then the spec popup opens with mode 0 or 1. Share state moves in a loop:
 * onStop copies adapter.shared into the static hasShared, and onResume reads it back to show the
 * sale price and fetch a share id, or else asks the server whether the product was shared.
 */
package dzy.zjtech.cc.view.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import dzy.zjtech.cc.ElectricSmokeApplication;
import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity;
import dzy.zjtech.cc.callback.GoodsDetailView;
import dzy.zjtech.cc.callback.ShopcarView;
import dzy.zjtech.cc.common.ChooseNumPopwindow;
import dzy.zjtech.cc.common.ConfirmDialog;
import dzy.zjtech.cc.presenter.ShopcarPresenter;
import dzy.zjtech.cc.presenter.UserInfoStore;
import dzy.zjtech.cc.model.JsonResponse;
import dzy.zjtech.cc.model.response.CommentsModel;
import dzy.zjtech.cc.model.response.GoodsCollect;
import dzy.zjtech.cc.model.response.GoodsCollectModelNew;
import dzy.zjtech.cc.model.response.OrderQueryData;
import dzy.zjtech.cc.model.response.OrderQueryModle;
import dzy.zjtech.cc.model.response.SPUDetailImgList;
import dzy.zjtech.cc.model.response.SPUMainImgList;
import dzy.zjtech.cc.model.response.ShareIDBean;
import dzy.zjtech.cc.model.response.ShopcarData;
import dzy.zjtech.cc.model.response.ShopcarHotSaleData;
import dzy.zjtech.cc.model.response.SpuMainImg;
import dzy.zjtech.cc.model.response.SpuShare;
import dzy.zjtech.cc.model.response.SpuStandardList;
import dzy.zjtech.cc.view.account.LoginActivity;
import dzy.zjtech.cc.view.mainpage.adapter.GoodsDetailAdapter;
import dzy.zjtech.cc.view.shoppingcart.OrderCommitActivity;
import dzy.zjtech.cc.view.shoppingcart.ShopCarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both GoodsDetailView and ShopcarView, so the goods presenter and the cart presenter
 * deliver their results to this one activity.
 */
public class GoodsDetailActivity extends BaseActivity implements GoodsDetailView,ShopcarView{
    @BindView(R.id.title)
    TextView mtitle;
    @BindView(R.id.num)
    TextView mnum;
    @BindView(R.id.goodsDetail)
    RecyclerView mgoodsDetail;
    /**
     * The button's tag holds the collect state, 0 for not collected and 1 for collected, set by
     * showJsonResponse and showGoodsCollect.
     */
    @BindView(R.id.btn_like)
    Button mbtn_like; // 是否收藏
    private dzy.zjtech.cc.presenter.GoodsPresenter presenter;
    private GoodsDetailAdapter adapter;
    private ChooseNumPopwindow choosePopup;
    /**
     * Stays null until showSpuStandards delivers the specs; buyWithMode returns early while it is
     * null, and showChoosePopup builds its popup from it.
     */
    private SpuStandardList spuStandardList;
    private ShopcarPresenter shopcarPresenter;
    /**
     * Read from the intent's "spuId" extra and sent to every request as a decimal string.
     */
    private int spuId;
    /**
     * Set only by confirming the share dialog in buyWithMode; it belongs to this activity
     * instance, unlike the static hasShared flag.
     */
    private boolean canBuyNow = false;

    /**
     * Called after a request completes and reloads the cart so the badge count stays current.
     */
    @Override
    public void onRequestFinished() {
        shopcarPresenter.loadShopcar(this, UserInfoStore.getUserInfo(this).getUserToken());
    }

    /**
     * mode is handed on to the popup: 0 comes from the add-to-cart button, 1 from
     * buy-now.
     */
    public    void buyWithMode(int mode)
    {
        // With neither flag set, the first tap only shows the dialog; confirming it sets
        // canBuyNow, so the popup opens on the next tap, not on this one.
        if (ElectricSmokeApplication.hasShared || canBuyNow) {
            // Before the specs have arrived there is nothing to choose, so the tap does nothing.
            if (spuStandardList == null) {
                return;
            }
            // showChoosePopup creates choosePopup on its first call, so mode can only be assigned
            // after it; the popup keeps the last mode it was given.
            showChoosePopup();
            choosePopup.mode = mode;
        } else {
            ConfirmDialog.create(this).setMessage("分享后价格更低哦，请领取折扣券购买").setConfirmListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    canBuyNow = true;
                }

            }).show();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mgoodsDetail .setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodsDetailAdapter(this);
        mgoodsDetail.setAdapter(adapter);
        // Resets the process-wide share flags for each new detail screen so a share of a previous
        // product does not carry over.
        ElectricSmokeApplication.hasShared = ElectricSmokeApplication.salePriceEnabled = false;

    }

    @Override
    public void showJsonResponse(JsonResponse response) {
   // Only the exact description "未收藏" counts as not collected; any other description marks the
   // button as collected with tag 1.
   if(response.getDesc().equals("未收藏")){
       mbtn_like.setTag(0);
       mbtn_like.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.collect_false),null,null);
   }else{
       mbtn_like.setTag(1);
       mbtn_like.setText("已收藏");
       mbtn_like.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.collect_true),null,null);
   }
    }

    @Override
    public void showComments(CommentsModel model) {
           adapter.setComments(model);
    }

    @Override
    public void showGoodsCollect(GoodsCollect collect) {
        // Flag 2 means the item is now collected and flag 1 means it was removed; any other flag
        // leaves the button unchanged and shows no toast.
        if(collect.getFlag()==2){
            showToast("收藏成功");
            mbtn_like.setTag(1);
            mbtn_like.setText("已收藏");
            mbtn_like.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.collect_true),null,null);
        }else  if(collect.getFlag()==1){
            showToast("取消收藏成功");
            mbtn_like.setTag(0);
            mbtn_like.setText("收藏");
            mbtn_like.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.collect_false),null,null);
        }
    }

    @Override
    public void showGoodsCollectNew(GoodsCollectModelNew collectModel) {
            adapter.setCollectModel(collectModel);
    }

    @Override
    public void showOrderQueryResult(OrderQueryData orderQueryResult) {

    }
    /**
     * Wraps the returned data in an OrderQueryModle and passes it to OrderCommitActivity as a JSON
     * string under the "fromBuyNow" extra.
     */
    @Override
    public void showOrderQuery(OrderQueryData data) {
        OrderQueryModle orderQueryModel = new OrderQueryModle();
        orderQueryModel.setData(data);
        Intent intent = new Intent();
        intent.setClass(this, OrderCommitActivity.class);
        intent.putExtra("fromBuyNow", new Gson().toJson(orderQueryModel));

        startActivity(intent);
    }

    @Override
    public void showSpuDetailImages(SPUDetailImgList spuDetailImgList) {
          adapter.setDetailImages(spuDetailImgList.getSpuDetailImgList());
    }

    @Override
    public void showSpuMainImages(SPUMainImgList mainImgList) {
        // Keeps only each image's main URL, in server order, for the adapter's picture list.
        List<SpuMainImg>  spuImginfo = mainImgList.getSpuMainImgList();
        List<String> mainImgs = new ArrayList<>();
        for(int i=0;i<spuImginfo.size();i++){
            mainImgs.add(spuImginfo.get(i).getImgMainUrl());
        }
          adapter.setPicUrls(mainImgs);
    }
    @Override
    public void showShareId(ShareIDBean bean) {
         // Stores the id in the static ElectricSmokeApplication.shareId, where it outlives this
         // screen.
         ElectricSmokeApplication.shareId=bean.getShareId();
    }

    @Override
    public void showShopcar(ShopcarData shopcarData) {
        // The badge shows whenever the cart has any SKU, but its text is getTotalNum(), not the
        // number of SKUs in the list.
        if(shopcarData.getShopCartSkuList().size()>0){
            mnum.setVisibility(View.VISIBLE);
            mnum.setText(""+shopcarData.getTotalNum());
        }else{
            mnum.setVisibility(View.GONE);
        }
    }

    @Override
    public void showShopcarHotSale(ShopcarHotSaleData shopcarHotSaleData) {
              adapter.setHotSaleList(shopcarHotSaleData.getHotSaleList());
    }

    @Override
    public void showSpuShare(SpuShare spuShare) {
          // Only the string "1" counts as shared; then the sale price is shown and hasShared is
          // set, so buyWithMode skips the dialog. Integer.parseInt throws NumberFormatException if
          // the share id is not a decimal integer.
          if(spuShare.getIsShare().equals("1")){
              adapter.shareButton.setText("已分享");
              adapter.showSalePrice();
              ElectricSmokeApplication.hasShared= true;
              ElectricSmokeApplication.shareId = Integer.parseInt(spuShare.getShareId());
          }
    }

    @Override
    public void showSpuStandards(SpuStandardList spuStandardList) {
               // Kept so showChoosePopup can build the spec popup later; buyWithMode opens
               // nothing before this response arrives.
               this.spuStandardList =spuStandardList;
            adapter.setSpuStandardList(spuStandardList);
    }

    @OnClick(R.id.btn_add_shopcar)
    public  void addShopCar(View v){  //加入购物车事件
        if(    UserInfoStore.getUserToken(this)==null){
            openActivity(LoginActivity.class);
        }else{
            buyWithMode(0);
        }
    }

    @Override
    public void initViews() {
        presenter = new dzy.zjtech.cc.presenter.GoodsPresenter();
        shopcarPresenter = new ShopcarPresenter();

    }

    @Override
    protected void initIntentData(Bundle bundle) {
           // Bundle.getInt returns 0 when "spuId" is absent. The id is also copied into the static
           // currentGoodsId.
           spuId = bundle.getInt("spuId");
           ElectricSmokeApplication.currentGoodsId =spuId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sku_detail;
    }

    public void showChoosePopup() {//选择规格参数弹窗
        // The popup is built once from the specs held at that moment and reused afterwards. Both
        // branches reset selectedIndex to 0, so every opening starts on the first spec.
        if(choosePopup==null){
            choosePopup = new ChooseNumPopwindow(this, this, spuStandardList.getGetSpuStandardList());
            choosePopup.adapter.selectedIndex = 0;
            choosePopup.showAtLocation(findViewById(R.id.mainview), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }else{
            choosePopup.adapter.selectedIndex = 0;
            choosePopup.showAtLocation(findViewById(R.id.mainview), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // Dims the whole activity window to 0.7 alpha behind the popup; this method does not
        // restore it.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = 0.7f;
        this.getWindow().setAttributes(lp);
    }


    @Override
    protected void initListeners() {  //初始化
       mtitle.setText("商品详情");
       // Starts every content request once at setup and registers this activity with the
       // application; onDestroy removes it again.
       loadGoodsData();
       ((ElectricSmokeApplication)getApplication()).addActivity(this);

    }

    @OnClick(R.id.iv_good_detai_back)
    public  void exit(){  //退出当前界面
         finish();
    }

    @OnClick(R.id.addcart)
    public  void gotoShopCar   (View v){ // 返回购物车
        openActivity(ShopCarActivity.class);

    }

    public  void loadGoodsData(){ //加载商品数据
        String token = UserInfoStore.getUserToken(this);
          // Asks for page 1 of comments with 5 per page, with specialtyType "1". A null token is
          // passed through unchanged to every request.
          String  pageIndex="1";
          String pageSize="5";
          String spuIdText = ""+spuId;
          String specialtyType = "1";

        presenter.loadComments(this,token,pageIndex,pageSize,spuIdText,specialtyType); // 评论列表
        presenter.loadSpuMainImgs(this,token,spuIdText);//商品主图
        presenter.loadGoodsCollect(this,token,spuIdText);//商品收藏
        presenter.loadSpuStandards(this, token, spuIdText);
        presenter.loadSpuDetailImgs(this,token,spuIdText);
        if (UserInfoStore.getUserToken(this) != null) {
        }
        // Hot-sale items are requested with the fixed argument "4".
        presenter.loadShopcarHotSale(this,token,"4");
    }

    /**
     * Unregisters this activity from the application list that initListeners added it to.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
           ((ElectricSmokeApplication)getApplication()).removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every resume, so onStop only promotes a share made since the last resume into
        // the static hasShared.
        adapter.shared = false;
        // For a logged-in user, each return to the screen refreshes the collect state and the cart
        // badge.
        if (UserInfoStore.getUserToken(this) != null) {
            presenter.updateGoodsState(this, UserInfoStore.getUserToken(this), "" + spuId);
            shopcarPresenter.loadShopcar(this, UserInfoStore.getUserToken(this));
        }
        // A share recorded in the static flag is shown straight away and only the share id is
        // fetched; otherwise a logged-in user's share state is asked from the server and answered
        // in showSpuShare.
        if (ElectricSmokeApplication.hasShared) {
            adapter.shareButton.setText("已分享");
            adapter.showSalePrice();
            presenter.loadShareId(this, UserInfoStore.getUserToken(this), "" + spuId);
        } else if (UserInfoStore.getUserToken(this) != null) {
            presenter.loadSpuShare(this, UserInfoStore.getUserToken(this), "" + spuId, "" + UserInfoStore.getUserInfo(this).getUserInfo().getId());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen after the adapter reports a share makes the share count process-wide,
        // which buyWithMode and the next onResume read.
        if (adapter.shared) {
            ElectricSmokeApplication.hasShared = true;
        }
    }

    @OnClick(R.id.btn_pay_now) //立即购买
    public  void   payNow(View v){
        if (    UserInfoStore.getUserToken(this)==null){
            openActivity(LoginActivity.class);
        }else{
            buyWithMode(1);
        }
    }
    @OnClick(R.id.btn_like)  //点击收藏
    public void toggleCollect(View v){
        if (UserInfoStore.getUserToken(this)==null){
            openActivity(LoginActivity.class);
        }else{
            // The server toggles the collect state; the outcome arrives in showGoodsCollect, which
            // updates the button and the tag.
            String token = UserInfoStore.getUserToken(currentActivity);
            String spuIdText ="" + spuId;
            presenter.collectGoods(this,token,spuIdText );
        }
    }

}
