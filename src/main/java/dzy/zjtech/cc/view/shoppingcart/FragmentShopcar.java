/*
 * Shows the user's shopping cart and starts checkout. Data loads lazily: loadIfReady runs from
 * setUserVisibleHint and onResume, but fetches only once the view exists and the page is visible,
 * and opens login instead when there is no token. The presenter answers through showShopcar, which
 * fills the adapter and totals; the adapter's change listener keeps totals and the bottom bar in
 * step afterwards. Checkout sends the selected SKUs as URL-encoded JSON, and showOrderQueryResult
 * opens the order page with the reply.
 */
package dzy.zjtech.cc.view.shoppingcart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import dzy.zjtech.cc.ElectricSmokeApplication;
import dzy.zjtech.cc.MainActivity;
import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseFragment;
import dzy.zjtech.cc.callback.LoadingView;
import dzy.zjtech.cc.callback.ShopcarView;
import dzy.zjtech.cc.common.EmptyRecyclerView;
import dzy.zjtech.cc.common.MoneyTextView;
import dzy.zjtech.cc.common.ToastUtil;
import dzy.zjtech.cc.model.request.UpDataParam;
import dzy.zjtech.cc.model.response.OrderCommitSkuList;
import dzy.zjtech.cc.model.response.OrderQueryData;
import dzy.zjtech.cc.model.response.OrderQueryModle;
import dzy.zjtech.cc.model.response.ShopcarData;
import dzy.zjtech.cc.presenter.ShopcarPresenter;
import dzy.zjtech.cc.presenter.UserInfoStore;
import dzy.zjtech.cc.view.account.LoginActivity;
import dzy.zjtech.cc.view.shoppingcart.adapter.ShopcarRvAdapter;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车主页面
 */

public class FragmentShopcar extends BaseFragment implements View.OnClickListener, LoadingView, ShopcarView {

    /**
     * Set by setUserVisibleHint and cleared in onDestroyView.
     */
    private boolean isVisibleToUser;
    /**
     * Set in onViewCreated and cleared in onDestroyView.
     */
    private boolean isViewCreated;
    /**
     * Toggled by the title's right button and forced back to false whenever the cart becomes
     * empty.
     */
    private boolean isEditMode = false;
    private ShopcarRvAdapter adapter;
    private ShopcarPresenter presenter;
    @BindView(R.id.title_tv) TextView tv_title;
    @BindView(R.id.common_title_right_btn) Button btn_right;
    @BindView(R.id.check_all) CheckBox check_all;
    @BindView(R.id.text_all_money) MoneyTextView text_all_money;
    @BindView(R.id.btn_ok) Button mOk;
    @BindView(R.id.common_title_left_btn) ImageButton btn_left;
    @BindView(R.id.rv_list) EmptyRecyclerView mRecyclerView;
    @BindView(R.id.empty_view) LinearLayout mEmtyView;
    @BindView(R.id.layout_bottom) LinearLayout layout_bottom;

    @Override public void initViews() {
        // fetchCart and commitSelectedSkus both send their requests through this presenter.
        presenter = new ShopcarPresenter();
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_shopcar;
    }

