/*
 * Maker home screen. loadData sends two independent GETs. The home-info reply is stored in
 * MakerSessionHolder and bound to the header, level name, day counts, tutor, photo and sale
 * figures. The center-info reply stores only the nickname in MakerSessionHolder. The two replies
 * are handled separately, so their order does not matter. Tapping the tutor or info area opens a
 * dialog filled from the stored homeModel.
 */
package dzy.zjtech.cc.maker.fragments;

import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.cuimei.base.BaseMakerFragment;
import dzy.zjtech.cc.cuimei.network.ApiEndpoint;
import dzy.zjtech.cc.cuimei.network.HttpRequester;
import dzy.zjtech.cc.maker.adapter.MakerAdapter;
import dzy.zjtech.cc.maker.adapter.SaleMenuAdpter;
import dzy.zjtech.cc.maker.dialog.LevelInfoDialog;
import dzy.zjtech.cc.maker.dialog.TutorInfoDialog;
import dzy.zjtech.cc.model.response.LevelRule;
import dzy.zjtech.cc.model.response.MakerHomeBean;
import dzy.zjtech.cc.model.response.MakerHomeModel;
import dzy.zjtech.cc.model.response.SaleMenuBean;
import dzy.zjtech.cc.model.response.UserCneterInfoModel;
import dzy.zjtech.cc.service.MakerSessionHolder;
import util.PriceFormatter;

import java.util.List;

public class MakerFragment extends BaseMakerFragment implements View.OnClickListener {

    private RecyclerView saleMenuView;
    private SaleMenuAdpter saleMenuAdapter;
    private RecyclerView ownMenuView;
    private MakerAdapter ownMenuAdapter;
    private TextView tutorView, leftDaysView, upgradeDayView;
    private TextView ruleNameView, nicknameView;
    private SimpleDraweeView headImage;
    private LinearLayout tutorLayout, infoLayout;

    /**
     * Null until the home-info reply arrives; the click handler passes it to the dialogs as it is,
     * including while still null.
     */
    private MakerHomeModel homeModel;

    @Override
    protected void prepareView() {
    }

    @Override
    protected void initArguments() {
        rootView = View.inflate(getActivity(), R.layout.fragment_maker, null);
    }

    @Override
    protected void initTitleBar() {
        setTitleBar(R.drawable.selecter_back, "创客", 0);
        saleMenuView = (RecyclerView) findView(R.id.rv_sale_menu);
        saleMenuView.setLayoutManager(new LinearLayoutManager(getActivity()));
        saleMenuAdapter = new SaleMenuAdpter(getActivity());
        saleMenuView.setAdapter(saleMenuAdapter);

        ownMenuView = (RecyclerView) findView(R.id.rv_own_menu);
        // The own-menu grid has 3 columns.
        ownMenuView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        ownMenuAdapter = new MakerAdapter(getActivity());
        ownMenuView.setAdapter(ownMenuAdapter);

        headImage = (SimpleDraweeView) findView(R.id.sdv_head);
        ruleNameView = (TextView) findView(R.id.tv_rule_name);
        nicknameView = (TextView) findView(R.id.tv_nickname);

        leftDaysView = (TextView) findView(R.id.tv_left_over_day);
        upgradeDayView = (TextView) findView(R.id.tv_upgrade_day);

        tutorView = (TextView) findView(R.id.tv_tutor);
        tutorLayout = (LinearLayout) findView(R.id.lin_maker_tutor);
        infoLayout = (LinearLayout) findView(R.id.lin_maker_info);

        // The day counts show 0 through their format strings until bindHomeData fills in real
        // values.
        String leftOverFormat = getString(R.string.maker_left_over_day);
        leftDaysView.setText(String.format(leftOverFormat, 0));
        String upgradeDayFormat = getString(R.string.maker_upgrade_day);
        upgradeDayView.setText(String.format(upgradeDayFormat, 0));
    }

    @Override
    protected void initContent() {
        tutorLayout.setOnClickListener(this);
        infoLayout.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        HttpRequester.newInstance().get(ApiEndpoint.GET_MAKER_HOME_INFO, MakerHomeModel.class, requestCallback);
        HttpRequester.newInstance().get(ApiEndpoint.GET_CENTER_INFO_CMD, UserCneterInfoModel.class, requestCallback);
    }

