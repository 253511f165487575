/*
 * Profile screen showing the user's avatar, nickname and phone, with entries to bind a phone and
 * to log out. Each onResume asks OrderPresenter for the profile, so the screen refreshes after
 * returning from BindPhoneActivity, and showPersonInfo stores the result for openBindPhone.
 * Logging out is confirmed in a dialog; the showMessage callback then clears the stored user and
 * returns to MainActivity.
 */
package dzy.zjtech.cc.view.account;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import dzy.zjtech.cc.MainActivity;
import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity;
import dzy.zjtech.cc.callback.PersonView;
import dzy.zjtech.cc.common.TipsDialog;
import dzy.zjtech.cc.common.ToastUtil;
import dzy.zjtech.cc.model.response.CollectGoodsList;
import dzy.zjtech.cc.model.response.PersonInfo;
import dzy.zjtech.cc.presenter.OrderPresenter;
import dzy.zjtech.cc.presenter.UserInfoStore;
import util.ImageUtils;

public class MinePersonInfo extends BaseActivity implements PersonView {
    @BindView(R.id.icon_head)
    ImageView micon_head;
    @BindView(R.id.nickerName)
    TextView mnickerName;
    @BindView(R.id.phone)
    TextView mphone;
    @BindView(R.id.phoneLayout)
    RelativeLayout mphoneLayout;
    @BindView(R.id.title)
    TextView mtitle;

    OrderPresenter presenter;
    /**
     * Null until the first profile load completes.
     */
    private PersonInfo personInfo;

    @Override
    protected void initIntentData(Bundle bundle) {
    }

    @Override
    public void initViews() {
        presenter = new OrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_person_info;
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mtitle.setText("个人信息");
    }

    @Override
    public void showPersonInfo(PersonInfo personInfo) {
        // Kept for openBindPhone, which reads the user id; a tap before the first load is ignored.
        this.personInfo=personInfo;
        Glide.with(this).load(personInfo.getUserPhoto()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // Only the avatar is set in the async callback; no blurred background is drawn on
                // this screen.
                micon_head.setImageBitmap(ImageUtils.toCircle(resource));
            }
        });
        mnickerName.setText(personInfo.getNickName());

        // Without a phone, the field shows a prompt with an arrow icon and returns before any
        // number would be written.
        if(personInfo.getPhone()==null){
            mphone.setText("去设置");
            mphone.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.perinfor_arrow),null);
            return;
        }
        mphone.setText(personInfo.getPhone());
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(message);
        UserInfoStore.clearUserInfo(this);
        JPushInterface.setAlias(currentContext(), "", null);
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing MainActivity in the
        // task, this screen included, when it brings MainActivity forward.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        MinePersonInfo.this.startActivity(intent);
    }

    @Override
    public void showCollectGoods(CollectGoodsList collectGoodsList) {
    }

    @OnClick(R.id.exit)
    public void exitLogin(View view){
        // The logout request is sent only from the dialog's commit callback.
        TipsDialog.create(this).setContent("确认退出?").setOnCommitListener(new TipsDialog.OnCommitListener() {
            @Override
            public void onCommit() {
                presenter.logout(MinePersonInfo.this, UserInfoStore.getUserToken(MinePersonInfo.this));
            }
        }).show();
    }

    @OnClick(R.id.phoneLayout)
    public void openBindPhone(View view){
        if(personInfo==null){
            return;
        }
        Intent intent = new Intent(this,BindPhoneActivity.class);
        Bundle bundle=new Bundle();
        // BindPhoneActivity receives the user id under the "personid" key.
        bundle.putString("personid",personInfo.getUserId());
        intent.putExtras(bundle);
        startIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first, so a number bound in BindPhoneActivity
        // appears on return.
        presenter.loadPersonalInfo(this,UserInfoStore.getUserToken(this));
    }
}
