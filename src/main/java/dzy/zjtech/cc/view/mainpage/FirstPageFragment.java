/*
 * Shows the home feed in a refreshable list, fetched through HomePresenter in pages keyed by a
 * start number that the server returns. Pull-to-refresh resets the start number and replaces the
 * list, while load-more keeps it and appends; isLoadMore tells showFirstPage which of the two a
 * response answers. With no network the no-network layout is shown instead, and its reload button,
 * or the fragment becoming visible again, restarts the refresh. After a refresh, the jump link of
 * a logged-in user is also requested and, if non-empty, opened in H5DetailActivity.
 */
package dzy.zjtech.cc.view.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseFragment;
import dzy.zjtech.cc.callback.HomePageView;
import dzy.zjtech.cc.common.MyRefreshRecycleView;
import dzy.zjtech.cc.maker.activity.H5DetailActivity;
import dzy.zjtech.cc.model.response.AppUpdateModel;
import dzy.zjtech.cc.model.response.FirstPageDataBean;
import dzy.zjtech.cc.model.response.JumpUrl;
import dzy.zjtech.cc.presenter.HomePresenter;
import dzy.zjtech.cc.presenter.UserInfoStore;
import util.NetworkUtils;
import dzy.zjtech.cc.view.mainpage.adapter.HomeRvAdapter;

public class FirstPageFragment extends BaseFragment implements HomePageView {
    @BindView(R.id.rv_list)
    MyRefreshRecycleView mrvList;
    @BindView(R.id.nonetwork)
    RelativeLayout mnonetworkLayout;

    private HomePresenter presenter;
    private LinearLayoutManager layoutManager;
    private HomeRvAdapter adapter;
    /**
     * Start number from the last response, sent with the next request; reset to 0 on refresh.
     */
    private int startNum = 0;
    private boolean isLoadMore = false;//表示是否是加载更多


    private boolean isVisibleToUser;//标识Fragment用户是否可见
    private boolean isViewCreated;//标识View是否已经创建完成
    //仅当View创建和用户可见状态标识都为true时才去加载数据
    private void loadIfReady() {
        if (isViewCreated && isVisibleToUser) {
            reloadDatas();
        }
    }

    /**
     * 在onViewCreated()中要把标识View的变量置为true
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
    }

    @Override
    public void initViews() {
        presenter = new HomePresenter();
    }

    @Override
    public void showAppUpdate(AppUpdateModel moudle) {
        //版本更新
    }

    @Override
    public void showFirstPage(FirstPageDataBean firstPageData) {
        if (!isLoadMore) {
            // A refresh replaces the whole list and turns load-more back on after an earlier end
            // of data.
            adapter.clearModes();
            adapter.appendModes(firstPageData.getModeList(), 0);
            mrvList.getxRefreshView().stopRefresh();
            mrvList.getxRefreshView().setLoadComplete(false);
            //已登录时加载跳转链接
            if (UserInfoStore.getUserInfo(activity) != null) {
                presenter.loadJumpUrl(this, UserInfoStore.getUserToken(activity), UserInfoStore.getUserInfo(activity).getUserInfo().getId() + "");
            }
        } else {
            mrvList.getxRefreshView().stopLoadMore();
            //正在加载更多
            if (startNum >= firstPageData.getStartNum()) {
                adapter.appendModes(firstPageData.getModeList(), 1);
                mrvList.getxRefreshView().setLoadComplete(true);
            } else {
                adapter.appendModes(firstPageData.getModeList(), 0);
            }
        }
        // Stored after both branches so the next load-more continues from where this response
        // ended.
        startNum = firstPageData.getStartNum();
    }

    @Override
    public void showJumpUrl(JumpUrl jumpUrl) {
        // Null, missing or empty links are ignored; otherwise the event is reported with the
        // link's id before the page opens.
        if (jumpUrl.getJumpUrl() != null && jumpUrl.getJumpUrl().getUrl() != null && !jumpUrl.getJumpUrl().getUrl().equals("")) {
            presenter.reportEvent(this, UserInfoStore.getUserToken(activity), jumpUrl.getJumpUrl().getId());
            Intent intent = new Intent(activity, H5DetailActivity.class);
            intent.putExtra("URL", jumpUrl.getJumpUrl().getUrl());
            intent.putExtra("web_title", "砍价");
            // Moves an existing H5DetailActivity to the front instead of stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.firstpage;
    }

    @Override
    public void initData() {
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mrvList.getMrecycleView().setLayoutManager(layoutManager);
        adapter = new HomeRvAdapter(activity);
        mrvList.getMrecycleView().setAdapter(adapter);
        ((SimpleItemAnimator) mrvList.getMrecycleView().getItemAnimator()).setSupportsChangeAnimations(false);
        mrvList.getMrecycleView().getItemAnimator().setChangeDuration(0L);
        mrvList.getxRefreshView().setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                startNum = 0;
                isLoadMore = false;
                loadData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                isLoadMore = true;
                loadData();
            }
        });
        // Starts the first refresh, which goes through callback onRefresh and so resets startNum.
        mrvList.getxRefreshView().startRefresh();
    }


    public void loadData() {
        // The no-network layout and finishRefresh together keep a pull started without a
        // connection from spinning on.
        if (!NetworkUtils.isNetworkAvailable()) {
            mnonetworkLayout.setVisibility(View.VISIBLE);
            finishRefresh();
        } else {
            mnonetworkLayout.setVisibility(View.GONE);
            presenter.loadFirstPage(this, UserInfoStore.getUserToken(activity), "1", startNum);
        }
    }

    public void finishRefresh() {
        // Only the indicator that is running is stopped, as read from the view's mPullRefreshing
        // and mPullLoading flags.
        if (mrvList.getxRefreshView().mPullRefreshing) {
            mrvList.getxRefreshView().stopRefresh();
        }
        if (mrvList.getxRefreshView().mPullLoading) {
            mrvList.getxRefreshView().stopLoadMore();
        }
    }

    @Override
    public void onReady() {
        super.onReady();
        finishRefresh();
    }


    /**
     * 可见状态变化时更新标识，可见且显示无网络提示时调用loadIfReady()
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            // mnonetworkLayout is null until the view is bound, which can come after this method
            // is first called.
            if (mnonetworkLayout != null && mnonetworkLayout.getVisibility() == View.VISIBLE) {
                loadIfReady();
            }

        } else {
            this.isVisibleToUser = false;
        }
    }

    @OnClick(R.id.reload)
    public void reloadDatas() {
        // Goes through onRefresh, so the start number resets and the list is replaced.
        mrvList.getxRefreshView().startRefresh();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
