/*
 * Receives WeChat SDK callbacks for login and sharing on this activity. onCreate passes the
 * launching intent to ElectricSmokeApplication.wxApi, which calls onResp. A successful login
 * response hands its code to an OrderPresenter. The user result then arrives in showUser, which
 * saves it, writes the token cookie and asks a HomePresenter for a jump URL. That URL arrives in
 * showJumpUrl, which may open a web page and then closes this activity and LoginActivity.instance.
 * showJumpUrl uses the presenter created in showUser, so showUser must run first.
 */
package dzy.zjtech.cc.wxapi;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import dzy.zjtech.cc.ElectricSmokeApplication;
import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity;
import dzy.zjtech.cc.callback.UserView;
import dzy.zjtech.cc.presenter.HomePresenter;
import dzy.zjtech.cc.presenter.OrderPresenter;
import dzy.zjtech.cc.presenter.UserInfoStore;
import dzy.zjtech.cc.maker.activity.H5DetailActivity;
import dzy.zjtech.cc.model.response.JumpUrl;
import dzy.zjtech.cc.model.response.UserModel;
import dzy.zjtech.cc.view.account.LoginActivity;

public class WXEntryActivity extends BaseActivity implements
		IWXAPIEventHandler, UserView {

	private OrderPresenter wxLoginHelper;
	private HomePresenter jumpUrlHelper;

	/**
	 * Sets a caccesstoken cookie holding the quoted stored user token for url, after clearing
	 * session cookies. Below Lollipop the cookies are written with CookieSyncManager.sync; from
	 * Lollipop on with CookieManager.flush.
	 */
	private void syncCookies(String url) {
		CookieSyncManager.createInstance(this);

		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		cookieManager.removeSessionCookie();

		String caccesstoken = "caccesstoken=\""
				+ UserInfoStore.getUserToken(this) + "\"";

		cookieManager.setCookie(url, caccesstoken);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			CookieSyncManager.getInstance().sync();
		} else {
			CookieManager.getInstance().flush();

		}
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This activity is the handler, so the SDK's onReq or onResp is called with the decoded
		// request or response.
		ElectricSmokeApplication.wxApi.handleIntent(getIntent(), this);
	}

	@Override
	public void showJumpUrl(JumpUrl jumpUrl) {
		// Only a non-null, non-empty URL opens a page, but both activities are finished in every
		// case.
		if (jumpUrl.getJumpUrl() != null
				&& jumpUrl.getJumpUrl().getUrl() != null
				&& !jumpUrl.getJumpUrl().getUrl().equals("")) {
			// jumpUrlHelper is assigned in showUser; it is null here if showUser has not run.
			jumpUrlHelper.reportEventForUser(this,
					UserInfoStore.getUserToken(this), jumpUrl.getJumpUrl()
							.getId());
			Intent intent = new Intent(this, H5DetailActivity.class);
			intent.putExtra("URL", jumpUrl.getJumpUrl().getUrl());
			intent.putExtra("web_title", "砍价");
			intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent);
		}
		finish();
		LoginActivity.instance.finish();
	}

	@Override
	public void showUser(UserModel userModel) {
		UserInfoStore.saveUserInfo(this, userModel);
		// Runs after saveUserInfo because syncCookies reads the token back from UserInfoStore.
		syncCookies("https://shop.example");
		if (userModel.getRandCounpList() != null
				&& userModel.getRandCounpList().size() > 0) {

			// The "showYHQ" local broadcast is sent only when getRandCounpList has at least one
			// entry.
			Intent intent = new Intent("showYHQ");

			android.support.v4.content.LocalBroadcastManager
					.getInstance(this).sendBroadcast(intent);

		}

		// The JPush alias is the stored user's id as a string.
		JPushInterface.setAlias(getApplicationContext(),
				String.valueOf(UserInfoStore.getUserInfo(currentActivity).getUserInfo().getId()), null);
		jumpUrlHelper = new HomePresenter();
		jumpUrlHelper.loadUserJumpUrl(this,
				UserInfoStore.getUserToken(this), UserInfoStore.getUserInfo(this).getUserInfo().getId() + "");

	}

	@Override
	public void initViews() {

	}

	@Override
	protected void initIntentData(Bundle savedInstanceState) {

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_user_login;
	}

	@Override
	protected void initListeners() {

	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onResp(BaseResp resp) {
		// Dispatches on the error code first, then on the response type.
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				switch (resp.getType()) {
					case ConstantsAPI.COMMAND_SENDAUTH:
						final String code = ((SendAuth.Resp) resp).code;
						wxLoginHelper = new OrderPresenter();
						// Exchanges the auth code through OrderPresenter, passing this activity
						// along with it.
						wxLoginHelper.loadUserModel(this, code);
						break;
					case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
						// A successful share sets hasShared and closes this screen.
						ElectricSmokeApplication.hasShared = true;
						finish();
						break;
				}
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				// A cancelled or denied share shows a toast, clears hasShared and closes. A
				// cancelled or denied login only shows a toast and keeps the activity open.
				if (ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX == resp.getType()) {
					Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
					ElectricSmokeApplication.hasShared = false;
					finish();
				} else {
					Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();

				}
				break;
			// Other error codes are ignored.
			default:

				break;
		}
	}


}