    @Override
    public void onDataReceived(BaseResponse response, int requestId) {
        if (ApiEndpoint.GET_MAKER_HOME_INFO.getId() == requestId) {
            homeModel = (MakerHomeModel) response;
            // The model is stored in the session holder before binding, so the holder has it even
            // if binding throws.
            MakerSessionHolder.MakerHomeState.makerHome = homeModel;
            // Any exception from binding is swallowed; views set before the failing step keep
            // their new values and the rest keep their old ones.
            try {
                bindHomeData();
            } catch (Exception ex) {
            }
        }
        if (ApiEndpoint.GET_CENTER_INFO_CMD.getId() == requestId) {
            UserCneterInfoModel model = (UserCneterInfoModel) response;
            // The stored makerNickName is taken from the nickname field, and a null data field here
            // throws, since this part is not guarded.
            MakerSessionHolder.MakerHomeState.makerNickName = model.getData().getUserCenterInfo().getNickName();
        }
    }

    @Override
    public void onDataFailed(BaseResponse response, int requestId) {
    }

    @Override
    protected void onLeftClick() {
        getActivity().finish();
    }

    @Override
    protected void onRightIconClick() {

    }

    @Override
    protected void onRightTextClick() {

    }

    private void bindHomeData() {
        MakerHomeBean homeBean = homeModel.getdata();
        // With no rule matching the level, the rule name view keeps its previous text.
        LevelRule currentRule = findLevelRule(homeBean.getMakerLevel());
        if (null != currentRule) {
            ruleNameView.setText(currentRule.getruleName());
        }
        nicknameView.setText(homeBean.getNickeName());

        String leftOverFormat = getString(R.string.maker_left_over_day);
        leftDaysView.setText(String.format(leftOverFormat, homeBean.getLeftDays()));
        String upgradeDayFormat = getString(R.string.maker_upgrade_day);
        upgradeDayView.setText(String.format(upgradeDayFormat, homeBean.getNextLevelNeed()));

        tutorView.setText(homeBean.getMasterName());

        Uri headUri = Uri.parse(homeBean.getUserPhoto());
        headImage.setImageURI(headUri);

        List<SaleMenuBean> menuBeans = saleMenuAdapter.getMenus();
        // The sale figures are written only when the adapter holds exactly two menus. The first
        // gets the formatted sale fee and the order count, and the second gets the formatted team
        // fee and commission fee.
        if (2 == menuBeans.size()) {
            menuBeans.get(0).content1 = PriceFormatter.format(homeBean.getTodaySaleFee());
            menuBeans.get(0).content2 = "" + homeBean.getTodayOrderCount();
            menuBeans.get(1).content1 = PriceFormatter.format(homeBean.getTodayTeamFee());
            menuBeans.get(1).content2 = PriceFormatter.format(homeBean.getTodayCommisionFee());
            saleMenuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Linear search of the home model's level rules that returns the first rule whose id equals
     * levelId, or null if none does. For example, levelId 2 with rule ids 1, 2, 3 returns the
     * second rule. It reads homeModel, so it only works after the home reply is stored.
     */
    private LevelRule findLevelRule(int levelId) {
        LevelRule levelRule = null;
        List<LevelRule> levelRules = homeModel.getdata().getLevelRule();
        for (LevelRule itemRule : levelRules) {
            if (levelId == itemRule.getid()) {
                levelRule = itemRule;
                break;
            }
        }
        return levelRule;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_maker_tutor:
                // A new dialog is built on every tap and filled from the current homeModel before
                // it is shown.
                TutorInfoDialog tutorDialog = new TutorInfoDialog(getActivity());
                tutorDialog.showTutorInfo(homeModel);
                tutorDialog.show();
                break;
            case R.id.lin_maker_info:
                LevelInfoDialog levelDialog = new LevelInfoDialog(getActivity());
                levelDialog.showLevelInfo(homeModel);
                levelDialog.show();
                break;
        }
    }
}
