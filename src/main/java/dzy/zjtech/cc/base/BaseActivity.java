/*
 * Base screen for activities. onCreate sets the layout, binds views and applies the status bar,
 * passes intent extras to initIntentData, then calls initViews, initData and initListeners in that
 * order, and registers the activity with ActivityStack until onDestroy. As an IBaseView it lets
 * models toast, show or dismiss one reusable progress dialog, open screens and bind Rx streams to
 * this activity's lifecycle. onStart installs the toolbar, when bound, as the action bar with a
 * back icon that calls onNavigationClick.
 */
package dzy.zjtech.cc.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.common.ActivityStack;
import dzy.zjtech.cc.common.LoadingDialog;
import util.StatusBarHelper;

public abstract class BaseActivity extends RxAppCompatActivity implements IBaseView {

    /**
     * One toast is reused for every message, so a new message replaces the text on screen instead
     * of queuing behind it.
     */
    private Toast toast;
    protected BaseActivity currentActivity;

    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;
    @BindView(R.id.title)
    TextView mActionbarTitle;

    /**
     * Created lazily on the first showDialog call and kept for the activity's life.
     */
    private ProgressDialog progressDialog;
    protected abstract int getLayoutId();
    protected abstract void initIntentData(Bundle savedInstanceState);
    public abstract void initViews() ;
    protected abstract void initListeners();
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * Cancel-on-touch-outside is set once at creation, while cancelable and message are reapplied
     * on every call, so cancelable and non-cancelable calls share one dialog.
     */
    private void showDialog(boolean cancelable, String message){
        if(progressDialog == null)
        {
            progressDialog = new LoadingDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void startIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void openActivity(Class Cls) {
        startIntent(new Intent(this, Cls));
    }
    public void showProgressDialog(boolean cancelable, String message) {
        showDialog(cancelable,message);
    }

    /**
     * 关闭进度条
     */
    @Override
    public void dismissLoading() {
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    public void showLoading(String message) {
        showProgressDialog(true, message);
    }

    @Override
    public void showToast(String message) {
        // Skipped while finishing, so results that arrive after finish() show nothing.
        if (!isFinishing()) {
            if (toast == null) {
                toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            } else {
                toast.setText(message);
            }
            toast.show();
        }
    }
    @Override
    public void showToastRes(int message) {
        showToast(getString(message));
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Defaults to false, so setupStatusBar does nothing unless a subclass overrides this.
     */
    public boolean isTransparentStatusBar() {
        return false;
    }

    public void setupStatusBar() {
        if (isTransparentStatusBar()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // 自定义部分
                ViewGroup rootView = (ViewGroup) this.findViewById(android.R.id.content);
                // The content frame's first child is the inflated layout; fitting it to system
                // windows keeps it below the translucent status bar, so setContentView must
                // already have run.
                View mView = rootView.getChildAt(0);
                if (mView != null)
                    mView.setFitsSystemWindows(true);
            }
            setDefaultStatusBar();
        }
    }
    public void setDefaultStatusBar() {
        setStatusBarColor(0);
    }
    public void setStatusBarColor(int color) {
        StatusBarHelper helper = new StatusBarHelper(this);
        helper.setTintEnabled(true);
        // Zero selects white; any other value goes to setTintResource, so it must be a color
        // resource id rather than an ARGB value.
        if (color == 0) {
            helper.setTintResource(R.color.white);
        } else {
            helper.setTintResource(color);
        }
    }
    @Override
    public void onReady() {

    }

    /**
	 * 生命周期绑定
	 */
    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    protected void onNavigationClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A layout id of 0 skips both setContentView and view binding, leaving the bound fields
        // null, which the mToolbar null check in onStart allows for.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        if (getLayoutId() != 0) {
            ButterKnife.bind(this);
        }
        setupStatusBar();
        currentActivity = this;
        // initIntentData runs only when the launching intent carries extras, so subclasses cannot
        // count on it being called.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            initIntentData(bundle);
        }

        initViews();
        initData(savedInstanceState);
        initListeners();
        ActivityStack.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the toolbar setup is reapplied each time the activity becomes
        // visible.
        if (mToolbar != null) {
            mToolbar.setTitle("");
            setSupportActionBar(mToolbar);
            mToolbar.setNavigationIcon(R.drawable.selecter_back);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNavigationClick();
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    public Context currentContext() {
        return this;
    }
}
