/*
 * Shows one tab of the user's orders as a paged list with pull-to-refresh and load-more. The tab
 * comes from the index argument. Each refresh or load-more asks OrderPresenter for the page at
 * startNum, and the presenter answers through showOrderData or showEmptyOrders. isLoadingMore, set
 * by the refresh listener, decides whether a result replaces or extends the list, and each reply's
 * startNum becomes the next offset. A refresh starts on every onResume.
 */
package dzy.zjtech.cc.view.account;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseFragment;
import dzy.zjtech.cc.callback.OrderView;
import dzy.zjtech.cc.common.MyRefreshRecycleView;
import dzy.zjtech.cc.common.ToastUtil;
import dzy.zjtech.cc.model.response.OrderCount;
import dzy.zjtech.cc.model.response.OrderData;
import dzy.zjtech.cc.presenter.OrderPresenter;
import dzy.zjtech.cc.presenter.UserInfoStore;
import dzy.zjtech.cc.view.account.adapter.OrderRvAdapter;

/**
 * @className FragmentOrder
 * @package dzy.zjtech.cc.view.account
 */

public class FragmentOrder extends BaseFragment implements OrderView {

    @BindView(R.id.rv_list)
    MyRefreshRecycleView mrv_list;
    OrderPresenter presenter;

	@BindView(R.id.empty_view)
	LinearLayout  mEmtyView;

    private OrderRvAdapter adapter;

    private int index = 0;
    private boolean isLoadingMore = false;
    /**
     * Offset for the next request, copied from each reply's startNum and reset to 0 on refresh.
     */
    private int startNum = 0;

	private void updateEmptyView() {
		if (adapter.getItemCount() > 0) {
			mEmtyView.setVisibility(View.GONE);
		} else {
			mEmtyView.setVisibility(View.VISIBLE);
			// With no items, load-more is also switched off.
			mrv_list.getxRefreshView().setLoadComplete(true);
		}
	}
    @Override
    public void showOrderCount(OrderCount orderCount) {

    }

    @Override
    public void showOrderData(OrderData orderDatas) {
        // Refresh: clears and refills the list and turns load-more back on.
        if (!isLoadingMore) {
            mrv_list.getxRefreshView().stopRefresh();
            adapter.clearOrders();
            adapter.updateOrders(orderDatas.getParentList());
            mrv_list.getxRefreshView().stopRefresh();
            mrv_list.getxRefreshView().setLoadComplete(false);
        } else {
            mrv_list.getxRefreshView().stopLoadMore();
            // A reply whose startNum isn't beyond the one held means the end: e.g. holding 20 and
            // getting 20 back shows the toast and stops load-more, while its items are still
            // appended.
            if (startNum >= orderDatas.getStartNum()) {
                ToastUtil.show("已全部加载完数据");
                mrv_list.getxRefreshView().setLoadComplete(true);
            }
            adapter.updateOrders(orderDatas.getParentList());
        }
		updateEmptyView();
        adapter.notifyDataSetChanged();
        startNum = orderDatas.getStartNum();

    }

    @Override
    public void initViews() {
        presenter = new OrderPresenter();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_layout;
    }

    @Override
    protected void initData() {
        adapter = new OrderRvAdapter(activity);
        index = getArguments().getInt("index");
        mrv_list.initRecyclerView(adapter, activity, true, false, 0);


        mrv_list.getxRefreshView().setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                startNum = 0;
                isLoadingMore = false;
                loadOrders();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                isLoadingMore = true;
                loadOrders();
            }

        });
    }

    public void loadOrders() {
        presenter.loadOrderData(this, UserInfoStore.getUserToken(activity), startNum + "", index + "");
    }

    @Override
    public void showEmptyOrders() {

        // startNum is left unchanged here, so the next load-more asks for the same offset.
        if (!isLoadingMore) {

            mrv_list.getxRefreshView().stopRefresh();
        } else {
            mrv_list.getxRefreshView().stopLoadMore(true);
        }
		updateEmptyView();
    }


    @Override
    public void onResume() {
        super.onResume();
        mrv_list.getxRefreshView().startRefresh();

    }

}
