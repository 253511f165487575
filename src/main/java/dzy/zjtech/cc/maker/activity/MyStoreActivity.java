/*
 * Shows the maker's own shop as a list whose header holds the shop background, portrait, name and
 * remark, followed by a paged product list loaded by the MY_SHOP request. setupRefresh starts a
 * load by itself shortly after initData. Pull-to-refresh reloads from the first page, and
 * load-more continues from the startNum the server last returned; onDataReceived merges each page
 * into spuList, which the adapter shows. Header taps open shop info, a preview of the shop or a
 * shop share. Adapter callbacks share a product, toggle its collect state or open a page for it,
 * and returning from any screen started for a result reloads both the header and the list.
 */
package dzy.zjtech.cc.maker.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseMakerActivity;
import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.common.LoadingDialog;
import dzy.zjtech.cc.common.ToastUtil;
import dzy.zjtech.cc.cuimei.network.ApiEndpoint;
import dzy.zjtech.cc.cuimei.network.HttpRequester;
import dzy.zjtech.cc.cuimei.network.UrlConfig;
import dzy.zjtech.cc.maker.adapter.MyShopAdapter;
import dzy.zjtech.cc.model.response.GoodsCollectModel;
import dzy.zjtech.cc.model.response.ItemShopEntityBean;
import dzy.zjtech.cc.model.response.MyShopModel;
import dzy.zjtech.cc.model.response.MyShopSpuListBean;
import dzy.zjtech.cc.model.response.ShareIDModel;
import dzy.zjtech.cc.service.MakerSessionHolder;
import util.ShareHelper;

import java.util.ArrayList;
import java.util.List;

public class MyStoreActivity extends BaseMakerActivity implements View.OnClickListener, AdapterView.OnItemClickListener, MyShopAdapter.ShopItemListener {

    private View headerView;
    private FrameLayout previewFrame;
    private FrameLayout shareFrame;
    private SimpleDraweeView shopBackground;
    private SimpleDraweeView shopPortrait;
    private TextView shopNameView;
    private TextView shopRemarkView;
    private MyShopAdapter adapter;
    private ListView listView;
    private PtrClassicFrameLayout refreshLayout;
    /**
     * Paging cursor sent as startNum. A value of 0 asks for the first page; after each non-empty
     * page it takes the startNum the response returns.
     */
    private int startNum = 0;
    private List<MyShopSpuListBean> spuList = new ArrayList<>();
    /**
     * Keeps the header from being rewritten on every page. onActivityResult resets it so the next
     * response fills the header again.
     */
    private boolean shopInfoLoaded = false;
    private ItemShopEntityBean shopInfo;
    private Handler handler = new Handler();
    private LoadingDialog loadingDialog;
    private ShareIDModel shareIdModel;


