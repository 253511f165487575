/*
 * Account page fragment that shows the logged-in user's avatar, nickname and badges for orders
 * awaiting payment, shipping or receipt, and sends taps on its entries to other screens. Data
 * loads through OrderPresenter, which calls back into showOrderCount and showPersonInfo through
 * the OrderView and PersonView interfaces. loadIfReady starts those loads only when both the
 * created and visible flags are true. onViewCreated, setUserVisibleHint and onResume set the flags
 * and onPause clears them, so the data reloads each time the page becomes visible again. Every tap
 * first checks for a stored user token and sends a logged-out user to LoginActivity.
 */
package dzy.zjtech.cc.view.account;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import dzy.zjtech.cc.ElectricSmokeApplication;
import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseFragment;
import dzy.zjtech.cc.callback.OrderView;
import dzy.zjtech.cc.callback.PersonView;
import dzy.zjtech.cc.common.ServerPopup;
import dzy.zjtech.cc.common.ToastUtil;
import dzy.zjtech.cc.cuimei.network.UrlConfig;
import dzy.zjtech.cc.maker.activity.H5DetailActivity;
import dzy.zjtech.cc.model.response.CollectGoodsList;
import dzy.zjtech.cc.model.response.OrderCount;
import dzy.zjtech.cc.model.response.OrderData;
import dzy.zjtech.cc.model.response.OrderList;
import dzy.zjtech.cc.model.response.PersonInfo;
import dzy.zjtech.cc.presenter.OrderPresenter;
import dzy.zjtech.cc.presenter.UserInfoStore;
import util.ImageUtils;

import java.util.List;

/**
 * Implements ServerPopup.OnOkListener so the service popup can call copyPublicAccount back on this
 * fragment.
 */
public class MineFragment extends BaseFragment implements OrderView, PersonView, ServerPopup.OnOkListener {
    @BindView(R.id.personBg)
    ImageView mpersonbg;
    @BindView(R.id.icon_head)
    ImageView micon_head;
    @BindView(R.id.text_name)
    TextView mtext_name;
    @BindView(R.id.for_img_Pay)
    ImageView mimgPay;
    @BindView(R.id.for_img_Send)
    ImageView mimgSend;
    @BindView(R.id.for_img_Received)
    ImageView mimgReceived;
    /**
     * Created in initViews and used for both loads; this fragment is passed in as the callback
     * target of each request.
     */
    OrderPresenter presenter;

    /**
     * Set from setUserVisibleHint. Cleared in onPause, so a paused page never counts as visible,
     * and set again from the hint in onResume.
     */
    private boolean visible;
    /**
     * Set in onViewCreated, cleared in onPause and set again in onResume while the view exists,
     * since a return from pause neither creates the view nor delivers the hint again.
     */
    private boolean created;
    /**
     * Created on the first tap on tv_sevser_tel and reused for later taps, so toggle opens or
     * closes the same popup.
     */
    private ServerPopup servicePopup;

    // Loads orders and profile only once the view exists, the page is visible and a user is logged in
    private void loadIfReady() {
        if (!created || !visible) {
            return;
        }
        // The token is read again for each call; with none stored nothing loads and the
        // placeholder avatar set in initData stays.
        if (UserInfoStore.getUserToken(activity) != null) {
            presenter.loadOrderCount(this, UserInfoStore.getUserToken(activity));
            presenter.loadPersonalInfo(this, UserInfoStore.getUserToken(activity));
        }
    }

