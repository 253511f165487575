/*
 * Contract letting shared code toast, dismiss loading, open screens, close, and bind Rx streams to
 * a lifecycle.
 */
package dzy.zjtech.cc.base;

import com.trello.rxlifecycle.LifecycleTransformer;

public interface IBaseView {
    void openActivity(Class Cls);
    void dismissLoading();
    void showToast(String message);
    void onReady();
    void showToastRes(int message);
    void close();

    /**
     * 生命周期绑定
     */
    public <T> LifecycleTransformer<T> bindLifecycle();
}
