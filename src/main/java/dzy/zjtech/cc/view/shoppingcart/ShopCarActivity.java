/*
 * Shows the user's shopping cart and turns the selected items into an order preview. Each onResume
 * checks for a login token and either opens login or asks ShopcarPresenter to load the cart, which
 * returns through showShopcar. ShopcarRvAdapter holds the items and the selection; its change
 * listener and the select-all box refresh the total and the count on the checkout button. Checkout
 * sends the selected SKUs as URL-encoded JSON to the presenter, and showOrderQueryResult forwards
 * the answer to OrderCommitActivity.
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

import dzy.zjtech.cc.MainActivity;
import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity;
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

public class ShopCarActivity extends BaseActivity implements View.OnClickListener ,LoadingView,ShopcarView{

    /**
     * Toggled by the title's right button, forced back to false when the cart empties, and passed
     * to the adapter each time it changes.
     */
    private boolean isEditMode = false;

    @BindView(R.id.title_tv)
    TextView tv_title;
@BindView(R.id.common_title_left_btn)
ImageButton btn_left;

    @BindView(R.id.common_title_right_btn)
    Button btn_right;

    @BindView(R.id.check_all)
    CheckBox check_all;

    @BindView(R.id.rv_list)
    EmptyRecyclerView mRecyclerView;

    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.empty_view)
    LinearLayout mEmtyView;

    private ShopcarRvAdapter cartAdapter;

    @BindView(R.id.text_all_money)
    MoneyTextView text_all_money;

    @BindView(R.id.btn_ok)
    Button mOk;
    private ShopcarPresenter cartPresenter;
    private boolean loginOpened = false;

    private void checkLoginAndLoad() {
        String token = UserInfoStore.getUserToken(this);
        // No token sends the user to login once; onResume calls this again on return, so the cart
        // loads after a successful login, and a return without one closes the cart.
        if (token == null){
            if (loginOpened){
                finish();
                return;
            }
            loginOpened = true;
            openActivity(LoginActivity.class);
        }else{
            loadCart();
        }
    }

    /**
     * Runs after each load and cart change. An empty cart hides the bar and the edit button and
     * leaves edit mode with its label reset, so a later non-empty load starts in normal mode.
     * setChecked here only mirrors the selection, because selectAll is wired to clicks, not to
     * checked changes.
     */
    private void refreshBottomBar(){
        if (cartAdapter.getItemCount() > 0){
            layout_bottom.setVisibility(View.VISIBLE);
            btn_right.setVisibility(View.VISIBLE);
            check_all.setChecked(cartAdapter.isAllSelected());
        }else{
           layout_bottom.setVisibility(View.GONE);
           btn_right.setVisibility(View.GONE);
           isEditMode = false;
           btn_right.setText(getResources().getString(R.string.shopcar_btn_edit));
            cartAdapter.setEditMode(isEditMode);
        }
    }

    private void loadCart(){
        cartPresenter.loadShopcar(this,UserInfoStore.getUserToken(this));
    }


    private void onCheckoutClick() {
        if (cartAdapter.getSelectedSkus().size()>0){
            commitOrder();
        }else{
            ToastUtil.show("您还没有选择商品哦");
        }
    }

    private void commitOrder(){
        // Copies from each selected item only the five fields the order needs, keeping the
        // adapter's order.
        List<OrderCommitSkuList> orderCommitSkuLists= new ArrayList<>();
        for (int i=0;i<cartAdapter.getSelectedSkus().size();i++){

            OrderCommitSkuList orderCommitSkuList =new OrderCommitSkuList();
            orderCommitSkuList.setNum(cartAdapter.getSelectedSkus().get(i).getSkuNum());
            orderCommitSkuList.setShareId(cartAdapter.getSelectedSkus().get(i).getShareId());
            orderCommitSkuList.setSkuId(cartAdapter.getSelectedSkus().get(i).getSkuId());
            orderCommitSkuList.setSkuType(cartAdapter.getSelectedSkus().get(i).getSkuType());
            orderCommitSkuList.setSpuId(cartAdapter.getSelectedSkus().get(i).getSpuId());
            orderCommitSkuLists.add(orderCommitSkuList);
        }
       UpDataParam upDataParam = new UpDataParam();
        // The total is the adapter's selected-item total, not the server's cart total.
        upDataParam.setTotalPrice(cartAdapter.getSelectedTotalPrice());
        upDataParam.setSkuList(orderCommitSkuLists);
            // The parameters are serialized with fastjson and URL-encoded as one value. The result
            // arrives in showOrderQueryResult.
            cartPresenter.loadShopcarOrderQuery(this, UserInfoStore.getUserToken(this),URLEncoder.encode(JSON.toJSONString(upDataParam)));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showShopcar(ShopcarData shopcarData) {
        // The server's totals are shown on load; after that, the listeners replace them with the
        // adapter's selected totals. Setting the empty view lets the list show mEmtyView when
        // there are no items.
        cartAdapter.setSkuList(shopcarData.getShopCartSkuList());
        text_all_money.setText("￥"+shopcarData.getTotalPrice());
        mOk.setText(getResources().getString(R.string.shopcar_go_pay)+"("+shopcarData.getTotalNum()+")");
        mRecyclerView.setEmptyView(mEmtyView);
        refreshBottomBar();
    }

    @Override
    public void initViews() {
        cartPresenter = new ShopcarPresenter();

    }

    @Override
    protected void initIntentData(Bundle savedInstanceState) {

    }

    @Override
    public void showOrderQueryResult(OrderQueryData orderQueryData) {

        Intent intent = new Intent();
        intent.setClass(this, OrderCommitActivity.class);
        OrderQueryModle orderQueryModle =new OrderQueryModle();
        orderQueryModle.setData(orderQueryData);
        // Wraps the data in an OrderQueryModle and passes it as Gson JSON under the fromBuyNow
        // key.
        intent.putExtra("fromBuyNow",new Gson().toJson(orderQueryModle));
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_car;
    }

    @Override
    protected void initListeners() {
        tv_title.setText(getResources().getString(R.string.shopcar_title));
       btn_right.setText(getResources().getString(R.string.shopcar_btn_edit));
       btn_left.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               finish();
           }
       });
        mOk.setOnClickListener(this);
        btn_right.setOnClickListener(this);
        check_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        // Uses a click listener, not a checked-change listener, so the setChecked call in
        // refreshBottomBar does not select or clear every item.
        check_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cartAdapter.selectAll(((CheckBox)view).isChecked());
                text_all_money.setText("￥"+cartAdapter.getSelectedTotalPrice());
                mOk.setText(getResources().getString(R.string.shopcar_go_pay)+"("+cartAdapter.getSelectedCount()+")");
            }
        });
        // Created here because showShopcar, refreshBottomBar and the callbacks below all use it,
        // so it must exist before the first cart load returns.
        cartAdapter = new ShopcarRvAdapter(this,this);
        cartAdapter.setChangeListener(new ShopcarRvAdapter.OnCartChangeListener() {
            @Override
            public void onCartChanged() {
                text_all_money.setText("￥"+cartAdapter.getSelectedTotalPrice());
                mOk.setText(getResources().getString(R.string.shopcar_go_pay)+"("+cartAdapter.getSelectedCount()+")");
                refreshBottomBar();
            }
        });


        mEmtyView.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(cartAdapter);

    }

    /**
     * The LoadingView callbacks drive adapter actions: showProgress dismisses the item popup,
     * hideProgress removes the item being acted on, and showNetworkError refreshes that item's
     * quantity.
     */
    @Override
    public void showProgress() {
        cartAdapter.dismissPopup();
    }

    @Override
    public void hideProgress() {
        cartAdapter.removeCurrentItem();
    }

    @Override
    public void showNetworkError() {
        cartAdapter.updateCurrentNum();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.btn_ok:
                onCheckoutClick();
                break;
            case R.id.empty_view:
                // Tapping the empty view returns to MainActivity and clears the activities above
                // it.
                intent.setClass(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.common_title_right_btn:
                // The same button switches between edit and finished, and the adapter follows the
                // flag.
                isEditMode = !isEditMode;
                if (isEditMode){
                    btn_right.setText(getResources().getString(R.string.shopcar_btn_finished));
                }else{
                    btn_right.setText(getResources().getString(R.string.shopcar_btn_edit));
                }
                cartAdapter.setEditMode(isEditMode);
                break;
                default:break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from login or from the order screen, so the
        // cart reloads each time.
        checkLoginAndLoad();
    }
}