    @Override
    public void initViews() {
        presenter = new OrderPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initData() {
        ((ElectricSmokeApplication) activity.getApplication()).addActivity(activity);
        // Shows the placeholder avatar, cropped to a circle, until showPersonInfo replaces it.
        micon_head.setImageBitmap(ImageUtils.toCircle(BitmapFactory.decodeResource(getResources(), R.mipmap.nologin)));
    }

    @Override
    public void showOrderData(OrderData orderData) {
        // All three badges are hidden first so each response replaces the previous badge state
        // rather than adding to it.
        mimgPay.setVisibility(View.GONE);
        mimgSend.setVisibility(View.GONE);
        mimgReceived.setVisibility(View.GONE);
        // Walks every order in every parent group, and one order with a matching status is enough
        // to show its badge; for example, a single status-2 order among several status-1 orders
        // shows both the pay and the send badges.
        if (orderData.getParentList() != null) {
            for (int i = 0; i < orderData.getParentList().size(); i++) {
                List<OrderList> orderLists = orderData.getParentList().get(i).getOrderList();
                for (int j = 0; j < orderLists.size(); j++) {
                    if (orderLists.get(j).getOrderStatus() == 1) {
                        mimgPay.setVisibility(View.VISIBLE);
                    } else if (orderLists.get(j).getOrderStatus() == 2) {
                        mimgSend.setVisibility(View.VISIBLE);
                    } else if (orderLists.get(j).getOrderStatus() == 3) {
                        mimgReceived.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void showEmptyOrders() {

    }

    @Override
    public void showOrderCount(OrderCount orderCount) {
        mimgPay.setVisibility(View.GONE);
        mimgSend.setVisibility(View.GONE);
        mimgReceived.setVisibility(View.GONE);
        // Counts arrive as strings and are compared to "0": "0" leaves the badge hidden, and any
        // other value, such as "3", shows it.
        if (!orderCount.getNotPayCount().equals("0")) {
            mimgPay.setVisibility(View.VISIBLE);
        }
        if (!orderCount.getNotSendCount().equals("0")) {
            mimgSend.setVisibility(View.VISIBLE);
        }
        if (!orderCount.getNotReceivingCount().equals("0")) {
            mimgReceived.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onViewCreated; loadIfReady then returns early and the load
        // waits for onResume.
        if (isVisibleToUser) {
            visible = true;
            loadIfReady();
        } else {
            visible = false;
        }
    }

    @Override
    public void showPersonInfo(PersonInfo personInfo) {
        // Glide decodes the photo asynchronously. When the bitmap is ready, the avatar gets a
        // circular crop and the header background a blurred copy, while the nickname below is set
        // at once.
        Glide.with(this).load(personInfo.getUserPhoto()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                micon_head.setImageBitmap(ImageUtils.toCircle(resource));
                mpersonbg.setBackground(new BitmapDrawable(ImageUtils.fastBlur(resource, 8, false)));
            }
        });
        mtext_name.setText(personInfo.getNickName());
        mtext_name.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void showCollectGoods(CollectGoodsList collectGoodsList) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Both flags drop so that a setUserVisibleHint(true) arriving while paused cannot start a
        // load; onResume works them out again.
        created = false;
        visible = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        created = true;
    }

    @OnClick({R.id.icon_head, R.id.tv_be_maker, R.id.tv_all_order, R.id.tv_yhq, R.id.tv_sc, R.id.tv_my_addr, R.id.tv_sevser_tel, R.id.tv_about, R.id.lay_btn_for_pay, R.id.lay_btn_for_send, R.id.lay_btn_for_received})
    public void onClick(View view) {
        // A tap without a stored token goes to login whichever view was tapped, and none of the
        // actions below run.
        if (UserInfoStore.getUserToken(activity) == null) {
            openActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.icon_head:
                openActivity(MinePersonInfo.class);
                break;
            case R.id.tv_be_maker:
                Intent messageIntent = new Intent(activity, MyMessageActivity.class);
                activity.startActivity(messageIntent);
                break;
            case R.id.tv_all_order:
                // The number is passed to OrderActivity as the "index" extra: 0 for the all-orders
                // entry, and 1, 2 and 3 for the pay, send and received shortcuts.
                openOrderList(0);
                break;
            case R.id.lay_btn_for_pay:
                openOrderList(1);
                break;
            case R.id.lay_btn_for_send:
                openOrderList(2);
                break;
            case R.id.lay_btn_for_received:
                openOrderList(3);
                break;
            case R.id.tv_yhq:
                Intent couponIntent = new Intent(activity, H5DetailActivity.class);
                couponIntent.putExtra("URL", UrlConfig.userCouponUrl);
                couponIntent.putExtra("web_title", "我的优惠券");
                startIntent(couponIntent);
                break;
            case R.id.tv_sc:
                openActivity(MyShouCangActivity.class);
                break;
            case R.id.tv_my_addr:
                openActivity(AddrManagerActivity.class);
                break;
            case R.id.tv_sevser_tel:
                if (servicePopup == null) {
                    servicePopup = new ServerPopup(activity);
                }
                // Registers this fragment so the popup's OK action calls copyPublicAccount.
                servicePopup.toggle(view).setOnOkListener(this);
                break;
            case R.id.tv_about:
                Intent aboutIntent = new Intent(activity, H5DetailActivity.class);
                aboutIntent.putExtra("web_title", "关于示例");
                aboutIntent.putExtra("URL", UrlConfig.aboutUsUrl);
                activity.startActivity(aboutIntent);
                break;
        }
    }

    @Override
    public void copyPublicAccount() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
        clipboard.setText("示例优选");
        ToastUtil.show("公众号示例优选已复制到剪贴板");
        servicePopup.dismiss();
    }

    private void openOrderList(int status) {
        Intent orderIntent = new Intent(activity, OrderActivity.class);
        orderIntent.putExtra("index", status);
        startIntent(orderIntent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and setUserVisibleHint each call loadIfReady, so data loads on whichever event
        // arrives last.
        created = getView() != null;
        visible = getUserVisibleHint();
        loadIfReady();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((ElectricSmokeApplication) activity.getApplication()).removeActivity(activity);
    }
}
