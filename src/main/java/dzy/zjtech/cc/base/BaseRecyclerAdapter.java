/*
 * RecyclerView adapter base that owns a ResultDispatcher built from the given context and forwards
 * its success and failure callbacks, with the method code, to abstract onSuccess and onFailure.
 * The adapter and IBaseView methods get empty defaults here: no view holders, zero items, and
 * toast, dialog and navigation calls that do nothing. Subclasses override the ones they use.
 */
package dzy.zjtech.cc.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.trello.rxlifecycle.LifecycleTransformer;

import dzy.zjtech.cc.cuimei.network.ResultDispatcher;

/**
 * <pre>
 *     desc   : 简化RecyclerViewAdapter的初始化
 * </pre>
 */

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IBaseView{

    protected ResultDispatcher requestHelper;

    protected BaseRecyclerAdapter(Context context) {
        this.requestHelper = new ResultDispatcher(context) {
            @Override
            public void onSuccess(BaseResponse response, int method) {
                BaseRecyclerAdapter.this.onSuccess(response, method);
            }

            @Override
            public void onFailure(BaseResponse response, int method) {
                BaseRecyclerAdapter.this.onFailure(response, method);
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // With zero items RecyclerView never calls onCreateViewHolder, so the null holder is
        // reached only if getItemCount is overridden without it.
        return 0;
    }

    public abstract void onSuccess(BaseResponse response, int method);
    public abstract void onFailure(BaseResponse response, int method);

    @Override
    public void openActivity(Class Cls) {

    }
    @Override
    public void dismissLoading() {

    }

    @Override
    public void showToast(String message) {

    }
    @Override
    public void onReady() {

    }
    @Override
    public void showToastRes(int message) {

    }
    @Override
    public void close() {

    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return null;
    }
}
