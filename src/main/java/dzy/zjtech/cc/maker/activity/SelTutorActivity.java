/*
 * A deprecated screen that shows the tutor-selection layout under a title bar with a back arrow
 * and closes when the left title button is pressed. It requests no data, ignores any response, and
 * leaves every other hook that BaseMakerActivity requires empty.
 */
package dzy.zjtech.cc.maker.activity;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseMakerActivity;
import dzy.zjtech.cc.base.BaseResponse;

/**
 * 选择导师
 */
@Deprecated
public class SelTutorActivity extends BaseMakerActivity {

    @Override
    protected void readArguments() {

    }

    @Override
    public void onDataReceived(BaseResponse data, int id) {

    }

    @Override
    protected void initState() {
        setContentView(R.layout.activity_seltutor);
    }

    @Override
    public void onDataFailed(BaseResponse data, int id) {

    }

    @Override
    protected void initData() {
        setTitleBar(R.drawable.selecter_back, getString(R.string.check_your_tutor), 0);
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void onLeftClick() {

        // The only user action the screen handles.
        finish();
    }

    @Override
    protected void onRightClick() {

    }

    @Override
    protected void onRightTextClick() {

    }
}
