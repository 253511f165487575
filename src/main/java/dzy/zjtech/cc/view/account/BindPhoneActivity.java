/*
 * Screen that binds a phone number to a person. The user types a number, which is checked and then
 * submitted through OrderPresenter with the stored user token and the personid passed in. Views
 * are injected by the matching view binding, and the PersonView callbacks do nothing here.
 */
package dzy.zjtech.cc.view.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity;
import dzy.zjtech.cc.callback.PersonView;
import dzy.zjtech.cc.common.ToastUtil;
import dzy.zjtech.cc.model.response.CollectGoodsList;
import dzy.zjtech.cc.model.response.PersonInfo;
import dzy.zjtech.cc.presenter.OrderPresenter;
import dzy.zjtech.cc.presenter.UserInfoStore;
import dzy.zjtech.cc.util.ValidateUtil;

public class BindPhoneActivity  extends BaseActivity implements PersonView {
    @BindView(R.id.title)
    TextView mtitle;
    @BindView(R.id.phone)
    EditText mphone;
    @BindView(R.id.btn_save)
    Button msave;
    private OrderPresenter presenter;
    private String personId;
    @Override
    protected void initData(Bundle savedInstanceState) {
        mtitle.setText("手机号绑定");
    }

    @Override
    public void showPersonInfo(PersonInfo personInfo) {

    }

    @Override
    public void showCollectGoods(CollectGoodsList collectGoodsList) {

    }

    @Override
    public void showMessage(String text) {

    }

    @Override
    public void initViews() {
        presenter=new OrderPresenter();
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        // personId stays null if the extra is missing, and then save never submits.
        personId=bundle.getString("personid");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initListeners() {

    }
    @OnClick(R.id.btn_save)
    public void save(View view){
        // The empty check uses the raw text while the format check trims it, so a number entered
        // with spaces is submitted trimmed, and spaces alone fail as a bad format. Nothing is
        // shown when personId is null.
        if (mphone.getText().toString().equals("")){
            ToastUtil.show("请输入手机号");
        }else {
            if (!ValidateUtil.isMobileNumber(mphone.getText().toString().trim())){
                ToastUtil.show("手机号码格式错误");
                return;
            }else {
                if (personId!=null){
                    presenter.submitForm(this, UserInfoStore.getUserToken(this),
                            personId,mphone.getText().toString().trim());
                }
            }

        }

    }

}
