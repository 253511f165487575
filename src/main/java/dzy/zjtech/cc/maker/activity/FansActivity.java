/*
 * Shows a paged list of the user's fans in a ListView under a fixed header, with pull-to-refresh
 * and load-more from the cptr layout. A pull sets page back to 1 and requests; load-more requests
 * with whatever page is stored. onDataReceived replaces or appends the shared fans list and stores
 * the page number the server returned. It turns load-more on only when a full page arrived.
 * Success and failure both end the spinners through finishRefresh, and an automatic refresh is
 * posted shortly after setup to load the first page.
 */
package dzy.zjtech.cc.maker.activity;

import android.view.View;
import android.widget.ListView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseMakerActivity;
import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.cuimei.network.ApiEndpoint;
import dzy.zjtech.cc.cuimei.network.HttpRequester;
import dzy.zjtech.cc.maker.adapter.FansAdapter;
import dzy.zjtech.cc.model.response.FansBean;
import dzy.zjtech.cc.model.response.FansModel;

import java.util.ArrayList;
import java.util.List;

public class FansActivity extends BaseMakerActivity {

    private ListView listView;
    private View headerView;
    private FansAdapter adapter;
    /**
     * The adapter holds this same list object, so it is changed in place and then
     * notifyDataSetChanged is called; it is never reassigned.
     */
    private List<FansBean> fans = new ArrayList<>();
    /**
     * Reset to 1 by a pull; after each non-empty response it holds the page value the server sent
     * back.
     */
    private int page = 1;
    private int pageSize = 15;
    private PtrClassicFrameLayout refreshLayout;

    private void setupRefresh() {

        // After 150 ms the layout starts a refresh as if pulled, which reaches onRefreshBegin and
        // loads page 1.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh(true);
            }
        }, 150);
        //下拉刷新
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                requestFansList();
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load-more does not advance page here; it resends the value stored from the last
                // response.
                requestFansList();
            }
        });
    }

    @Override
    protected void readArguments() {
    }

    private void requestFansList() {
        // Both numbers are sent as strings, e.g. page "1" and pageSize "15" on the first load.
        HttpRequester.newInstance().addParam("page", "" + page)
                .addParam("pageSize", "" + pageSize)
                .get(ApiEndpoint.GET_FANS_LIST,
                        FansModel.class, listener);
    }

    @Override
    public void onDataReceived(BaseResponse response, int requestId) {
        // Called before the request id is checked, so the refresh indicator stops for any
        // response.
        finishRefresh();
        if (ApiEndpoint.GET_FANS_LIST.getId() == requestId) {
            FansModel model = (FansModel) response;
            // An empty or missing result disables load-more and leaves the list as it was, even
            // after a page-1 refresh.
            if (model.getdata() != null && model.getdata().getfans().size() > 0) {
                // Clearing only for page 1 makes a refresh replace the list while later pages
                // append to it.
                if (page == 1) {
                    fans.clear();
                }
                fans.addAll(model.getdata().getfans());
                page = model.getdata().getpage();
                // With pageSize 15, a reply of 15 fans allows another load; a reply of 7 is
                // treated as the last page.
                if (pageSize == model.getdata().getfans().size()) {
                    refreshLayout.setLoadMoreEnable(true);
                } else {
                    refreshLayout.setLoadMoreEnable(false);
                }
            } else {
                refreshLayout.setLoadMoreEnable(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 结束刷新
     */
    private void finishRefresh() {
        refreshLayout.refreshComplete();
        // This runs before onDataReceived stores the new page, so it sees the previous value:
        // after a pull that is 1, and only refreshComplete is called.
        if (page > 1) {
            if (refreshLayout.isLoadMoreEnable()) {
                refreshLayout.loadMoreComplete(true);
            }
        }
    }

    @Override
    protected void initState() {
        setContentView(R.layout.activity_fans_list);
    }

    @Override
    public void onDataFailed(BaseResponse response, int requestId) {
        finishRefresh();
    }

    @Override
    protected void initData() {
        setTitleBar(R.drawable.selecter_back, getString(R.string.team_fans_title), 0);

        listView = (ListView) findViewById(R.id.lv_maker_fans);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.list_view_frame);
        headerView = View.inflate(this, R.layout.team_fans_list_head, null);
        // The header is added before setAdapter, which older Android ListView versions require for
        // headers.
        listView.addHeaderView(headerView);
        adapter = new FansAdapter(fans);
        listView.setAdapter(adapter);

        // Called last because its callbacks use refreshLayout and the adapter that are assigned
        // above.
        setupRefresh();
    }

    @Override
    protected void setupViews() {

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
}
