/*
 * Shows a list of recommended goods with pull-to-refresh and load-more, lets a keyword search
 * narrow it, and lets each row be opened, shared, followed or opened on its copy-text page. Pages
 * come from GET_RECOMMEND_LIST through requestGoodsList. onDataReceived appends each page to
 * visibleGoodsList, which the adapter draws, and startNum carries the server's cursor from one
 * request to the next. The first page to arrive while fullGoodsList is empty is copied there, with
 * its cursor in fullStartNum, so clearing the search box brings it back without a network call.
 * The searching flag and keyword decide whether a request carries a name filter.
 */
package dzy.zjtech.cc.maker.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseMakerActivity;
import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.common.LoadingDialog;
import dzy.zjtech.cc.common.ToastUtil;
import dzy.zjtech.cc.cuimei.network.ApiEndpoint;
import dzy.zjtech.cc.cuimei.network.HttpRequester;
import dzy.zjtech.cc.cuimei.network.UrlConfig;
import util.ShareHelper;
import dzy.zjtech.cc.maker.adapter.SelGoodsListAdapter;
import dzy.zjtech.cc.model.response.GoodsCollectModel;
import dzy.zjtech.cc.model.response.GoodsContentList;
import dzy.zjtech.cc.model.response.SelGoodsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商品
 */
public class SelGoodsActivity extends BaseMakerActivity implements View.OnClickListener, SelGoodsListAdapter.SelGoodsListener {

    /**
     * Cache of the list as it was before searching. It is filled only while empty, either from a
     * response or from visibleGoodsList when a search starts. Nothing in this class clears it.
     */
    private List<GoodsContentList> fullGoodsList = new ArrayList<>();
    /**
     * Handed to the adapter in initData. It is only cleared and refilled, never reassigned, so the
     * list the adapter was given is always the one being changed.
     */
    private List<GoodsContentList> visibleGoodsList = new ArrayList<>();

    private PtrClassicFrameLayout refreshLayout;
    private ListView goodsListView;
    private SelGoodsListAdapter goodsAdapter;

    /**
     * Header above the rows. It moves every item's list position up by one, which onItemClick
     * subtracts.
     */
    private View emptyHeaderView;
    private EditText searchEdit;
    private TextView moreButton;
    private RelativeLayout clearButton;

    //翻页标记
    private int startNum = 0;
    /**
     * The startNum the server answered with the page kept in fullGoodsList.
     */
    private int fullStartNum = 0;
    private String keyword = "";
    /**
     * True from a search action until the box is emptied or resetSearch runs. Only while it is
     * true does requestGoodsList send the keyword.
     */
    private boolean searching = false;

    /**
     * Shown for search and follow requests. It is dismissed on any response, and on failure
     * through finishRefresh.
     */
    private LoadingDialog loadingDialog;

