/*
 * Fills a team summary screen from three GET requests sent together in loadData: a team summary, a
 * short list of team members and a short list of fans. All three share one callback.
 * onDataReceived tells the responses apart by comparing the request id with each ApiEndpoint's id,
 * so they may arrive in any order. initTitleBar must run before any response is handled, because
 * it looks up every view and caches the count format strings those handlers use. Header rows open
 * the full member and fan screens, and the tutor row opens a dialog built from session state
 * rather than from these responses.
 */
package dzy.zjtech.cc.maker.fragments;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.cuimei.base.BaseMakerFragment;
import dzy.zjtech.cc.cuimei.network.ApiEndpoint;
import dzy.zjtech.cc.cuimei.network.HttpRequester;
import dzy.zjtech.cc.maker.activity.FansActivity;
import dzy.zjtech.cc.maker.activity.TeamMemberActivity;
import dzy.zjtech.cc.maker.adapter.FansAdapter;
import dzy.zjtech.cc.maker.adapter.MakerTeamAdapter;
import dzy.zjtech.cc.maker.adapter.TeamNumAdapter;
import dzy.zjtech.cc.maker.dialog.TutorInfoDialog;
import dzy.zjtech.cc.model.response.FansModel;
import dzy.zjtech.cc.model.response.MakerTeamBean;
import dzy.zjtech.cc.model.response.MakerTeamMenuBean;
import dzy.zjtech.cc.model.response.MakerTeamModel;
import dzy.zjtech.cc.model.response.TeamNumListModel;
import dzy.zjtech.cc.service.MakerSessionHolder;
import util.PriceFormatter;

import java.util.List;

public class TeamFragment extends BaseMakerFragment implements View.OnClickListener {

    private TextView userNameView;
    private TextView teamNumView, fansCountView;
    private RecyclerView teamRecyclerView;
    private ListView teamMemberListView;
    private ListView fansListView;
    private TeamNumAdapter teamMemberAdapter;
    private FansAdapter fansAdapter;
    private View teamNumberHeader;
    private View fansHeaderView;
    private TextView teamNumAllView, teamNumMoreView;
    private TextView fansNumAllView;
    private TextView tutorNameView;
    private LinearLayout tutorLayout;
    private MakerTeamAdapter teamAdapter;
    /**
     * Holds the latest team summary response; it is replaced on each arrival and is not read
     * anywhere else in this class.
     */
    private MakerTeamBean teamBean;
    /**
     * Read once from resources, so the placeholder text and the later real counts use the same
     * pattern.
     */
    private String teamCountFormat;
    private String fansCountFormat;

    @Override
    protected void prepareView() {

    }

    @Override
    protected void initArguments() {
        rootView = View.inflate(getActivity(), R.layout.fragment_maker_team, null);
    }

    @Override
    protected void initTitleBar() {
        setTitleBar(R.drawable.selecter_back, "团队", 0);
        userNameView = (TextView) findView(R.id.tv_name);
        teamNumView = (TextView) findView(R.id.tv_teamnum);
        teamCountFormat = getString(R.string.team_count);
        // Shows a count of 0 until the team summary arrives; onDataFailed does nothing, so a
        // failed request keeps showing 0.
        teamNumView.setText(String.format(teamCountFormat, 0));
        fansCountView = (TextView) findView(R.id.tv_fans_count);
        fansCountFormat = getString(R.string.fans_count);
        fansCountView.setText(String.format(fansCountFormat, 0));
        tutorNameView = (TextView) findView(R.id.tv_tutor);
        teamRecyclerView = (RecyclerView) findView(R.id.rv_team);
        teamRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        teamAdapter = new MakerTeamAdapter(getActivity());
        teamRecyclerView.setAdapter(teamAdapter);
        teamMemberListView = (ListView) findView(R.id.lv_team_number);
        teamNumberHeader = View.inflate(getActivity(), R.layout.team_number_head, null);
        // Headers are attached here, before onDataReceived sets any adapter, which older ListView
        // versions require.
        teamMemberListView.addHeaderView(teamNumberHeader);
        teamNumAllView = (TextView) teamNumberHeader.findViewById(R.id.tv_teamnum_all);
        teamNumMoreView = (TextView) teamNumberHeader.findViewById(R.id.tv_teamnum_more);// 查看更多
        teamNumAllView.setOnClickListener(this);
        teamNumMoreView.setOnClickListener(this);
        fansListView = (ListView) findView(R.id.lv_fans);
        fansHeaderView = View.inflate(getActivity(), R.layout.team_fans_head, null);
        fansListView.addHeaderView(fansHeaderView);
        fansNumAllView = (TextView) fansHeaderView.findViewById(R.id.tv_fansnum_all);
        fansNumAllView.setOnClickListener(this);
        tutorLayout = (LinearLayout) findView(R.id.lin_tutor);
        tutorLayout.setOnClickListener(this);


    }

