/*
 * Shows a list of goods that another component hands in through showResult; this fragment sends no
 * requests of its own. Tapping a row opens H5DetailActivity on the goods detail page for that
 * item. The pull-to-refresh and load-more handlers have empty bodies, and load-more stays
 * disabled.
 */
package dzy.zjtech.cc.maker.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.common.ToastUtil;
import dzy.zjtech.cc.cuimei.base.BaseMakerFragment;
import dzy.zjtech.cc.cuimei.network.UrlConfig;
import dzy.zjtech.cc.maker.activity.H5DetailActivity;
import dzy.zjtech.cc.maker.adapter.SelGoodsListAdapter;
import dzy.zjtech.cc.model.response.GoodsContentList;
import dzy.zjtech.cc.model.response.SelGoodsModel;

import java.util.ArrayList;
import java.util.List;

public class BrandResultFragment extends BaseMakerFragment {

    private ListView listView;
    /**
     * Backing list shared with the adapter; showResult changes it in place and then notifies.
     */
    private List<GoodsContentList> goodsList = new ArrayList<>();
    private PtrClassicFrameLayout refreshLayout;
    /**
     * Set from each non-empty result in showResult and not read anywhere else in this class.
     */
    private int startNum = 0;

    private SelGoodsListAdapter adapter;

    @Override
    protected void prepareView() {

    }

    @Override
    protected void initArguments() {
        rootView = View.inflate(getActivity(), R.layout.fragment_brand_result, null);
    }

    @Override
    protected void initTitleBar() {
        refreshLayout = (PtrClassicFrameLayout) findView(R.id.recycler_view_frame);
        listView = (ListView) findView(R.id.lv_goods);
        adapter = new SelGoodsListAdapter(goodsList);
        listView.setAdapter(adapter);
        // Load-more starts disabled; showResult only sets it to disabled again.
        refreshLayout.setLoadMoreEnable(false);
        initViews();
    }

    @Override
    protected void initContent() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes goodsList directly because this ListView has no header row.
                GoodsContentList item = goodsList.get(i);
                Intent intent = new Intent(getActivity(), H5DetailActivity.class);
                intent.putExtra("web_title", getString(R.string.goods_detail));
                // The detail URL is UrlConfig.wareDetailUrl with the item's spuId appended.
                intent.putExtra("URL", UrlConfig.wareDetailUrl + item.getSpuId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onDataReceived(BaseResponse response, int requestId) {

    }

    @Override
    public void onDataFailed(BaseResponse response, int requestId) {

    }

    @Override
    protected void onLeftClick() {

    }

    @Override
    protected void onRightIconClick() {

    }

    @Override
    protected void onRightTextClick() {

    }

    private void initViews() {
        // Both handlers are registered but empty, so a pull or a load-more gesture sends no
        // request.
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
            }
        });
    }

    /**
     * Clears first, so each call replaces the previous result rather than adding to it. A null
     * model, null data or an empty content list leaves the list empty and shows a toast instead.
     * The adapter is notified in both cases so the old rows go away.
     */
    public void showResult(SelGoodsModel goodsModel) {
        goodsList.clear();
        if (null != goodsModel && null != goodsModel.getData() && goodsModel.getData().getContentList().size() > 0) {
            goodsList.addAll(goodsModel.getData().getContentList());
            startNum = goodsModel.getData().getStartNum();
            refreshLayout.setLoadMoreEnable(false);
        } else {
            ToastUtil.show("没有搜索到数据");
        }
        adapter.notifyDataSetChanged();
    }
}