    private void setupRefresh() {
        // Starts the first load 150 ms after setup by triggering a refresh, which runs
        // onRefreshBegin below.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh(true);
            }
        }, 150);
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-down always restarts at the first page but keeps the search state, so a
                // refresh during a search reloads the search results.
                startNum = 0;
                requestGoodsList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load-more reuses the cursor saved from the last response, so it fetches the page
                // after it.
                requestGoodsList();
            }
        });
    }

    /**
     * 加载商品列表
     */
    private void requestGoodsList() {
        HttpRequester httpRequester = HttpRequester.newInstance();
        // The page size is fixed at 20. startNum is the cursor the server returned last time, or 0
        // for the first page.
        httpRequester.addParam("num", "20")
                .addParam("startNum", startNum + "");
        // An empty keyword sends no name filter even while searching, so the server gets the same
        // query as the unfiltered list.
        if (searching && !TextUtils.isEmpty(keyword)) {
            httpRequester.addParam("name", keyword);
        }
        httpRequester.get(ApiEndpoint.GET_RECOMMEND_LIST, SelGoodsModel.class, listener);
    }

    /**
     * 结束下拉框顶部的刷新动画
     */
    private void finishRefresh() {
        refreshLayout.refreshComplete();
        // startNum still holds the cursor sent with the request that just finished, because
        // onDataReceived calls this before updating it. Any value above 0 therefore means a
        // load-more is ending.
        if (startNum > 0) {
            refreshLayout.loadMoreComplete(true);
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 重置搜索
     */
    private void resetSearch() {
        // Emptying the text fires afterTextChanged, which ends the search and restores the cached
        // list and cursor. The two assignments below then also clear the stored keyword.
        searchEdit.setText("");
        searching = false;
        keyword = "";
    }

    @Override
    protected void readArguments() {

    }

    @Override
    public void onDataReceived(BaseResponse data, int id) {
        // Dismissing here covers the follow response, which does not go through finishRefresh.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (ApiEndpoint.GET_RECOMMEND_LIST.getId() == id) {
            finishRefresh();
            // The cast depends on the request id checked above. A null model, null data or empty
            // content list all take the else branch.
            SelGoodsModel selGoodsModel = (SelGoodsModel) data;
            //当网络请求成功并且返回数据有结果的情况下
            if (null != selGoodsModel && null != selGoodsModel.getData() && selGoodsModel.getData().getContentList().size() > 0) {
                // Compared with the cursor sent in this request. 0 means a refresh or a new
                // search, so earlier rows are replaced instead of appended.
                if (startNum == 0) {
                    //第一页返回的时候集合里面需要清空
                    visibleGoodsList.clear();
                }
                //添加集合数据
                visibleGoodsList.addAll(selGoodsModel.getData().getContentList());

                // Example: on the first load the cache is empty, so the first page and its
                // returned cursor are stored. Once the cache holds items, later pages and search
                // results leave it alone.
                if (fullGoodsList.size() == 0) {
                    fullGoodsList.addAll(visibleGoodsList);
                    fullStartNum = selGoodsModel.getData().getStartNum();
                }

                //重新赋值新的startNum
                startNum = selGoodsModel.getData().getStartNum();

                // Any non-empty page turns load-more on. An empty or missing result turns it off
                // until the next refresh or search brings rows again.
                refreshLayout.setLoadMoreEnable(true);
            } else {
                //当网络请求出错或者返回数据没有结果的情况下
                refreshLayout.setLoadMoreEnable(false);
            }
            goodsAdapter.notifyDataSetChanged();
        }

        // Response to onSoldOutClick. The row's follow flag was already flipped before the
        // request, so this only shows the server's message and redraws the rows.
        if (ApiEndpoint.COLLECT_SPU_CMD.getId() == id) {
            GoodsCollectModel model = (GoodsCollectModel) data;
            if (null != model && null != model.getData()) {
                //收藏和取消收藏的相关操作
                if (1 == model.getData().getCollect()) {
                    //当用户未收藏该商品时，为收藏操作结果的提示信息；
                    ToastUtil.show(model.getData().getDesc());
                } else {
                    //当用户已收藏该商品时，为取消收藏操作结果的提示信息；
                    ToastUtil.show(model.getData().getDesc());
                }

                goodsAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    protected void initState() {
        // The views looked up in initData come from this layout.
        setContentView(R.layout.activity_sel_goods);
    }

    @Override
    public void onDataFailed(BaseResponse data, int id) {
        // Stops the spinner, the load-more footer and the dialog for any failed request, follow
        // requests included. The list and cursor are left as they were.
        finishRefresh();
    }

    @Override
    public void onCenterClick(GoodsContentList model) {
        Intent intent = new Intent(this, H5DetailActivity.class);
        intent.putExtra("web_title", getString(R.string.center_wenan));
        // The copy page address is the configured prefix followed by the item's spuId.
        intent.putExtra("URL", UrlConfig.zyWenanUrl + model.getSpuId());
        intent.putExtra("share_type", 500);
        startActivity(intent);
    }

    @Override
    public void onSoldOutClick(GoodsContentList model) {
        loadingDialog.show();
        // Flips the follow flag between 1 and 0 before sending, so the row shows the new state
        // when it is redrawn. The same spuId request is sent for both following and unfollowing.
        model.setIsAttention(model.getIsAttention() == 1 ? 0 : 1);
        HttpRequester.newInstance()
                .addParam("spuId", "" + model.getSpuId())
                .post(ApiEndpoint.COLLECT_SPU_CMD, GoodsCollectModel.class, listener);
    }

    @Override
    protected void initData() {
        setTitleBar(R.drawable.selecter_back, getString(R.string.choose_goods), 0);

        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.recycler_view_frame);
        goodsListView = (ListView) findViewById(R.id.lv_goods);
        emptyHeaderView = View.inflate(this, R.layout.head_sel_goods_empty, null);
        // Added before setAdapter, so the list puts this header at position 0 and the goods rows
        // start at position 1.
        goodsListView.addHeaderView(emptyHeaderView);
        goodsAdapter = new SelGoodsListAdapter(visibleGoodsList);
        goodsListView.setAdapter(goodsAdapter);
        searchEdit = (EditText) findViewById(R.id.ed_search);
        moreButton = (TextView) findViewById(R.id.tv_more);
        clearButton = (RelativeLayout) findViewById(R.id.rel_del);
        // The row buttons call back into onCenterClick, onSoldOutClick and onShareClick on this
        // activity.
        goodsAdapter.setListener(this);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage(getString(R.string.waiting));
        // Called last because the delayed refresh and its handlers use the adapter, the dialog and
        // the refresh layout set up above.
        setupRefresh();
    }

    @Override
    public void onShareClick(GoodsContentList model) {
        // Shares the item by its spuId, title, slogan and main image.
        new ShareHelper(300)
                .share(this, "" + model.getSpuId(), model.getSkuTitle(), model.getSlogan(), model.getImgMainUrl());
    }

    @Override
    protected void setupViews() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //控制搜索删除按钮
                String keyword = searchEdit.getText().toString();
                //有文字就显示删除按钮
                if (!TextUtils.isEmpty(keyword)) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
                //如果文字为空，就只显示当前缓存的商品源数据
                if (TextUtils.isEmpty(keyword)) {
                    // Clearing the box restores the cached full list without a network call and
                    // ends the search, so load-more continues from that list's cursor.
                    searching = false;
                    // Example: if the cache was stored with cursor 20, the next load-more after
                    // clearing sends startNum 20 and appends to the restored rows.
                    startNum = fullStartNum;
                    visibleGoodsList.clear();
                    visibleGoodsList.addAll(fullGoodsList);
                    goodsAdapter.notifyDataSetChanged();
                }
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏虚拟键盘
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    loadingDialog.show();
                    // Saves the current rows as the cache if nothing was cached yet, so emptying
                    // the box can bring them back later.
                    if (fullGoodsList.size() == 0) {
                        fullGoodsList.addAll(visibleGoodsList);
                    }
                    visibleGoodsList.clear();
                    goodsAdapter.notifyDataSetChanged();
                    // A search starts at the first page, so onDataReceived replaces rows instead
                    // of appending. The keyword is read only here, so typing without a search
                    // action does not change what is requested.
                    startNum = 0;
                    searching = true;
                    keyword = "" + searchEdit.getText().toString();
                    requestGoodsList();
                    handled = true;
                }
                // Returning false for any other action lets the default editor handling run.
                return handled;
            }
        });
        moreButton.setOnClickListener(this);
        goodsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtract one for the header view; a tap on the header itself opens nothing.
                if (position == 0) {
                    return;
                }
                GoodsContentList model = visibleGoodsList.get(position - 1);
                Intent intent = new Intent(SelGoodsActivity.this, H5DetailActivity.class);
                intent.putExtra("web_title", getString(R.string.goods_detail));
                intent.putExtra("URL", UrlConfig.wareDetailUrl + model.getSpuId());
                startActivity(intent);
            }
        });
        clearButton.setOnClickListener(this);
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
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens SearchBrandActivity with request code 100.
            case R.id.tv_more:
                //搜索相关品牌
                startActivityForResult(new Intent(this, SearchBrandActivity.class), 100);
                break;
            // The clear button empties the box, which also restores the cached list through the
            // text watcher.
            case R.id.rel_del:
                //删除搜索词
                resetSearch();

                break;
        }
    }

}
