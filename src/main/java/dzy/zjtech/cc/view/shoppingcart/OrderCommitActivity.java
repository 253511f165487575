/*
 * Drives the order-confirmation screen: it loads the goods, the delivery address and an optional
 * coupon, works out the amount due and submits the order. readArguments reads the intent. With
 * group-buy data, initPresenter asks the server for the order; otherwise it parses the buy-now
 * JSON locally, and both paths end in showGoods. onResume fetches the default address. Every
 * server reply comes back through onDataReceived or onDataFailed, which switch on the endpoint id.
 * The address manager and coupon picker return through onActivityResult. A successful submit opens
 * the payment screen with the returned pay number and closes this one.
 */
package dzy.zjtech.cc.view.shoppingcart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseMakerActivity;
import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.common.IDView;
import dzy.zjtech.cc.common.ListViewForScrollView;
import dzy.zjtech.cc.common.LoadingDialog;
import dzy.zjtech.cc.common.MoneyTextView;
import dzy.zjtech.cc.common.PullOffPopup;
import dzy.zjtech.cc.common.TipsDialog;
import dzy.zjtech.cc.common.ToastUtil;
import dzy.zjtech.cc.cuimei.network.ApiEndpoint;
import dzy.zjtech.cc.cuimei.network.HttpRequester;
import dzy.zjtech.cc.model.response.AddOrderBean;
import dzy.zjtech.cc.model.response.BigorderCouponList;
import dzy.zjtech.cc.model.response.CouponList;
import dzy.zjtech.cc.model.response.WarehouseGoods;
import dzy.zjtech.cc.model.response.GroupBean;
import dzy.zjtech.cc.model.response.OrderAddrModel;
import dzy.zjtech.cc.model.response.OrderQueryModle;
import dzy.zjtech.cc.model.response.OrderQuerySpuList;
import dzy.zjtech.cc.model.response.PayCommitModle;
import util.DecimalUtils;
import dzy.zjtech.cc.view.account.AddrManagerActivity;
import dzy.zjtech.cc.view.shoppingcart.adapter.OrderGoodsAdapter;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderCommitActivity extends BaseMakerActivity implements View.OnClickListener, IDView.OnSaveListener {
    private TextView nameText;
    private TextView telText;
    private TextView defaultTag;
    private TextView addrText;
    private IDView idView;
    private TextView allToPayText;
    private TextView moneyAllText;
    private TextView totalText;
    private TextView discountText;
    private TextView numText;
    private MoneyTextView priceAllPay;
    private Button commitButton;
    private ListViewForScrollView listView;
    private CheckBox detailCheckBox;
    private RelativeLayout emptyAddrLayout;
    private RelativeLayout addrLayout;
    /**
     * Created in initPresenter; loadAddress and the other request methods call show() on it, so
     * initPresenter must have run before onResume issues its first request.
     */
    private LoadingDialog loadingDialog;
    private OrderAddrModel addrModel;
    private OrderQueryModle orderQuery;
    private OrderGoodsAdapter goodsAdapter;
    private PayCommitModle payCommit;
    /**
     * Non-null only when the intent carried "groupBuy" JSON; it selects the server-confirm path in
     * initPresenter and the order source in submitOrder.
     */
    private GroupBean groupBean;
    private PullOffPopup tipDialog;
    private String groupBuyJson;
    /**
     * Raw buy-now order JSON, kept as text until initPresenter parses it into orderQuery.
     */
    private String fromBuyNowJson;
    private String remark = "";


    private LinearLayout couponLayout;
    private TextView couponPriceText;

    /***
     * 上传身份证信息
     */
    private void uploadIdCard(String addrid, String cardId) {
        loadingDialog.show();
        HttpRequester.newInstance().addParam("id", addrid).addParam("cardId", cardId).post(ApiEndpoint.UPDATA_ID_NUM,
                BaseResponse.class, listener);
    }

    /***
     * 排序后取第一张优惠券的面值
     */
    private double pickCouponValue(List<BigorderCouponList> mlist) {
        // Sorts the caller's list in place using BigorderCouponList's own ordering, then reads
        // element 0; an empty list would make get(0) throw, so callers check size first.
        Collections.sort(mlist);
        return mlist.get(0).getFaceValue();
    }

    /***
     * 通过地址id更新地址
     */
    private void loadAddressById(String addrid) {
        addrId = addrid;
        loadingDialog.show();
        HttpRequester.newInstance().addParam("id", addrid).get(ApiEndpoint.GET_ORDER_ADDR_BY_ID,
                OrderAddrModel.class, listener);
    }

    private String urlEncode(String value) {
        String encoded = null;
        try {
            // UTF-8 is a charset every Java platform must support, so the catch branch, which
            // would return null, is not expected to run.
            encoded = URLEncoder.encode(value, "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        return encoded;
    }

    /***
     * 排序后取第一张优惠券的编号
     */
    private String pickCouponNo(List<BigorderCouponList> mlist) {
        // Uses the same in-place sort as pickCouponValue, so the number taken here belongs to the
        // coupon whose face value was used.
        Collections.sort(mlist);
        return mlist.get(0).getCouponNo();

    }

    /**
     * Coupon sent with the order; it is set by showGoods from the first sorted coupon and replaced
     * when the picker returns one.
     */
    private String couponNo;
    /**
     * Amount sent as needPay when a coupon applies; it is total minus face value, recomputed
     * whenever a coupon is chosen.
     */
    private double needPay;

    /***
     * 将逗号分隔的商品ID拆分成商品id列表
     */
    private List<String> splitGoodsIds(String idstr) {
        List<String> mlist = new ArrayList<>();
        // For example, "a,b" gives ["a","b"]; an empty string still gives one empty element, and
        // trailing empty pieces are dropped by split.
        String[] idarray = idstr.split(",");
        for (int i = 0; i < idarray.length; i++) {

            mlist.add(idarray[i]);
        }
        return mlist;

    }

    private AddOrderBean addOrder;

    /**
     * Flattened goods lines across all warehouses; the adapter displays it and submitOrder reads
     * it to build per-SKU coupon entries.
     */
    List<OrderQuerySpuList> spuList = new ArrayList<>();
    /**
     * Copy of the server's coupon list handed to the picker; it is filled only while empty, so
     * repeated showGoods calls do not duplicate it.
     */
    private List<BigorderCouponList> couponList = new ArrayList<>();

    /***
     * 展示订单要购买的商品列表
     */
    private void showGoods() {
        // Each spuMap value is converted with toString and then reparsed as WarehouseGoods. This relies
        // on toString producing valid JSON.
        for (String key : orderQuery.getData().getSpuMap().keySet()) {
            String json = orderQuery.getData().getSpuMap().get(key).toString();
            WarehouseGoods data = new Gson().fromJson(json, WarehouseGoods.class);
            //防止仓库名显示多次,只保留每个仓库第一件商品的仓库名
            for (int i = 0; i < data.getSpuList().size(); i++) {
                if (i == 0) {
                    data.getSpuList().get(i).setWarehouseName(data.getWarehouseName());
                    data.getSpuList().get(i).setWarehouseID(data.getWarehouseID());
                } else {
                    data.getSpuList().get(i).setWarehouseName("");
                    data.getSpuList().get(i).setWarehouseID("");
                }
            }
            // Lines from all warehouses are appended into one list, in the order the spuMap keys
            // are iterated.
            spuList.addAll(data.getSpuList());
        }
        goodsAdapter.setOrderItems(spuList);
        // The same undiscounted total is written to three labels; the coupon branch below then
        // overwrites totalText with the discounted amount.
        allToPayText.setText("¥" + orderQuery.getData().getTotalSkuPrice());
        moneyAllText.setText("¥" + orderQuery.getData().getTotalSkuPrice());
        totalText.setText("¥" + orderQuery.getData().getTotalSkuPrice());
        numText.setText("共计" + countGoods(spuList) + "件商品");
        if (orderQuery.getData().getBigorderCouponList() != null && orderQuery.getData().getBigorderCouponList().size() > 0) {
            if (couponList.isEmpty()) {
                couponList.addAll(orderQuery.getData().getBigorderCouponList());
            }
            // Example: total 100.0 and a top coupon of 20.0 give needPay 80.0; the labels then
            // read "-¥20.0" and "¥80.0", because a double is concatenated.
            double money = pickCouponValue(orderQuery.getData().getBigorderCouponList());
            needPay = DecimalUtils.subtract(orderQuery.getData().getTotalSkuPrice(), money);
            discountText.setText("-¥" + money);
            totalText.setText("¥" + needPay);
            priceAllPay.setText("¥" + needPay);
            couponNo = pickCouponNo(orderQuery.getData().getBigorderCouponList());
            couponLayout.setVisibility(View.VISIBLE);
            couponLayout.setOnClickListener(this);
            couponPriceText.setText("-¥" + money);

        } else {
            // With no coupons, the amount due is the plain total, and the discount label is left
            // untouched.
            needPay = orderQuery.getData().getTotalSkuPrice();
            priceAllPay.setText("¥" + needPay);
        }

    }

    /***
     * 统计商品个数
     */
    public int countGoods(List<OrderQuerySpuList> mlist) {
        int size = 0;
        for (int i = 0; i < mlist.size(); i++) {
            // Sums quantities, not lines: two lines with num 2 and 3 give 5.
            size += mlist.get(i).getNum();
        }

        return size;
    }

    private String addrId;

    private void showAddress() {
        if (addrModel.getData() != null && addrModel.getData().getUserAddress() != null) {
            // Setting addrId here also stops onResume from reloading the default address and
            // supplies the id passed to the address manager.
            addrId = addrModel.getData().getUserAddress().getId() + "";
            nameText.setText(addrModel.getData().getUserAddress().getLinkman());
            telText.setText(addrModel.getData().getUserAddress().getPhone() + "");
            // Status 1 shows the default-address tag; any other value hides it.
            if (addrModel.getData().getUserAddress().getStatus() == 1) {
                defaultTag.setVisibility(View.VISIBLE);
            } else {
                defaultTag.setVisibility(View.GONE);
            }
            addrText.setText(addrModel.getData().getUserAddress().getProvince() + addrModel.getData().getUserAddress().getCity()
                    + addrModel.getData().getUserAddress().getArea() + addrModel.getData().getUserAddress().getAddress());
            // The ID view gets a true flag only when the address already carries a card id, and it
            // is given that id to display.
            idView.setDisplayMode(!TextUtils.isEmpty(addrModel.getData().getUserAddress().getCardId()), addrModel.getData().getUserAddress().getCardId());
            emptyAddrLayout.setVisibility(View.GONE);
            addrLayout.setVisibility(View.VISIBLE);
        } else {
            // With no address data, the empty-address prompt is shown instead, and the ID view is
            // reset to its unfilled mode.
            emptyAddrLayout.setVisibility(View.VISIBLE);
            addrLayout.setVisibility(View.GONE);
            idView.setDisplayMode(false, "");
        }


    }

    /***
     * 获取详细地址信息
     */
    private void loadAddress() {
        loadingDialog.show();
        HttpRequester.newInstance().get(ApiEndpoint.GET_ORDER_ADDR, OrderAddrModel.class, listener);

    }

    /**
     * Whether the address answer has arrived with an address in it.
     */
    private boolean hasAddress() {
        return addrModel != null && addrModel.getData() != null && addrModel.getData().getUserAddress() != null;
    }

    /***
     * 提交订单
     */
    private void submitOrder() {
        // addrModel comes from loadAddress in onResume. If the button is pressed before that reply
        // arrives, addrModel is still null and no address is shown, so the same tip appears.
        if (!hasAddress()) {
            //收货地址为空
            if (null == tipDialog) {
                tipDialog = new PullOffPopup(this);
            }
            tipDialog.toggle(allToPayText).setTitle("收货地址不能为空");
            return;
        }
        //有跨境商品,身份证必须填写
        if (TextUtils.isEmpty(idView.getIdRealNo()) && 1 == orderQuery.getData().getIsEntrance()) {
            if (null == tipDialog) {
                tipDialog = new PullOffPopup(this);
            }
            tipDialog.toggle(allToPayText).setTitle("正确填写身份证信息包裹才能顺利清关哦~");
            return;
        }
        addOrder = new AddOrderBean();
        addOrder.setAddress(addrText.getText().toString());
        addOrder.setAddressId(addrModel.getData().getUserAddress().getId());
        // An empty bigcoupon string marks "no coupon", and the full total is charged; otherwise
        // needPay and couponNo, which the picker may have changed, are sent.
        if (orderQuery.getData().getBigorderCouponList() == null || orderQuery.getData().getBigorderCouponList().size() == 0) {
            addOrder.setBigcoupon("");
            addOrder.setNeedPay(orderQuery.getData().getTotalSkuPrice());
        } else {
            addOrder.setNeedPay(needPay);
            addOrder.setBigcoupon(couponNo);
        }
        // The order's uuid is read as a comma-separated list of goods ids.
        addOrder.setGoodsList(splitGoodsIds(orderQuery.getData().getUuid()));
        addOrder.setIdCard(idView.getIdRealNo());
        addOrder.setOrderType(2);
        addOrder.setReceiptInfo("");
        addOrder.setReceiver(addrModel.getData().getUserAddress().getLinkman());
        addOrder.setPhone(addrModel.getData().getUserAddress().getPhone());
        // Group orders send the group's source and group id; all other orders use the source
        // "COMMON" and no source id.
        if (groupBean != null) {
            addOrder.setSource(groupBean.getData().getSource());
            addOrder.setSourceId(groupBean.getData().getGroupId());
        } else {
            addOrder.setSource("COMMON");
        }
        List<CouponList> couponlist = new ArrayList<>();
        // Per-SKU entries are built only when a coupon is applied: one per goods line, carrying
        // its quantity and an empty coupon number.
        if (!addOrder.getBigcoupon().equals("")) {
            for (int i = 0; i < spuList.size(); i++) {
                CouponList coupon = new CouponList();
                coupon.setCount(spuList.get(i).getNum());
                coupon.setCouponNo("");
                coupon.setSkuId(spuList.get(i).getSkuId());
                couponlist.add(coupon);
            }
        }
        addOrder.setCouponList(couponlist);
        Gson gson = new Gson();
        Log.i("", "addorder");
        // The whole order goes as URL-encoded JSON passed to postWithSuffix; the reply arrives in
        // onDataReceived under PAY_COMMIT.
        HttpRequester.newInstance().postWithSuffix(urlEncode(gson.toJson(addOrder).toString()), ApiEndpoint.PAY_COMMIT, PayCommitModle.class, listener);

    }

    /***
     * 加载订单详情信息
     */
    private void loadConfirmOrder() {
        loadingDialog.show();
        Gson gson = new Gson();
        // The group data is sent back to the server as JSON in the "param" query parameter, and
        // the confirmed order returns under GET_ORDER_CONFIRM.
        HttpRequester.newInstance().
                addParam("param", gson.toJson(groupBean.getData()))
                .get(ApiEndpoint.GET_ORDER_CONFIRM, OrderQueryModle.class, listener);

    }


    @Override
    protected void readArguments() {
        fromBuyNowJson = getIntent().getStringExtra("fromBuyNow");
        groupBuyJson = getIntent().getStringExtra("groupBuy");
        if (!TextUtils.isEmpty(groupBuyJson)) {
            Gson gson = new Gson();
            // Only the group-buy extra is parsed now; the buy-now JSON is parsed later in
            // initPresenter.
            groupBean = gson.fromJson(groupBuyJson, GroupBean.class);
        }

        // Created here because initData passes it to the list view, so readArguments has to run
        // before initData.
        goodsAdapter = new OrderGoodsAdapter(this);
    }

    @Override
    public void onDataReceived(BaseResponse response, int apiId) {
        // Every reply, whatever its endpoint, first closes the waiting dialog.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (ApiEndpoint.GET_ORDER_ADDR.getId() == apiId) {
            addrModel = (OrderAddrModel) response;
            showAddress();
        } else if (ApiEndpoint.UPDATA_ID_NUM.getId() == apiId) {
            // After the ID number is saved, the view is switched to its filled mode, with an empty
            // string as the displayed value.
            idView.setDisplayMode(true, "");
        } else if (ApiEndpoint.PAY_COMMIT.getId() == apiId) {
            payCommit = (PayCommitModle) response;
            Intent intent = new Intent(this, PayOrderctivity.class);
            intent.putExtra("payNo", payCommit.getData().getPayOrderNo());
            startActivity(intent);
            // Finishing here means Back from the payment screen does not return to an order that
            // was already submitted.
            finish();
        } else if (ApiEndpoint.GET_ORDER_ADDR_BY_ID.getId() == apiId) {
            addrModel = (OrderAddrModel) response;
            addrId = addrModel.getData().getUserAddress().getId() + "";
            showAddress();
        } else if (ApiEndpoint.GET_ORDER_CONFIRM.getId() == apiId) {
            loadingDialog.dismiss();
            orderQuery = (OrderQueryModle) response;
            showGoods();
        }
    }

    @Override
    public void onSave(String idCard) {
        // The number is kept on the shown address, so with none shown there is nothing to save.
        if (!hasAddress()) {
            return;
        }
        // Sends the id of the address currently shown; the reply is handled in the UPDATA_ID_NUM
        // branch of onDataReceived.
        uploadIdCard(addrModel.getData().getUserAddress().getId() + "", idCard);
    }

    @Override
    protected void initState() {
        setContentView(R.layout.activity_order_commit);
    }

    @Override
    public void onDataFailed(BaseResponse response, int apiId) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The server's description is shown for every failure; only a failed order confirmation
        // closes the screen, since there are then no goods to show.
        ToastUtil.show(response.desc + "");
        if (ApiEndpoint.GET_ORDER_CONFIRM.getId() == apiId) {
            OrderCommitActivity.this.finish();
        }
    }

    @Override
    protected void initData() {
        nameText = (TextView) findViewById(R.id.tv_name);
        telText = (TextView) findViewById(R.id.tv_tel);
        defaultTag = (TextView) findViewById(R.id.tv_default);
        addrText = (TextView) findViewById(R.id.tv_addr);
        idView = (IDView) findViewById(R.id.idView);
        allToPayText = (TextView) findViewById(R.id.tv_all_topay);
        moneyAllText = (TextView) findViewById(R.id.tv_money_all);
        discountText = (TextView) findViewById(R.id.tv_money_dicount);
        totalText = (TextView) findViewById(R.id.tv_money_total);
        priceAllPay = (MoneyTextView) findViewById(R.id.tv_price_all_pay);
        numText = (TextView) findViewById(R.id.tv_num);
        commitButton = (Button) findViewById(R.id.btn_commit_pay);
        listView = (ListViewForScrollView) findViewById(R.id.listview);
        detailCheckBox = (CheckBox) findViewById(R.id.cb_list_detail);
        emptyAddrLayout = (RelativeLayout) findViewById(R.id.addr_emty_layout);
        addrLayout = (RelativeLayout) findViewById(R.id.addr_layout);


        // The adapter must already exist here; it was created in readArguments.
        listView.setAdapter(goodsAdapter);
        setTitleBar(R.drawable.selecter_back, getString(R.string.order_commit_title), 0);
        couponLayout = (LinearLayout) findViewById(R.id.lin_coupon);
        couponPriceText = (TextView) findViewById(R.id.tv_coupon_price);
    }

    @Override
    protected void setupViews() {
        setClickListeners();
        idView.setOnButtonClick(this);
        emptyAddrLayout.setOnClickListener(this);
        addrLayout.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        // The checkbox only shows or hides the goods list; the data in the list stays the same.
        detailCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    listView.setVisibility(View.VISIBLE);

                } else {
                    listView.setVisibility(View.GONE);

                }
            }
        });
    }

    @Override
    protected void initPresenter() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage(getString(R.string.waiting));
        // The group path waits for the server; the buy-now path parses the intent JSON and fills
        // the screen right away.
        if (groupBean != null) {
            loadConfirmOrder();
        } else {
            orderQuery = new Gson().fromJson(fromBuyNowJson, OrderQueryModle.class);
            showGoods();
        }
    }

    @Override
    protected void onLeftClick() {
        // Leaving needs confirmation; the screen closes only when the dialog's commit is pressed.
        TipsDialog.create(this)
                .setContent("您还没有提交订单,确认离开?")
                .setOnCommitListener(new TipsDialog.OnCommitListener() {
                    @Override
                    public void onCommit() {
                        finish();
                    }
                })
                .show();
    }

    @Override
    protected void onRightClick() {
    }

    @Override
    protected void onRightTextClick() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10 is the address manager started from onClick; an empty "addrId" in the result
        // reloads the default address, and any other value loads that address.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK && data != null) {
            if (TextUtils.isEmpty(data.getStringExtra("addrId"))) {
                loadAddress();
            } else {
                loadAddressById(data.getStringExtra("addrId"));
            }
        }
        // Request 20 is the coupon picker; the amount due is recomputed from the undiscounted
        // total, so picking a 30 coupon on a 100 total gives 70, not a further cut from an earlier
        // discount.
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            BigorderCouponList coupon = (BigorderCouponList) data.getSerializableExtra("SOUPON_OBJ");
            needPay = DecimalUtils.subtract(orderQuery.getData().getTotalSkuPrice(), coupon.getFaceValue());
            discountText.setText("-¥" + coupon.getFaceValue());
            couponPriceText.setText("-¥" + coupon.getFaceValue());
            totalText.setText("¥" + needPay);
            priceAllPay.setText("¥" + needPay);
            couponNo = coupon.getCouponNo();
        }
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back closes the screen only through this dialog's
        // commit.
        TipsDialog.create(this)
                .setContent("您还没有提交订单,确认离开?")
                .setOnCommitListener(new TipsDialog.OnCommitListener() {
                    @Override
                    public void onCommit() {
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.addr_emty_layout:
                intent.setClass(this, AddrManagerActivity.class);
                // "-1" is passed when no address is shown; the filled layout below passes the
                // current addrId instead.
                intent.putExtra("addrId", "-1");
                startActivityForResult(intent, 10);
                break;
            case R.id.addr_layout:
                intent.setClass(this, AddrManagerActivity.class);
                intent.putExtra("addrId", addrId);
                startActivityForResult(intent, 10);
                break;
            case R.id.lin_coupon:
                intent.setClass(this, SelSouponActivity.class);
                // couponList is an ArrayList, so the cast to Serializable holds and the whole list
                // is passed to the picker.
                intent.putExtra("SOUPON_LIST", (Serializable) couponList);
                startActivityForResult(intent, 20);
                break;
            case R.id.btn_commit_pay:
                submitOrder();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the default address until an address is shown or chosen; after that that one
        // stays, since a reload here would race the chosen one's answer and could replace it.
        if (addrId == null) {
            loadAddress();
        }
    }
}
