/*
 * Lists group-buy entries in a RecyclerView with pull-to-refresh and load-more, fetched from
 * SALE_GROUP_LIST by the startNum cursor. Refresh resets the cursor to 0 and load-more keeps it,
 * and both then call requestGroups. onDataReceived replaces the list for the first page, appends
 * after that, and stores the cursor the server returns for the next load-more. The list adapter is
 * wrapped in RecyclerAdapterWithHF, and that wrapper is what the RecyclerView is given and what
 * gets notified.
 */
package dzy.zjtech.cc.maker.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseMakerActivity;
import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.cuimei.network.ApiEndpoint;
import dzy.zjtech.cc.cuimei.network.HttpRequester;
import dzy.zjtech.cc.maker.adapter.SpellGroupAdapter;
import dzy.zjtech.cc.model.response.GroupListBean;
import dzy.zjtech.cc.model.response.SpellGroupModel;
import dzy.zjtech.cc.view.mainpage.adapter.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 开团
 */
public class SpellGroupActivity extends BaseMakerActivity {

    private PtrClassicFrameLayout refreshLayout;
    private RecyclerView recyclerView;
    private RecyclerAdapterWithHF adapterWithHeaderFooter;
    private SpellGroupAdapter spellGroupAdapter;

    /**
     * Given to SpellGroupAdapter in initData and only changed in place, so the adapter always sees
     * the current rows.
     */
    private List<GroupListBean> groupList = new ArrayList<>();

    /**
     * 0 is the first page; each refresh sets it to 0 before its request.
     */
    private int startNum = 0;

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
                // A pull-down always starts again at the first page, so the response replaces the
                // list.
                startNum = 0;
                requestGroups();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load-more sends the cursor saved from the last response, so it fetches the page
                // after it.
                requestGroups();
            }
        });
    }

    /**
     * 请求数据
     */
    private void requestGroups() {
        // Only the cursor is sent. Page size is left to the server.
        HttpRequester.newInstance()
                .addParam("startNum", startNum + "")
                .get(ApiEndpoint.SALE_GROUP_LIST, SpellGroupModel.class, listener);
    }

    /**
     * 结束下拉框顶部的刷新动画
     */
    private void finishRefresh() {
        refreshLayout.refreshComplete();
        // startNum still holds the cursor of the request that just finished. The load-more footer
        // is completed only when that request was a later page and load-more is on.
        if (startNum > 0 && refreshLayout.isLoadMoreEnable()) {
            refreshLayout.loadMoreComplete(true);
        }
    }

    @Override
    protected void readArguments() {

    }

    @Override
    public void onDataReceived(BaseResponse data, int id) {
        if (ApiEndpoint.SALE_GROUP_LIST.getId() == id) {
            finishRefresh();

            SpellGroupModel model = (SpellGroupModel) data;

            //当网络请求成功并且返回数据有结果的情况下
            if (null != model.getData()
                    && model.getData().getGroupList().size() > 0) {
                // 0 means this response answers a refresh, so the old rows are dropped first.
                if (startNum == 0) {
                    //第一页返回的时候集合里面需要清空
                    groupList.clear();
                }
                //添加集合数据
                groupList.addAll(model.getData().getGroupList());
                // A non-empty page keeps load-more on. An empty page or missing data turns it off
                // until a refresh brings rows again.
                refreshLayout.setLoadMoreEnable(true);
                //重新赋值新的startNum
                startNum = model.getData().getStartNum();
            } else {
                //当网络请求出错或者返回数据没有结果的情况下
                refreshLayout.setLoadMoreEnable(false);
            }
            // The RecyclerView observes the wrapper, so the change is reported there.
            adapterWithHeaderFooter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initState() {
        setContentView(R.layout.activity_spell_group);
    }

    @Override
    public void onDataFailed(BaseResponse data, int id) {
        finishRefresh();
    }

    @Override
    protected void initData() {
        setTitleBar(R.drawable.selecter_back, getString(R.string.spell_group), 0);


        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.recycler_view_frame);
        recyclerView = (RecyclerView) findViewById(R.id.rv_spell_group);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //RecyclerView item 间的间隔
        int childPadding = getResources().getDimensionPixelSize(R.dimen.space);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(childPadding);
        recyclerView.addItemDecoration(itemDecoration);
        // Tells RecyclerView that changes to the items do not change its own size.
        recyclerView.setHasFixedSize(true);
        spellGroupAdapter = new SpellGroupAdapter(groupList);
        adapterWithHeaderFooter = new RecyclerAdapterWithHF(spellGroupAdapter);
        recyclerView.setAdapter(adapterWithHeaderFooter);

        setupRefresh();
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void initPresenter() {
        // Also asks for an automatic refresh, which goes through onRefreshBegin like the delayed
        // one set up in setupRefresh.
        refreshLayout.autoRefresh(true);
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


}
