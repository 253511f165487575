/*
 * Base fragment that inflates its layout once, binds views, then calls initViews and initData. It
 * forwards IBaseView calls to its host activity, which must be a BaseActivity. Dialog and toast
 * calls are dropped while the fragment is not added or is detached, but openActivity, startIntent
 * and close call through without that check.
 */
package dzy.zjtech.cc.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment implements IBaseView {

    private View rootView;
    /**
     * Set in onAttach and returned by getContext, so it is null before the first attach.
     */
    protected Activity activity;

    /**
     * @return 返回该Fragment需绑定的布局文件资源Id
     */
    protected abstract int getLayoutId();
    protected abstract void initData();
    public abstract void initViews() ;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity)context;
    }
    public BaseActivity getBaseActivity(){
        // The cast throws ClassCastException if the host is not a BaseActivity.
        return (BaseActivity)activity;
    }

    @Override
    public void openActivity(Class Cls) {
        getBaseActivity().openActivity(Cls);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached. Later calls, such as when the view is rebuilt after the
        // back stack, reuse it without running initViews or initData again. With a layout id of 0
        // this returns null.
        if (rootView == null && getLayoutId() != 0) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            /**绑定fragment butterview */
            ButterKnife.bind(this, rootView);
            initViews();
            initData();
        }
        return rootView;
    }


    public void showProgressDialog(boolean cancelable, String message) {
        if (isReady())
        {
            getBaseActivity().showProgressDialog(cancelable,message);
        }
    }

    /**
     * 关闭进度条
     */
    @Override
    public void dismissLoading() {
        if (isReady())
            getBaseActivity().dismissLoading();
    }

    public void startIntent(Intent intent) {
        getBaseActivity().startIntent(intent);
    }


    @Override
    public void showToast(String message) {
        if (isReady())
            getBaseActivity().showToast(message);
    }
    @Override
    public void onReady() {

    }

    /**
     * 判断Fragment对应Activity是否存活，Fragment是否关联
     */
    private boolean isReady() {
        // False before attach or once detached, so UI calls from late asynchronous results are
        // ignored.
        return isAdded() && !isDetached();
    }

    public void showLoading(String message) {
        showProgressDialog(true, message);
    }

    @Override
    public Context getContext() {
        return activity;
    }
    @Override
    public void showToastRes(int message) {
        showToast(getString(message));
    }
    @Override
    public void close() {
        getBaseActivity().close();
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return this.bindToLifecycle();
    }

}
