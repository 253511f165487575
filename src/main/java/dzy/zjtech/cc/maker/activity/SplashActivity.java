/*
 * Shows a welcome layout for two seconds, then opens the main screen if a user token is stored or
 * the login screen if not, and closes itself. The delay is posted on a Handler created with the
 * activity. onDestroy removes every pending callback on it, so the jump cannot run after the
 * screen is gone.
 */
package dzy.zjtech.cc.maker.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import dzy.zjtech.cc.MainActivity;
import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseMakerActivity;
import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.presenter.UserInfoStore;
import dzy.zjtech.cc.view.account.LoginActivity;

public class SplashActivity extends BaseMakerActivity {

    private Handler handler = new Handler();

    private void openNextScreen() {
        // An empty or null token counts as logged out and leads to login.
        String userToken = UserInfoStore.getUserToken(this);

        if (!TextUtils.isEmpty(userToken)) {
            goToMain();
        } else {
            goToLogin();
        }

        this.finish();
    }

    //跳转至主页面
    private void goToMain() {
        Intent i = new Intent();
        i.setClass(SplashActivity.this, MainActivity.class);
        startActivity(i);
        SplashActivity.this.finish();
    }

    //跳转至登录页面
    private void goToLogin() {
        Intent i = new Intent();
        i.setClass(SplashActivity.this, LoginActivity.class);
        startActivity(i);
        SplashActivity.this.finish();
    }

    @Override
    protected void readArguments() {

    }

    @Override
    public void onDataReceived(BaseResponse data, int id) {

    }

    @Override
    protected void initState() {
        setContentView(R.layout.actvitiy_welecom);
        // The next screen is chosen when the 2000 ms delay ends, not at startup, so the stored
        // token is read at that moment.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openNextScreen();
            }
        }, 2000);
    }

    @Override
    public void onDataFailed(BaseResponse data, int id) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void initPresenter() {

    }


    @Override
    protected void onLeftClick() {

    }

    @Override
    protected void onRightClick() {

    }

    @Override
    protected void onRightTextClick() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes all pending runnables and messages on this handler, including the
        // delayed jump.
        handler.removeCallbacksAndMessages(null);
    }


}
