package dzy.zjtech.cc.view.account;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import dzy.zjtech.cc.ElectricSmokeApplication;
import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity;

/**
 * Login through WeChat: rel_login asks WeChat for an auth code; WeChat answers in
 * wxapi.WXEntryActivity, which finishes this screen once the user is stored.
 */
public class LoginActivity extends BaseActivity {

    public static LoginActivity instance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    protected void initIntentData(Bundle savedInstanceState) {

    }

    @Override
    public void initViews() {
        // The instance is kept in a static field so WXEntryActivity can finish this screen after
        // storing the user.
        instance = this;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * The auth answer never arrives here. WeChat delivers it to WXEntryActivity.
     */
    public void ib_wx() {
        SendAuth.Req req = new SendAuth.Req();
        // This scope asks for the user's profile as well as the auth code.
        req.scope = "snsapi_userinfo";
        ElectricSmokeApplication.wxApi.sendReq(req);
    }
}
