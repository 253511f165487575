/*
 * Shows the result of a WeChat payment and confirms it with the server. onCreate and onNewIntent
 * hand the intent to a WXAPI built from WX_APP_ID, which calls onResp. On ERR_OK a Timer queries
 * the pay-order endpoint for MakerSessionHolder.MakerHomeState.payOrderNo every 2 seconds. A
 * non-null reply in onDataReceived stops the timer and shows success with
 * ElectricSmokeApplication.priceStr. An empty reply or a failure only checks the timeout. Failed
 * or cancelled payments move to OrderActivity. An intent with isZFB set shows success at once
 * without polling.
 */
package dzy.zjtech.cc.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import dzy.zjtech.cc.ElectricSmokeApplication;
import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.common.ActivityUtil;
import dzy.zjtech.cc.common.ToastUtil;
import dzy.zjtech.cc.cuimei.base.BaseActivity;
import dzy.zjtech.cc.cuimei.network.ApiEndpoint;
import dzy.zjtech.cc.cuimei.network.HttpRequester;
import util.ShareHelper;
import dzy.zjtech.cc.model.response.OrderQuerySpuList;
import dzy.zjtech.cc.model.response.PayResultModel;
import dzy.zjtech.cc.presenter.UserInfoStore;
import dzy.zjtech.cc.service.MakerSessionHolder;
import dzy.zjtech.cc.view.account.OrderActivity;

import java.util.Timer;
import java.util.TimerTask;

