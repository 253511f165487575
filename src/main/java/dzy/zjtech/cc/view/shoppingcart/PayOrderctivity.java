/*
 * Shows an order's payment screen and pays it from the wallet balance, with WeChat Pay or with
 * Alipay. On start it loads the payment info by order id, or by pay number when no order id came
 * in, then fills in the amount, the balance and a countdown to expiry. Every request shares one
 * listener, and onDataReceived routes each response by request id to the next step. A signature
 * response launches the WeChat or Alipay app. A phone-code response opens the SMS popup that comes
 * before a balance payment. A successful Alipay result starts a timer that polls the server for
 * the confirmed status. payWay, set by three mutually exclusive checkboxes, picks the branch when
 * the pay button is tapped.
 */
package dzy.zjtech.cc.view.shoppingcart;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import dzy.zjtech.cc.ElectricSmokeApplication;
import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseMakerActivity;
import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.common.ActivityUtil;
import dzy.zjtech.cc.common.LoadingDialog;
import dzy.zjtech.cc.common.MoneyTextView;
import dzy.zjtech.cc.common.RushBuyCountDownTimerView;
import dzy.zjtech.cc.common.SmsCodePopup;
import dzy.zjtech.cc.common.ToastUtil;
import dzy.zjtech.cc.cuimei.network.ApiEndpoint;
import dzy.zjtech.cc.cuimei.network.HttpRequester;
import dzy.zjtech.cc.cuimei.network.UrlConfig;
import dzy.zjtech.cc.maker.activity.H5DetailActivity;
import dzy.zjtech.cc.model.request.AuthResult;
import dzy.zjtech.cc.model.request.PayResult;
import dzy.zjtech.cc.model.response.PayInfoModle;
import dzy.zjtech.cc.model.response.WxPaySignModle;
import dzy.zjtech.cc.model.response.ZFBPaySignModle;
import dzy.zjtech.cc.service.MakerSessionHolder;
import dzy.zjtech.cc.wxapi.WXPayEntryActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class PayOrderctivity extends BaseMakerActivity implements View.OnClickListener,SmsCodePopup.OnConfirmListener {

    private MoneyTextView moneyText;
    private Button payButton;
    private TextView balanceText;
    private CheckBox balanceCheck, wxCheck, zfbCheck,payWayCheck;
    /**
     * Payment method picked by the checkboxes: 1 is balance, 2 is WeChat and 3 is Alipay. It
     * starts at 2, so a tap on pay before any choice goes to WeChat.
     */
    private int payWay = 2;
    private RelativeLayout zfbLayout,wxLayout,balanceLayout;
    private LoadingDialog loadingDialog;
    /**
     * Set by the first pay-info response. Every payment request reads the pay order number and
     * amount from it, and onClick refuses to pay while it is still null.
     */
    private PayInfoModle payInfo;
    private IWXAPI wxApi;
    private WxPaySignModle wxSignInfo;
    private String orderId,payNo;
    private RushBuyCountDownTimerView countdownView;
    private SmsCodePopup valiCodeDialog;
    /**
     * Posts through the shared listener, and onDataReceived handles the response under
     * GET_PAY_INFO_BY_ID.
     */
    private void loadPayInfoById(String orderId){
        loadingDialog.show();
        HttpRequester.newInstance().addParam("orderId",orderId).post(ApiEndpoint.GET_PAY_INFO_BY_ID,PayInfoModle.class, listener );
    }

    private void loadPayInfoByNo(String payNo){
        loadingDialog.show();
        HttpRequester.newInstance().addParam("payNo",payNo).post(ApiEndpoint.GET_PAY_INFO_BY_NO,PayInfoModle.class, listener );
    }


    private Timer pollTimer;
    private TimerTask pollTask;
    /**
     * Grows by 2 on each tick, matching the 2-second period, so it counts seconds since polling
     * began. Compared against 20, it reaches the limit on the tenth tick.
     */
    private int pollCount = 0;

    /**
     * Runs queryPayResult on the Timer's background thread, first 2 seconds after this call and
     * then every 2 seconds, until stopPolling cancels it.
     */
    private void startPolling(){
        pollTimer = new Timer();
        pollTask = new TimerTask() {
            @Override
            public void run() {
                pollCount += 2;
                queryPayResult();
            }
        };
        pollTimer.schedule(pollTask,2000,2000);
    }

    private void stopPolling(){
        // The null checks cover calls made before polling ever started, such as from onDestroy.
        // Cancelling the Timer ends its thread, so no further queries go out.
        if(pollTimer != null){
            pollTimer.cancel();
        }
        if(pollTask != null){
            pollTask.cancel();
        }
    }

    /**
     * Only called after a non-success or failed query result; a success stops polling at once
     * instead.
     */
    private void stopPollingIfLimit(){
        // Checked only when a response arrives. For example, a reply seen at pollCount 18 leaves
        // the timer running, while one seen at 20 or later stops it.
        if(pollCount >= 20){
            stopPolling();
        }
    }
    private void queryPayResult(){
        // The reply comes back under AIRPAY_QUERYORDERPAY, where code 1000 counts as paid.
        HttpRequester.newInstance().addParam("payOrderNo",payInfo.getData().getPayOrderNo()).post(ApiEndpoint.AIRPAY_QUERYORDERPAY,ZFBPaySignModle.class,listener);
    }
    //查询到支付成功后跳转结果页
    private void jumpToPayResult(){
        // Opens the shared result page with an isZFB flag. finish removes this screen, so Back
        // does not return to an order that is already paid.
        Intent intent = new Intent(PayOrderctivity.this, WXPayEntryActivity.class);
        intent.putExtra("isZFB", true);
        startActivity(intent);
        finish();
    }

    private void requestPhoneCode( ){
        // Success here only opens the code popup; the wallet payment itself waits for
        // onValiCodeConfirmed.
        if(payInfo==null){
            ToastUtil.show("数据异常");
            return;
        }
        loadingDialog.show();
        HttpRequester.newInstance().addParam("phone", payInfo.getData().getPhone()).addParam("totalPrice", "" + payInfo.getData().getNeedPay()).post(ApiEndpoint.GET_PHONE_PAY_CODE, BaseResponse.class, listener);
    }


    private void payByBalance(){
        loadingDialog.show();
        // Sends the SMS code typed into the popup with the WALLET pay type. A success opens the
        // web success page in onDataReceived.
        HttpRequester.newInstance().addParam("payOrderNo", payInfo.getData().getPayOrderNo())
                .addParam("payType", "WALLET").addParam("valiCode", valiCodeDialog.getInputCode()).post(ApiEndpoint.PAY_BY_BALANCE, PayInfoModle.class, listener);
    }
    private void requestWxPaySign(){
        loadingDialog.show();
        // The response is stored in wxSignInfo and passed straight to launchWxPay.
        HttpRequester.newInstance().addParam("payWay",""+payWay).addParam("payOrderNo", payInfo.getData().getPayOrderNo()).
                addParam("needPay",""+payInfo.getData().getNeedPay()).addParam("openId",payInfo.getData().getOpenId()).post(ApiEndpoint.GET_WX_PAY_SIGN,WxPaySignModle.class, listener ) ;
    }

    private void requestAlipaySign(){
        loadingDialog.show();
        // The pay order number goes out as outTradeNo and needPay as totalAmount. The returned
        // signed order string is handed to payWithAlipay.
        HttpRequester.newInstance().addParam("payWay",""+payWay).addParam("outTradeNo", payInfo.getData().getPayOrderNo()).
                addParam("subject","订单支付").addParam("totalAmount",""+payInfo.getData().getNeedPay()).post(ApiEndpoint.GET_ZFB_PAY_SIGN,ZFBPaySignModle.class, listener ) ;
    }



    private void launchWxPay(){
        // Registers the app id from the signed response before sending. Every PayReq field except
        // packageValue comes from the server's signature, and packageValue is the fixed
        // "Sign=WXPay". No WeChat result is received in this class; only the Alipay path polls.
        wxApi.registerApp(wxSignInfo.getData().getAppid());
        PayReq req = new PayReq();
        req.appId = wxSignInfo.getData().getAppid();
        req.partnerId = wxSignInfo.getData().getPartnerid();
        req.prepayId = wxSignInfo.getData().getPrepayid();
        req.nonceStr = wxSignInfo.getData().getNoncestr();
        req.timeStamp = wxSignInfo.getData().getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = wxSignInfo.getData().getSign();
        wxApi.sendReq(req);
    }


    /**
     * Values for Message.what. payWithAlipay posts SDK_PAY_FLAG with the map returned by the SDK.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Created on the main thread along with the activity, so results posted from the Alipay worker
     * thread run on the UI thread, where the toasts and startPolling are called.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                     String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 开始轮询服务端确认支付结果
                        Toast.makeText(PayOrderctivity.this, "支付成功，等待查询结果", Toast.LENGTH_SHORT).show();
                        // The SDK's client-side status is not taken as final; the server is polled
                        // for the confirmed result.
                        startPolling();
                    } else {
                        Toast.makeText(PayOrderctivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(PayOrderctivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PayOrderctivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        };
    };


    @Override
    protected void readArguments() {
        ActivityUtil.addActivity(this);
        wxApi = WXAPIFactory.createWXAPI(this,null);
        orderId =getIntent().getStringExtra("orderid");
        payNo = getIntent().getStringExtra("payNo");
        valiCodeDialog =new SmsCodePopup(this);
        valiCodeDialog.setOnConfirmListener(this);
    }

    @Override
    public void onDataReceived(BaseResponse response, int requestId) {
        if(loadingDialog.isShowing()) loadingDialog.dismiss();
        // Both pay-info lookups share this branch.
        if (ApiEndpoint.GET_PAY_INFO_BY_ID.getId() ==requestId||ApiEndpoint.GET_PAY_INFO_BY_NO.getId() ==requestId) {
            payInfo = (PayInfoModle) response;
            // A response without data shows the server's message and closes the screen.
            if(payInfo.getData()==null){
                ToastUtil.show(payInfo.desc);
                finish();
            }else{
                // Stores the pay order number in a static holder for use outside this screen.
                MakerSessionHolder.MakerHomeState.payOrderNo =payInfo.getData().getPayOrderNo();
                // When the amount exceeds the balance, the wallet row is greyed out. For example,
                // needPay 50 against usableMoney 30 gives grey here and an unclickable balance
                // checkbox below.
                if(payInfo.getData().getNeedPay()>payInfo.getData().getUsableMoney()){
                    balanceLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.grey));
                }else{
                    balanceLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
                }
                moneyText.setText("￥"+payInfo.getData().getNeedPay());

                ElectricSmokeApplication.priceStr = "" +payInfo.getData().getNeedPay();

                // Uses the default locale's number format with at most two decimals, so a balance
                // of 3.14159 shows as 3.14.
                DecimalFormat balanceFormat = (DecimalFormat) NumberFormat.getInstance();
                balanceFormat.setMaximumFractionDigits(2);
                balanceText.setText("零钱支付(余额: ￥" + balanceFormat.format(payInfo.getData().getUsableMoney()) + ")");
                // Treats both times as milliseconds. For example, a gap of 900000 gives 900
                // seconds, so the countdown gets 0, 15 and 0.
                long lifetimeSeconds =(payInfo.getData().getExpireTime()-payInfo.getData().getCreateTime())/1000;
                countdownView.setTime(0, (int) (lifetimeSeconds / 60), (int) (lifetimeSeconds % 60));
                countdownView.start();

                if(payInfo.getData().getNeedPay()>payInfo.getData().getUsableMoney()){
                    balanceCheck.setClickable(false);
                }

            }

        }else if(ApiEndpoint.GET_WX_PAY_SIGN.getId()==requestId){
            wxSignInfo = (WxPaySignModle) response;
            launchWxPay();
        }
        else if(ApiEndpoint.GET_ZFB_PAY_SIGN.getId()==requestId){
            ZFBPaySignModle model = (ZFBPaySignModle) response;
            // Passes the server-signed order string to the Alipay SDK and starts payment.
            payWithAlipay(model.getData());
        }else if(ApiEndpoint.AIRPAY_QUERYORDERPAY.getId()==requestId){
            ZFBPaySignModle model =(ZFBPaySignModle) response;
            // On success, the timer stops first so no further ticks query, then the screen moves
            // on. Any other code is toasted as a failure on each tick until the limit stops the
            // timer.
            if(model.code ==1000){//支付成功
                stopPolling();
                ToastUtil.show("查询结果支付成功");
                jumpToPayResult();
            }else{
                stopPollingIfLimit();
                ToastUtil.show("查询结果支付失败");
            }
        }else if(ApiEndpoint.GET_PHONE_PAY_CODE.getId()==requestId){
            // Shows the code-entry popup anchored to the pay button.
            if (valiCodeDialog != null) {
                valiCodeDialog.toggle(payButton);
            }

        }else if(ApiEndpoint.PAY_BY_BALANCE.getId()==requestId){
            Intent intent = new Intent(this, H5DetailActivity.class);
            // For example, pay order number P100 with needPay 9.9 opens paymentSuccessUrl followed
            // by "P100&payMoney=9.9".
            intent.putExtra("URL", UrlConfig.paymentSuccessUrl + payInfo.getData().getPayOrderNo() + "&payMoney=" + payInfo.getData().getNeedPay());
            intent.putExtra("web_title", "订单支付");
            startActivity(intent);
            finish();

        }

    }

    @Override
    protected void initState() {
        setContentView(R.layout.activity_pay_order);
    }

    @Override
    public void onDataFailed(BaseResponse response, int requestId) {
        if(loadingDialog.isShowing()) loadingDialog.dismiss();
        if(response !=null){
            ToastUtil.show(response.desc);
        }
        // Failed queries also count toward the polling limit, so repeated network errors stop the
        // timer too.
        if(ApiEndpoint.AIRPAY_QUERYORDERPAY.getId()==requestId){
            stopPollingIfLimit();
        }
    }


    /**
     * payV2 blocks until the user finishes in the Alipay app, so it runs on a new thread. Its
     * result map comes back to the handler as an SDK_PAY_FLAG message.
     */
    public void payWithAlipay(final String orderInfo) {
      final Runnable payRunnable = new Runnable() {


            @Override

            public void run() {

                PayTask alipay = new PayTask(PayOrderctivity.this);

                Map<String, String> result = alipay.payV2(orderInfo, true);

                Log.i("msp", result.toString());


                Message msg = new Message();

                msg.what = SDK_PAY_FLAG;

                msg.obj = result;

                handler.sendMessage(msg);

            }

        };

        Thread payThread = new Thread(payRunnable);

        payThread.start();

    }

    @Override
    protected void initData() {
        moneyText = (MoneyTextView) findViewById(R.id.tv_money);
        payButton = (Button) findViewById(R.id.btn_ok);
        balanceText =(TextView) findViewById(R.id.tv_userble);
        wxCheck = (CheckBox) findViewById(R.id.check_wx);
        zfbCheck= (CheckBox) findViewById(R.id.check_zfb);
        balanceCheck= (CheckBox) findViewById(R.id.check_useable);
        // Its text shows the chosen method, and checking it expands the three method rows.
        payWayCheck= (CheckBox) findViewById(R.id.tv_pay_ways);

        balanceLayout =(RelativeLayout) findViewById(R.id.lay_userable);
        wxLayout= (RelativeLayout) findViewById(R.id.lay_wx);
        zfbLayout =(RelativeLayout) findViewById(R.id.lay_zfb);
        countdownView = (RushBuyCountDownTimerView)findViewById(R.id.timerView);
        setTitleBar(R.drawable.selecter_back, getString(R.string.order_pay_title), 0);
    }



    @Override
    protected void setupViews() {

       payButton.setOnClickListener(this);
        // Each of the three listeners acts only on becoming checked. It sets payWay and unchecks
        // the other two, so at most one method stays selected. The boxes it unchecks see false and
        // do nothing.
        wxCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    payWay = 2;
                    balanceCheck.setChecked(false);
                    zfbCheck.setChecked(false);
                    payWayCheck.setText("微信支付");
                }
            }
        });
        zfbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    payWay = 3;
                    balanceCheck.setChecked(false);
                    wxCheck.setChecked(false);
                    payWayCheck.setText("支付宝支付");
                }
            }
        });
        balanceCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    payWay = 1;
                    wxCheck.setChecked(false);
                    zfbCheck.setChecked(false);
                    payWayCheck.setText("零钱支付");
                }
            }
        });
        // Expands or collapses the balance, WeChat and Alipay rows together.
        payWayCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    balanceLayout.setVisibility(View.VISIBLE);
                    wxLayout.setVisibility(View.VISIBLE);
                    zfbLayout.setVisibility(View.VISIBLE);
                }else{
                    balanceLayout.setVisibility(View.GONE);
                    wxLayout.setVisibility(View.GONE);
                    zfbLayout.setVisibility(View.GONE);
                }
            }
        });
        setClickListeners();
    }

    @Override
    protected void initPresenter() {

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage(getString(R.string.waiting));
        // An empty or missing order id falls back to the pay-number lookup.
        if(TextUtils.isEmpty(orderId)){
            loadPayInfoByNo(payNo);
        }else{
            loadPayInfoById(orderId);
        }
    }

    @Override
    protected void onLeftClick() {
        finish();
    }

    @Override
    protected void onRightClick() {

    }

    @Override
    protected void onRightTextClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels polling so the timer stops querying once the screen is gone.
        stopPolling();
    }



    @Override
    public void onValiCodeConfirmed() {
        // payByBalance reads the code from the popup first, and only then is the popup dismissed.
        payByBalance();
        valiCodeDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_ok:
                if(payInfo==null){
                    ToastUtil.show("数据异常");
                    break;
                }
                // Dispatches on payWay: 2 requests a WeChat signature, 3 an Alipay signature, and
                // anything else (balance) first requests an SMS code.
                if(2 == payWay){
                    requestWxPaySign();
                }else if(3 == payWay){
                   requestAlipaySign();
                }
                else{
                    requestPhoneCode( );
                }
                break;
        }
    }
}
