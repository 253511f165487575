/*
 * Lists team members under a header in a ListView, using page-numbered pull-to-refresh and
 * load-more against GET_TEAM_MEMBER. Refresh resets page to 1 and then requests. Each response
 * replaces the list on page 1 or appends to it, marks the first member to show contact details,
 * and stores the page number the server returns for the next request. Load-more stays on only
 * while a response comes back full with 15 members, the same as the requested page size.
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
import dzy.zjtech.cc.maker.adapter.TeamMemberAdapter;
import dzy.zjtech.cc.model.response.TeamMemberBean;
import dzy.zjtech.cc.model.response.TeamNumListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队成员页
 */
public class TeamMemberActivity extends BaseMakerActivity {

    /**
     * Given to TeamMemberAdapter in initData and only changed in place.
     */
    private List<TeamMemberBean> members = new ArrayList<>();
    private PtrClassicFrameLayout refreshLayout;
    private ListView listView;
    private TeamMemberAdapter memberAdapter;
    private View headView;

    /**
     * Counted from 1. The value 1 means the next response replaces the list instead of appending.
     */
    private int page = 1;

    private void setupRefresh() {
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Starts the first load 150 ms after setup by triggering a refresh.
                refreshLayout.autoRefresh(true);
            }
        }, 150);
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                requestMembers();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Sends the page number saved from the last response.
                requestMembers();
            }
        });
    }

    /**
     * 请求团队成员列表
     */
    private void requestMembers() {
        // The level is fixed at 0 and pageSize at 15. The check for 15 in onDataReceived depends
        // on this pageSize.
        HttpRequester.newInstance()
                .addParam("level", "0")
                .addParam("page", page + "")
                .addParam("pageSize", "15")
                .get(ApiEndpoint.GET_TEAM_MEMBER, TeamNumListModel.class, listener);
    }

    /**
     * 结束下拉框顶部的刷新动画
     */
    private void finishRefresh() {
        refreshLayout.refreshComplete();
        // page still holds the number sent with the finished request. The footer is completed only
        // for a later page while load-more is on.
        if (page > 1 && refreshLayout.isLoadMoreEnable()) {
            refreshLayout.loadMoreComplete(true);
        }
    }

    @Override
    protected void readArguments() {

    }

    @Override
    public void onDataReceived(BaseResponse data, int id) {
        // Runs for every response before the id check, so the spinner stops for any request.
        finishRefresh();
        if (ApiEndpoint.GET_TEAM_MEMBER.getId() == id) {
            //团队成员列表
            TeamNumListModel teamMemberListModel = (TeamNumListModel) data;
            if (null != teamMemberListModel && null != teamMemberListModel.getData()
                    && null != teamMemberListModel.getData().getteamMember()
                    && teamMemberListModel.getData().getteamMember().size() > 0) {
                // A page of 1 means this response answers a refresh.
                if (1 == page) {
                    //第一页返回的时候集合里面需要清空
                    members.clear();
                }
                members.addAll(teamMemberListModel.getData().getteamMember());
                //第一个成员展示联系方式
                members.get(0).setShowContact(true);
                memberAdapter.notifyDataSetChanged();
                //重新赋值新的page
                page = teamMemberListModel.getData().getpage();

                // Example: a full page of 15 keeps load-more on, while 9 members means this was
                // the last page, so load-more is turned off.
                if (15 == teamMemberListModel.getData().getteamMember().size()) {
                    //如果某页返回的数量为15个，就允许下拉加载，否则，为已无更多数据
                    refreshLayout.setLoadMoreEnable(true);
                } else {
                    refreshLayout.setLoadMoreEnable(false);
                }
            } else {
                //当网络请求出错或者返回数据没有结果的情况下
                refreshLayout.setLoadMoreEnable(false);
            }
        }
    }

    @Override
    protected void initState() {
        setContentView(R.layout.activity_team_member);
    }

    @Override
    public void onDataFailed(BaseResponse data, int id) {
        finishRefresh();
    }

    @Override
    protected void initData() {
        setTitleBar(R.drawable.selecter_back, getString(R.string.team_number_title), 0);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.list_view_frame);
        listView = (ListView) findViewById(R.id.lv_maker_team_member);
        headView = View.inflate(this, R.layout.team_number_list_head, null);
        // The header sits above the member rows and scrolls with them.
        listView.addHeaderView(headView);
        memberAdapter = new TeamMemberAdapter(members);
        listView.setAdapter(memberAdapter);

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