    /**
     * The first load needs no user action: 150 ms after this runs, autoRefresh fires
     * onRefreshBegin, which resets startNum and calls loadShopData.
     */
    private void setupRefresh() {
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh(true);
            }
        }, 150);
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                startNum = 0;
                loadShopData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load-more keeps the current startNum, so it asks for the page after the last one
                // received.
                loadShopData();
            }
        });
    }



    /**
     * The reply comes back through the inherited listener into onDataReceived or onDataFailed,
     * matched by the MY_SHOP id.
     */
    private void loadShopData() {
        HttpRequester.newInstance()
                .addParam("startNum", startNum + "")
                .get(ApiEndpoint.MY_SHOP, MyShopModel.class, listener);
    }

    /**
     * Ends the pull indicator after every response; load-more completion is reported only once
     * startNum is past the first page.
     */
    private void onDataLoaded() {
        refreshLayout.refreshComplete();
        if (startNum > 0) {
            refreshLayout.loadMoreComplete(true);
        }
    }

    @Override
    protected void readArguments() {

    }

    @Override
    public void onDataReceived(BaseResponse response, int action) {
        if (ApiEndpoint.MY_SHOP.getId() == action) {
            onDataLoaded();
            MyShopModel resp = (MyShopModel) response;
            // shopInfo is replaced on every MY_SHOP response and is null when the response or its
            // data is missing. The preview and share taps do nothing while it is null.
            shopInfo = resp != null && resp.getData() != null ? resp.getData().getItemShopEntity() : null;
            // Only a non-empty page changes the list. With startNum 0 it replaces spuList;
            // otherwise it is appended. For example, a refresh that returns 10 items and startNum
            // 10 replaces the list and sets the cursor to 10, and the next load-more sends 10 and
            // appends what comes back. An empty or missing page leaves spuList as it is and turns
            // load-more off.
            if (resp != null && resp.getData() != null && resp.getData().getProductList() != null && resp.getData().getProductList().getSpuList() != null && resp.getData().getProductList().getSpuList().size() > 0) {
                if (startNum == 0) {
                    spuList.clear();
                }
                spuList.addAll(resp.getData().getProductList().getSpuList());
                startNum = resp.getData().getProductList().getStartNum();
                refreshLayout.setLoadMoreEnable(true);
            } else {
                refreshLayout.setLoadMoreEnable(false);
            }
            adapter.notifyDataSetChanged();
            if (!shopInfoLoaded && shopInfo != null) {
                if (!TextUtils.isEmpty(shopInfo.getShopBackground()))
                    shopBackground.setImageURI(Uri.parse(shopInfo.getShopBackground()));
                if (!TextUtils.isEmpty(shopInfo.getShopPortrait()))
                    shopPortrait.setImageURI(Uri.parse(shopInfo.getShopPortrait()));
                shopNameView.setText(shopInfo.getShopName());
                shopRemarkView.setText(shopInfo.getRemark());
                shopInfoLoaded = true;
            }
        }

        // Reply to the collect request sent by onSoldOutClick. That method already flipped the
        // item's isAttention locally, so this branch only closes the dialog, shows the server text
        // and redraws the list.
        if (ApiEndpoint.COLLECT_SPU_CMD.getId() == action) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            GoodsCollectModel collectModel = (GoodsCollectModel) response;
            if (collectModel != null && collectModel.getData() != null) {
                // Both branches show the server's desc, so the toast text does not depend on the
                // collect value.
                if (1 == collectModel.getData().getCollect()) {
                    ToastUtil.show(collectModel.getData().getDesc());
                } else {
                    ToastUtil.show(collectModel.getData().getDesc());
                }
                adapter.notifyDataSetChanged();
            }
        }

        if (ApiEndpoint.GET_SHARE_ID.getId() == action) {
            shareIdModel = (ShareIDModel) response;
        }
    }

    @Override
    public void onDataFailed(BaseResponse response, int action) {
        // A failed request still ends the refresh indicator and the collect request's dialog.
        onDataLoaded();
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void initState() {
        setContentView(R.layout.activity_my_store);
    }

    @Override
    protected void initData() {
        setTitleBar(R.drawable.selecter_back, getString(R.string.my_shop), 0);
        headerView = View.inflate(this, R.layout.head_my_store, null);
        listView = (ListView) findViewById(R.id.lv_my_shop);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.recycler_view_frame);
        // The header is added before setAdapter and occupies list position 0, which onItemClick
        // skips.
        listView.addHeaderView(headerView);
        previewFrame = (FrameLayout) headerView.findViewById(R.id.frame_preview);
        adapter = new MyShopAdapter(spuList);
        listView.setAdapter(adapter);
        shareFrame = (FrameLayout) headerView.findViewById(R.id.frame_share);
        shopBackground = (SimpleDraweeView) headerView.findViewById(R.id.sdv_shop_backgroup);
        shopPortrait = (SimpleDraweeView) headerView.findViewById(R.id.sdv_head_img);
        shopNameView = (TextView) headerView.findViewById(R.id.tv_shop_name);
        shopRemarkView = (TextView) headerView.findViewById(R.id.tv_remark);
        // Created once here and shown by onSoldOutClick; both data callbacks dismiss it if it is
        // showing.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage(getString(R.string.waiting));
        // Must run after refreshLayout and adapter are set above, because the first load fires
        // from setupRefresh.
        setupRefresh();
    }

    @Override
    protected void setupViews() {
        shopPortrait.setOnClickListener(this);
        previewFrame.setOnClickListener(this);
        adapter.setListener(this);
        listView.setOnItemClickListener(this);
        shareFrame.setOnClickListener(this);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void onLeftClick() {
        finish();
    }

    @Override
    protected void onRightClick() {

    }

    @Override
    protected void onRightTextClick() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs for any request and result code, not only the shop info screen started with 1000.
        // Resetting shopInfoLoaded and startNum makes the next MY_SHOP response rewrite the header
        // and replace the list.
        shopInfoLoaded = false;
        startNum = 0;
        loadShopData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //跳转到店铺信息
            case R.id.sdv_head_img:
                Intent intent = new Intent(this, ShopInfoActivity.class);
                intent.putExtra("web_title", getString(R.string.shop_info));
                intent.putExtra("URL", UrlConfig.myStoreMessageUrl);
                // Started for a result, so coming back triggers onActivityResult and the shop
                // details reload.
                startActivityForResult(intent, 1000);
                break;
            //跳转到店铺预览
            case R.id.frame_preview:
                // Both preview and share need shopInfo from a MY_SHOP response; taps before one
                // arrives are ignored.
                if (shopInfo == null) {
                    break;
                }
                Intent previewIntent = new Intent(this, PreviewShopActivity.class);
                // The shop is identified to the preview screen by its owner's user id, passed as a
                // string.
                previewIntent.putExtra("SHOP_ID", shopInfo.getUserId() + "");
                startActivity(previewIntent);
                break;
            //分享店铺
            case R.id.frame_share:
                if (shopInfo == null) {
                    break;
                }
                // The title joins the maker nickname read from MakerSessionHolder at tap time with
                // the shop name.
                String title = MakerSessionHolder.MakerHomeState.makerNickName + "分享了店铺:" + shopInfo.getShopName();
                String msg = shopInfo.getRemark();
                String portrait = shopInfo.getShopPortrait();
                // The shop's user id, remark and portrait URL go to ShareHelper as the share id,
                // message and image.
                new ShareHelper(400).share(this, shopInfo.getUserId() + "", title, msg, portrait);
                break;


        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts 1 for the header row. For example, position 1 maps to spuList[0]; the header
        // row itself opens nothing.
        if (position == 0) {
            return;
        }
        MyShopSpuListBean spu = spuList.get(position - 1);
        Intent intent = new Intent(this, H5DetailActivity.class);
        intent.putExtra("web_title", getString(R.string.goods_detail));
        // The detail URL is wareDetailUrl with the product's spu id appended.
        intent.putExtra("URL", UrlConfig.wareDetailUrl + spu.getSpuId());
        startActivity(intent);
    }

    @Override
    public void onShareClick(MyShopSpuListBean myShopSpuListBean) {
        // Shares a single product, using its spu id as the share id along with its title, slogan
        // and image URL.
        String share_name = myShopSpuListBean.getTitle();
        String msg = myShopSpuListBean.getSlogan();
        String portrait = myShopSpuListBean.getImgMailUrl();
        new ShareHelper(300).share(this, myShopSpuListBean.getSpuId() + "", share_name, msg, portrait);
    }

    @Override
    public void onSoldOutClick(MyShopSpuListBean spu) {
        loadingDialog.show();
        // Flips the attention flag locally before the request (1 becomes 0, any other value
        // becomes 1) and sends only the spu id. The reply in onDataReceived shows the server text
        // and redraws the row.
        spu.setIsAttention(spu.getIsAttention() == 1 ? 0 : 1);
        HttpRequester.newInstance().addParam("spuId", spu.getSpuId() + "")
                .post(ApiEndpoint.COLLECT_SPU_CMD, GoodsCollectModel.class, listener);
    }

    @Override
    public void onCenterClick(MyShopSpuListBean spu) {
        // Opens H5DetailActivity at zyWenanUrl plus the spu id, titled with the center_wenan
        // string.
        Intent intent = new Intent(this, H5DetailActivity.class);
        intent.putExtra("web_title", getString(R.string.center_wenan));
        intent.putExtra("URL", UrlConfig.zyWenanUrl + spu.getSpuId());
        startActivity(intent);
    }

}
