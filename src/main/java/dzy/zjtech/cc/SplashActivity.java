/*
 * Shows the welcome layout; every lifecycle hook here is empty, so the screen does nothing until
 * tg runs.
 */
package dzy.zjtech.cc;

import android.os.Bundle;
import android.widget.TextView;

import dzy.zjtech.cc.base.BaseActivity;

/**
 * Welcome screen whose "tg" (skip) text opens the main screen.
 */
public class SplashActivity extends BaseActivity {

    TextView mtg;

    @Override
    protected int getLayoutId() {
        return R.layout.actvitiy_welecom;
    }

    @Override
    protected void initIntentData(Bundle savedInstanceState) {

    }

    @Override
    public void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Finishes after starting the main screen, so Back from the main screen does not return here.
     */
    void tg() {
        openActivity(MainActivity.class);
        finish();
    }
}
