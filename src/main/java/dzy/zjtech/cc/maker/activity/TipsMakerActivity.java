/*
 * Decides where a user entering the maker section goes, based on the outcome of the maker home
 * request. initPresenter asks for the home info, and a successful reply forwards straight to
 * MakerActivity. Failure codes branch: 6001 shows a confirm dialog that closes the page, 5000
 * opens MakerLeadActivity, and 6006 fetches suggested tutors into a TutorSelectDialog. Picking a
 * tutor posts LOCK_MASTER with its masterCode; that reply records the choice in preferences and
 * opens MakerActivity with the tutor's nickname. Every reply arrives through onDataReceived or
 * onDataFailed, told apart by endpoint id.
 */
package dzy.zjtech.cc.maker.activity;

import android.content.Intent;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseMakerActivity;
import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.common.ConfirmDialog;
import dzy.zjtech.cc.cuimei.network.ApiEndpoint;
import dzy.zjtech.cc.cuimei.network.HttpRequester;
import dzy.zjtech.cc.maker.dialog.TutorSelectDialog;
import dzy.zjtech.cc.model.response.MakerHomeModel;
import dzy.zjtech.cc.model.response.TutorBean;
import dzy.zjtech.cc.model.response.TutorModel;
import dzy.zjtech.cc.storage.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 成为创客的提示页, 用户选择的创客信息
 *
 */
public class TipsMakerActivity extends BaseMakerActivity implements
        TutorSelectDialog.OnTutorSelectListener {

    /**
     * Holds the suggested tutors shown in the dialog; addAll appends, so a later SUGGEST_LIST
     * reply adds to earlier entries rather than replacing them.
     */
    private List<TutorBean> tutors = new ArrayList<>();

    /**
     * Set in onTutorSelected before LOCK_MASTER is posted, because the LOCK_MASTER reply reads
     * this tutor's nickname.
     */
    private TutorBean selectedTutor;
    /**
     * Created only in the 6006 failure branch, yet used by the SUGGEST_LIST and LOCK_MASTER
     * branches of onDataReceived.
     */
    private TutorSelectDialog tutorDialog;


    @Override
    protected void readArguments() {
    }

    @Override
    protected void initState() {
        setContentView(R.layout.activity_tips_maker);
    }

    @Override
    protected void initData() {
        setTitleBar(R.drawable.selecter_back, "创客", 0);
    }

    @Override
    protected void setupViews() {
    }

    @Override
    protected void initPresenter() {
        // Entry point of the flow: whether this request succeeds, and with which failure code,
        // decides the next screen.
        HttpRequester.newInstance().get(ApiEndpoint.GET_MAKER_HOME_INFO, MakerHomeModel.class, listener);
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
    public void onDataReceived(BaseResponse response, int id) {
        // Any successful home-info reply skips the tips page entirely.
        if (ApiEndpoint.GET_MAKER_HOME_INFO.getId() == id) {
            gotoMakerActivity();
        }

        if (ApiEndpoint.SUGGEST_LIST.getId() == id) {
            TutorModel model = (TutorModel) response;
            tutors.addAll(model.data.sugList);
            // Checks the first tutor so the dialog opens with a default choice; an empty list
            // leaves nothing checked.
            if (tutors.size() > 0) {
                tutors.get(0).isCheck = true;
            }
            tutorDialog.setTutors(tutors);
        }

        if (ApiEndpoint.LOCK_MASTER.getId() == id) {
            // Persists a flag under the key check_tutor recording that a tutor was bound.
            PreferenceStore.getInstance().putString("check_tutor", "check");
            Intent intent = new Intent();
            intent.setClass(this, MakerActivity.class);
            intent.putExtra("NICK_NAME", selectedTutor.nickeName);
            startActivity(intent);
            tutorDialog.dismiss();
            // Closing this page after starting MakerActivity keeps it out of the back stack.
            finish();
        }
    }

    private void gotoMakerActivity() {
        Intent intent = new Intent();
        intent.setClass(this, MakerActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDataFailed(BaseResponse response, int id) {
        if (ApiEndpoint.GET_MAKER_HOME_INFO.getId() == id) {
            // Other codes for this endpoint, and failures of the other two endpoints, fall through
            // with no action.
            if (6001 == response.code) {
                ConfirmDialog.create(this).setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                }).show();
            } else if (6006 == response.code) {
                // The dialog is built right after the request is sent; its tutor list is filled
                // later by the SUGGEST_LIST branch of onDataReceived.
                requestTutors();
                tutorDialog = new TutorSelectDialog(this);
                tutorDialog.show();
                tutorDialog.setListener(this);
            } else if (5000 == response.code) {
                Intent intent = new Intent();
                intent.setClass(this, MakerLeadActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    private void requestTutors() {
        HttpRequester.newInstance().post(ApiEndpoint.SUGGEST_LIST, TutorModel.class, listener);
    }

    @Override
    public void onTutorSelected(TutorBean tutor) {
        this.selectedTutor = tutor;
        // The chosen tutor's masterCode is the only parameter sent to bind it.
        HttpRequester.newInstance().addParam("masterCode", tutor.masterCode).post(ApiEndpoint.LOCK_MASTER, BaseResponse.class, listener);
    }
}