public class WXPayEntryActivity extends BaseActivity implements
		IWXAPIEventHandler {

	/**
	 * Period in milliseconds, used both as the first delay and as the repeat interval of the
	 * timer.
	 */
	private static final int POLL_INTERVAL = 2000; // 2 seconds
	/**
	 * Compared with queryCount, which grows by 2 per tick. The limit is reached after 10 ticks,
	 * about 20 seconds.
	 */
	private static final int MAX_POLL_COUNT = 20;

	private IWXAPI wxApi;
	private TextView tvResult;
	private Button shareButton;
	private Button gotoOrderButton;
	private TextView priceView;
	private ProgressBar progressBar;

	private Timer queryTimer;
	private TimerTask queryTask;
	/**
	 * Written from the timer's background thread and read from the result callbacks.
	 */
	private int queryCount = 0;

	/**
	 * The first query runs 2000 ms after the call, then every 2000 ms on the Timer's own thread,
	 * until stopPolling.
	 */
	private void startPolling() {
		queryTimer = new Timer();
		queryTask = new TimerTask() {
			@Override
			public void run() {
				// counts elapsed seconds, one tick is 2 seconds
				queryCount += 2;
				queryPayResult();
			}
		};
		queryTimer.schedule(queryTask, POLL_INTERVAL, POLL_INTERVAL);
	}

	/**
	 * The null checks let onDestroy call this even when polling never started.
	 */
	private void stopPolling() {
		if (queryTimer != null) {
			queryTimer.cancel();
		}
		if (queryTask != null) {
			queryTask.cancel();
		}
	}

	/**
	 * The timeout is checked only when a query returns empty or fails, never by the timer itself.
	 * After 10 ticks, queryCount = 20 >= 20, so the screen shows a timeout and polling stops.
	 */
	private void onQueryTimeout() {
		if (queryCount >= MAX_POLL_COUNT) {
			progressBar.setVisibility(View.INVISIBLE);
			tvResult.setText("查询超时");
			stopPolling();
		}
	}

	/**
	 * The order is looked up by MakerSessionHolder.MakerHomeState.payOrderNo; the reply comes back
	 * through onDataReceived.
	 */
	private void queryPayResult() {
		HttpRequester.newInstance()
				.addParam("payOrderNo", MakerSessionHolder.MakerHomeState.payOrderNo)
				.post(ApiEndpoint.SVPAY_QUERYORDERPAY, PayResultModel.class, requestCallback);
	}

	/**
	 * Opens the order list with index 2 and closes this screen.
	 */
	private void gotoOrder() {
		Intent intent = new Intent(WXPayEntryActivity.this, OrderActivity.class);
		intent.putExtra("index", 2);
		startActivity(intent);
		finish();
	}

	@Override
	public void onDataReceived(BaseResponse data, int requestCode) {
		// A non-null result ends polling and shows success; a null result, like a failed query
		// (onDataFailed), only counts toward the timeout.
		if (ApiEndpoint.SVPAY_QUERYORDERPAY.getId() == requestCode) {
			PayResultModel payResult = (PayResultModel) data;
			if (payResult != null) {
				stopPolling();
				ToastUtil.show("查询支付结果成功");
				priceView.setText(ElectricSmokeApplication.priceStr);
				tvResult.setCompoundDrawablesWithIntrinsicBounds(null,
						getResources().getDrawable(R.mipmap.paysuccess), null, null);
				tvResult.setText("支付成功");
				progressBar.setVisibility(View.INVISIBLE);
				// The pay state is reset only after the server confirms the payment.
				ActivityUtil.resetPayState();
			} else {
				onQueryTimeout();
			}
		}
	}

	@Override
	public void onDataFailed(BaseResponse data, int requestCode) {
		if (ApiEndpoint.SVPAY_QUERYORDERPAY.getId() == requestCode) {
			onQueryTimeout();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);

		// The API object is kept in a field so onNewIntent can dispatch later intents to it.
		wxApi = WXAPIFactory.createWXAPI(this, ElectricSmokeApplication.WX_APP_ID);
		wxApi.handleIntent(getIntent(), this);

		TextView title = (TextView) findViewById(R.id.tv_pub_title);
		title.setText(getString(R.string.pay_result_title));
		ImageButton backView = (ImageButton) findViewById(R.id.imgbtn_pub_left);
		backView.setImageResource(R.drawable.selecter_back);
		backView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		gotoOrderButton = (Button) findViewById(R.id.gotoOrder);
		priceView = (TextView) findViewById(R.id.orderprice);
		gotoOrderButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				gotoOrder();
			}
		});
		tvResult = (TextView) findViewById(R.id.tv_pay_result);
		shareButton = (Button) findViewById(R.id.mshareBtn);
		progressBar = (ProgressBar) findViewById(R.id.pb_pay_wait);
		shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With a stored order bean, its name, description, image and sku id are shared.
				// Without one, nulls and sku id "0" are shared; both cases use the user id and
				// payOrderNo.
				ShareHelper helper = new ShareHelper(600);
				if (ElectricSmokeApplication.orderQuerySkuListBean != null) {
					OrderQuerySpuList bean = ElectricSmokeApplication.orderQuerySkuListBean;
					helper.share(WXPayEntryActivity.this, bean.getName(), bean.getSkuDesc(),
							bean.getSpuimgId(), (UserInfoStore.getUserInfo(WXPayEntryActivity.this).getUserInfo().getId() + ""), bean.getSkuId(), MakerSessionHolder.MakerHomeState.payOrderNo);
				} else {
					helper.share(WXPayEntryActivity.this, null, null, null, (UserInfoStore.getUserInfo(WXPayEntryActivity.this).getUserInfo().getId() + ""), "0", MakerSessionHolder.MakerHomeState.payOrderNo);
				}

			}
		});

		// Success is shown directly and no polling starts.
		if (getIntent().getBooleanExtra("isZFB", false)) {
			priceView.setText(ElectricSmokeApplication.priceStr);
			tvResult.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.mipmap.paysuccess), null, null);
			tvResult.setText("支付成功");
			progressBar.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the timer stops queries from running after the activity is gone.
		stopPolling();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the new one.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onResp(BaseResp baseResp) {
		switch (baseResp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				// The client's success code starts server confirmation instead of showing success
				// right away.
				ToastUtil.show("支付成功,正在查询支付结果");
				startPolling();
				break;
			case BaseResp.ErrCode.ERR_COMM:
				ToastUtil.show("支付失败：可能的原因：签名错误、未注册APPID");
				gotoOrder();
				ActivityUtil.resetPayState();
				finish();
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				gotoOrder();
				ActivityUtil.resetPayState();
				ToastUtil.show("取消了支付");
				finish();
				break;
			// Other error codes leave the screen as it is.
			default:
				break;
		}
	}


}