    @Override
    protected void initContent() {

    }

    @Override
    protected void loadData() {
        HttpRequester.newInstance().get(ApiEndpoint.GET_MAKER_TEAM, MakerTeamModel.class, requestCallback);
        // Both previews ask for page 1 with pageSize 4, so only the first four entries are
        // requested; the rest are reached through the full-list screens opened in onClick.
        HttpRequester.newInstance()
                .addParam("level", "0")
                .addParam("page", "1")
                .addParam("pageSize", "4")
                .get(ApiEndpoint.GET_TEAM_MEMBER, TeamNumListModel.class, requestCallback);
        HttpRequester.newInstance()
                .addParam("page", "1")
                .addParam("pageSize", "4")
                .get(ApiEndpoint.GET_FANS_LIST, FansModel.class, requestCallback);
    }

    @Override
    protected void onLeftClick() {
        // The title bar's back button closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    protected void onRightIconClick() {

    }

    @Override
    protected void onRightTextClick() {

    }

    @Override
    public void onDataReceived(BaseResponse resp, int id) {
        /*
        团队
         */
        if (ApiEndpoint.GET_MAKER_TEAM.getId() == id) {
            teamBean = ((MakerTeamModel) resp).getData();
            userNameView.setText(teamBean.getUserName());
            tutorNameView.setText(teamBean.getMasterName());
            teamNumView.setText(String.format(teamCountFormat, teamBean.getTeamCount()));
            fansCountView.setText(String.format(fansCountFormat, teamBean.getFansCount()));
            // The six menu slots are filled by fixed index, so the adapter must already hold at
            // least six entries in this order. Money values go through PriceFormatter, while
            // counts are turned into text by plain string concatenation. The entries are changed
            // in place, so notifyDataSetChanged is needed to redraw the grid.
            List<MakerTeamMenuBean> menus = teamAdapter.getTeamMenus();

            menus.get(0).content = PriceFormatter.format(teamBean.getTodayTeamSellMoney());
            menus.get(1).content = PriceFormatter.format(teamBean.getTodayTeamCommision());
            menus.get(2).content = teamBean.getMonthlyNewFans() + "";
            menus.get(3).content = PriceFormatter.format(teamBean.getMonthlyTeamSellMoney());
            menus.get(4).content = teamBean.getMonthlyTeamNewMember() + "";
            menus.get(5).content = PriceFormatter.format(teamBean.getMonthlyTeamCommision());
            teamAdapter.notifyDataSetChanged();

        }

        /*
        团队成员
         */
        if (ApiEndpoint.GET_TEAM_MEMBER.getId() == id) {
            TeamNumListModel teamNumListModel = (TeamNumListModel) resp;
            // Each response builds a new adapter that replaces the previous one instead of
            // appending to it, so a repeated request shows only its own page.
            teamMemberAdapter = new TeamNumAdapter(teamNumListModel.getData().getteamMember());
            teamMemberListView.setAdapter(teamMemberAdapter);
        }
        /*
        粉丝
         */
        if (ApiEndpoint.GET_FANS_LIST.getId() == id) {
            FansModel fansModel = (FansModel) resp;
            fansAdapter = new FansAdapter(fansModel.getdata().getfans());
            fansListView.setAdapter(fansAdapter);

        }
    }


    @Override
    public void onDataFailed(BaseResponse resp, int id) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both header links open the same full member list.
            case R.id.tv_teamnum_all:
                startActivity(new Intent(getActivity(), TeamMemberActivity.class));
                break;
            case R.id.tv_teamnum_more:
                startActivity(new Intent(getActivity(), TeamMemberActivity.class));
                break;
            case R.id.tv_fansnum_all:
                startActivity(new Intent(getActivity(), FansActivity.class));
                break;
            case R.id.lin_tutor:
                // makerHome comes from the shared session holder, not from this screen's
                // responses; while it is null, a tap on the tutor row does nothing.
                if (MakerSessionHolder.MakerHomeState.makerHome != null) {
                    TutorInfoDialog dialog = new TutorInfoDialog(getActivity());
                    dialog.showTutorInfo(MakerSessionHolder.MakerHomeState.makerHome);
                    dialog.show();
                }
                break;
        }


    }
}
