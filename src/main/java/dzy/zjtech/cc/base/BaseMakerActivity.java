/*
 * Activity base with a shared title bar. onCreate runs readArguments, initState, findViews,
 * initData, setupViews and initPresenter in that fixed order. findViews looks up the left and
 * right image buttons, the title and the right text view by id, and wires their clicks to
 * onLeftClick, onRightClick and onRightTextClick. Any of these views may be absent from the
 * layout; the listener wiring and the icon and title setters skip the absent ones.
 */
package dzy.zjtech.cc.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.cuimei.network.CuiMeiBaseActivity;

public abstract class BaseMakerActivity extends CuiMeiBaseActivity{

    protected TextView titleView;
    protected ImageButton leftButton;
    protected ImageButton rightButton;
    protected TextView rightTextView;

    /**
     * 读取传递过来的参数
     */
    protected abstract void readArguments();
    /**
     * 初始化相关属性
     */
    protected abstract void initState();
    /**
     * 初始化View
     */
    private void findViews(){
        // findViewById returns null until a content view is set, so the layout must be in place
        // before findViews runs, after readArguments and initState.
        titleView = (TextView) findViewById(R.id.tv_pub_title);
        leftButton = (ImageButton) findViewById(R.id.imgbtn_pub_left);
        rightButton = (ImageButton) findViewById(R.id.imgbtn_pub_right);
        rightTextView = (TextView)findViewById(R.id.tv_pub_right);
        this.setClickListeners();
    }

    protected abstract void initData();
    protected abstract void setupViews();
    protected abstract void initPresenter();

    /**
     * Example: passing 0 as leftIcon keeps the current left image, while the title and a positive
     * rightIcon still apply, since ids of 0 or less are ignored.
     */
    protected void setTitleBar(int leftIcon, String title, int rightIcon) {
        setLeftIcon(leftIcon);
        setTitleText(title);
        setRightIcon(rightIcon);
    }
    protected void setRightText(String title) {
        // Acts only for a non-empty title when the text view exists, then shows the text in place
        // of the right image button, which it hides.
        if(rightTextView != null && !TextUtils.isEmpty(title)){
            rightTextView.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.GONE);
            rightTextView.setText(title);
        }
    }
    private void setLeftIcon(int drawable) {
        if(leftButton != null && drawable > 0){
            leftButton.setImageResource(drawable);
        }
    }
    private void setRightIcon(int drawable) {
        if(rightButton != null && drawable > 0){
            rightButton.setImageResource(drawable);
        }
    }
    private void setTitleText(String title) {
        if(titleView != null){
            titleView.setText(title);
        }
    }
    //添加点击事件
    protected void setClickListeners(){
        // Called from findViews just after the lookups, so these null checks cover views missing
        // from the layout.
        if(leftButton != null){
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLeftClick();
                }
            });
        }
        if(rightButton != null){
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightClick();
                }
            });
        }
        if(rightTextView != null){
            rightTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightTextClick();
                }
            });

        }
    }
    /**
     * 点击左按钮事件
     */
    protected abstract void onLeftClick();
    /**
     * 点击右按钮事件
     */
    protected abstract void onRightClick();
    /**
     * 点击右按钮文字事件
     */
    protected abstract void onRightTextClick();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.readArguments();
        this.initState();
        this.findViews();
        this.initData();
        this.setupViews();
        this.initPresenter();

    }
}
