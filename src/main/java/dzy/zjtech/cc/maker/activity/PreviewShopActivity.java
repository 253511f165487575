/*
 * Shows a read-only preview of the shop named by the SHOP_ID intent extra in a HeaderGridView. The
 * grid's header holds the shop background, portrait, name and remark, and its items come from
 * spuList. initPresenter sends one CHECK_SHOP_CMD request, and onDataReceived fills the product
 * list and, once, the header. Tapping a product opens its detail page.
 */
package dzy.zjtech.cc.maker.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseMakerActivity;
import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.cuimei.network.ApiEndpoint;
import dzy.zjtech.cc.cuimei.network.HttpRequester;
import dzy.zjtech.cc.cuimei.network.UrlConfig;
import dzy.zjtech.cc.maker.adapter.PreviewShopAdapter;
import dzy.zjtech.cc.model.response.HeaderGridView;
import dzy.zjtech.cc.model.response.PreItemShopEntity;
import dzy.zjtech.cc.model.response.PreSpuList;
import dzy.zjtech.cc.model.response.PreviewShopModel;

import java.util.ArrayList;
import java.util.List;

public class PreviewShopActivity extends BaseMakerActivity implements AdapterView.OnItemClickListener {
    private HeaderGridView gridView;
    private PreviewShopAdapter adapter;
    private View headerView;
    private SimpleDraweeView shopBackground;
    private SimpleDraweeView shopPortrait;
    private TextView shopNameView;
    private TextView shopRemarkView;
    private List<PreSpuList> spuList = new ArrayList<>();
    /**
     * Sent with each request. The shown code never changes it from 0, so every non-empty response
     * is treated as a first page.
     */
    private int startNum = 0;
    private String shopId;
    /**
     * Set after the first response that carries shop details, so the header is written only once.
     */
    private boolean shopInfoLoaded = false;
    private PreItemShopEntity shopInfo;

    /**
     * The reply reaches onDataReceived through the inherited listener, matched by the
     * CHECK_SHOP_CMD id.
     */
    private void requestShop() {
        HttpRequester.newInstance().addParam("shopId", shopId)
                .addParam("startNum", startNum + "")
                .get(ApiEndpoint.CHECK_SHOP_CMD, PreviewShopModel.class, listener);
    }

    private void onDataLoaded() {
    }

    @Override
    protected void readArguments() {
        // requestShop, called from initPresenter, sends this value as the shopId parameter.
        shopId = getIntent().getStringExtra("SHOP_ID");
    }

    @Override
    public void onDataReceived(BaseResponse response, int action) {
        if (ApiEndpoint.CHECK_SHOP_CMD.getId() == action) {
            onDataLoaded();
            PreviewShopModel resp = (PreviewShopModel) response;
            shopInfo = resp != null && resp.getData() != null ? resp.getData().getItemShopEntity() : null;
            // A non-empty product list replaces spuList while startNum is 0. An empty or missing
            // list keeps what was shown before, while the header can still be filled from the same
            // response.
            if (resp != null && resp.getData() != null && resp.getData().getSpuList() != null && resp.getData().getSpuList().size() > 0) {
                if (startNum == 0) {
                    spuList.clear();
                }
                spuList.addAll(resp.getData().getSpuList());
            }
            if (!shopInfoLoaded && shopInfo != null) {
                if (!TextUtils.isEmpty(shopInfo.getShopBackground()))
                    shopBackground.setImageURI(Uri.parse(shopInfo.getShopBackground()));
                if (!TextUtils.isEmpty(shopInfo.getShopPortrait()))
                    shopPortrait.setImageURI(Uri.parse(shopInfo.getShopPortrait()));
                shopNameView.setText(shopInfo.getShopName());
                shopRemarkView.setText(shopInfo.getRemark());
                shopInfoLoaded = true;
            }
            // Notifies after both the list and header steps, even when the list was left
            // unchanged.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDataFailed(BaseResponse response, int action) {
        onDataLoaded();
    }

    @Override
    protected void initState() {
        setContentView(R.layout.actvitiy_preview_shop);
    }

    @Override
    protected void initData() {
        setTitleBar(R.drawable.selecter_back, getString(R.string.preview_shop), 0);
        gridView = (HeaderGridView) findViewById(R.id.gv_preview_shop);
        adapter = new PreviewShopAdapter(spuList);
        headerView = View.inflate(this, R.layout.head_pre_shop, null);
        shopBackground = (SimpleDraweeView) headerView.findViewById(R.id.sdv_shop_backgroup);
        shopPortrait = (SimpleDraweeView) headerView.findViewById(R.id.sdv_head_img);
        shopNameView = (TextView) headerView.findViewById(R.id.tv_shop_name);
        shopRemarkView = (TextView) headerView.findViewById(R.id.tv_remark);
        // The header is added before setAdapter, so it sits above the product items.
        gridView.addHeaderView(headerView);
        gridView.setAdapter(adapter);
    }

    @Override
    protected void setupViews() {
        gridView.setOnItemClickListener(this);
    }

    @Override
    protected void initPresenter() {
        requestShop();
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are shifted by 2 before indexing spuList: position 2 maps to spuList[0] and
        // position 5 to spuList[3], while positions 0 and 1 open nothing.
        int index = position - 2;
        if (index >= 0) {
            PreSpuList spu = spuList.get(index);
            Intent intent = new Intent(this, H5DetailActivity.class);
            intent.putExtra("web_title", getString(R.string.goods_detail));
            intent.putExtra("URL", UrlConfig.wareDetailUrl + spu.getSpuId());
            startActivity(intent);
        }

    }
}