    @Override protected void initData() {
        tv_title.setText(activity.getResources().getString(R.string.shopcar_title));
        btn_right.setText(activity.getResources().getString(R.string.shopcar_btn_edit));
        btn_left.setVisibility(View.GONE);
        mOk.setOnClickListener(this);
        btn_right.setOnClickListener(this);
        check_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        // A click listener is used here, not the checked-change one, so the setChecked call in
        // updateBottomBar does not trigger selectAll.
        check_all.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                // By the time onClick runs, the box already shows its new state, so that state is
                // passed straight to the adapter.
                adapter.selectAll(((CheckBox) v).isChecked());
                text_all_money.setText("￥" + adapter.getSelectedTotalPrice());
                mOk.setText(activity.getResources().getString(R.string.shopcar_go_pay) + "(" + adapter.getSelectedCount() + ")");
            }
        });

        // The adapter must exist before any click or visibility callback reaches loadIfReady, since
        // those paths use it.
        adapter = new ShopcarRvAdapter(activity, this);
        // Every change inside the adapter recomputes the total and the count from the current
        // selection, then updates the bottom bar.
        adapter.setChangeListener(new ShopcarRvAdapter.OnCartChangeListener() {
            @Override public void onCartChanged() {
                text_all_money.setText("￥" + adapter.getSelectedTotalPrice());
                mOk.setText(activity.getResources().getString(
                        R.string.shopcar_go_pay) + "(" + adapter.getSelectedCount() + ")");
                updateBottomBar();
            }
        });
        mEmtyView.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);

        ((ElectricSmokeApplication) activity.getApplication()).addActivity(activity);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //当fragment的视图被完全创建好的时候，设值flag为true,说明视图已经准备好
        isViewCreated = true;
    }

    // 已经准备好了，判断是否可以加载数据了
    private void loadIfReady() {
        // Both flags are needed because the visibility hint can arrive before the view exists.
        // Example: a hint of true before onViewCreated loads nothing; the later onResume, with
        // both flags true, fetches the cart.
        if (isViewCreated && isVisibleToUser) {
            // With no token the login screen opens instead; when the host activity resumes,
            // onResume runs this check again.
            if (UserInfoStore.getUserToken(activity) == null) {
                openActivity(LoginActivity.class);
            } else {
                fetchCart();
            }
        }
    }

    private void updateBottomBar() {
        // A non-empty cart shows the bar and the edit button and syncs the select-all box. An
        // empty cart hides both and leaves edit mode, so the adapter and the button label are
        // reset too.
        if (adapter.getItemCount() > 0) {
            layout_bottom.setVisibility(View.VISIBLE);
            btn_right.setVisibility(View.VISIBLE);
            check_all.setChecked(adapter.isAllSelected());
        } else {
            layout_bottom.setVisibility(View.GONE);
            btn_right.setVisibility(View.GONE);
            isEditMode = false;
            btn_right.setText(activity.getResources().getString(R.string.shopcar_btn_edit));
            adapter.setEditMode(isEditMode);
        }
    }

    //记录可见标志，可见时尝试加载
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            loadIfReady();
        } else {
            this.isVisibleToUser = false;
        }
    }

    //加载数据
    private void fetchCart() {
        // The token is read again at call time, not cached.
        presenter.loadShopcar(this,UserInfoStore.getUserToken(activity));
    }

    private void submitOrder() {
        // With nothing selected, only a toast is shown and no request is sent.
        if (adapter.getSelectedSkus().size() > 0) {
            commitSelectedSkus();
        } else {
            ToastUtil.show("您还没有选择商品哦");
        }
    }

    //提交数据到商品订单结算页面
    private void commitSelectedSkus() {
        List<OrderCommitSkuList> skuList = new ArrayList<>();
        // For each selected SKU, its count, share, SKU, type and SPU ids are copied into a commit
        // entry.
        for (int i = 0; i < adapter.getSelectedSkus().size(); i++) {
            OrderCommitSkuList commitSku = new OrderCommitSkuList();
            commitSku.setNum(adapter.getSelectedSkus().get(i).getSkuNum());
            commitSku.setShareId(adapter.getSelectedSkus().get(i).getShareId());
            commitSku.setSkuId(adapter.getSelectedSkus().get(i).getSkuId());
            commitSku.setSkuType(adapter.getSelectedSkus().get(i).getSkuType());
            commitSku.setSpuId(adapter.getSelectedSkus().get(i).getSpuId());
            skuList.add(commitSku);
        }

        UpDataParam params = new UpDataParam();
        params.setTotalPrice(adapter.getSelectedTotalPrice());
        params.setSkuList(skuList);
        // The parameters go through fastjson, then the one-argument URLEncoder.encode, which uses
        // the platform default charset.
        presenter.loadShopcarOrderQuery(this, UserInfoStore.getUserToken(activity), URLEncoder.encode(JSON.toJSONString(params)));
    }

    @Override public void showShopcar(ShopcarData shopcarData) {
        // The initial total and count shown here come from the server's totals, not from the
        // adapter's selection.
        adapter.setSkuList(shopcarData.getShopCartSkuList());
        text_all_money.setText("￥" + shopcarData.getTotalPrice());
        mOk.setText(
                activity.getResources().getString(R.string.shopcar_go_pay) + "(" + shopcarData.getTotalNum() + ")");
        // The empty view is attached only once data has arrived.
        mRecyclerView.setEmptyView(mEmtyView);
        updateBottomBar();
    }

    @Override public void showOrderQueryResult(OrderQueryData orderQueryData) {
        Intent intent = new Intent();
        intent.setClass(activity, OrderCommitActivity.class);
        OrderQueryModle orderQuery = new OrderQueryModle();
        orderQuery.setData(orderQueryData);
        // The order page reads this JSON, a wrapper around the query data, from the "fromBuyNow"
        // extra.
        intent.putExtra("fromBuyNow", new Gson().toJson(orderQuery));
        startActivity(intent);
    }

    // 重置视图和可见标志
    @Override public void onDestroyView() {
        super.onDestroyView();
        // After the view is recreated, loading waits for a new onViewCreated and a new visibility
        // hint.
        isViewCreated = false;
        isVisibleToUser = false;
    }

    /**
     * The LoadingView callbacks drive adapter actions: this one dismisses the adapter's popup.
     */
    @Override public void showProgress() {
        adapter.dismissPopup();
    }

    /**
     * Removes the adapter's current item.
     */
    @Override public void hideProgress() {
        adapter.removeCurrentItem();
    }

    /**
     * Tells the adapter to update its current item's count.
     */
    @Override public void showNetworkError() {
        adapter.updateCurrentNum();
    }

    @Override public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.common_title_right_btn:
                // While in edit mode the button reads "finished"; pressing it again returns to the
                // edit label.
                isEditMode = !isEditMode;
                if (isEditMode) {
                    btn_right.setText(activity.getResources().getString(R.string.shopcar_btn_finished));
                } else {
                    btn_right.setText(activity.getResources().getString(R.string.shopcar_btn_edit));
                }
                adapter.setEditMode(isEditMode);
                break;
            case R.id.btn_ok:
                submitOrder();
                break;
            // The host must be a MainActivity; tapping the empty cart switches it to the first
            // tab.
            case R.id.empty_view:
                ((MainActivity) getActivity()).switchTab(0);
                break;
            default:
                break;
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Covers a return to a page that is already visible, when no new visibility hint arrives.
        loadIfReady();
    }

    /**
     * Pairs with the addActivity call in initData, taking the host activity back out of the
     * application's list.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        ((ElectricSmokeApplication) activity.getApplication()).removeActivity(activity);
    }
}
