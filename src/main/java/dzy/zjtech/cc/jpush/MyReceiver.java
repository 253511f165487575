/*
 * Handles JPush broadcasts. Registration, custom-message, notification-received, rich-push and
 * connection intents are only logged. A tapped notification is routed to a screen. For a tap, the
 * extra JSON is parsed into a MessageModel. While the app process is running, the payload's
 * bizType picks a web page, goods detail, order list or splash screen; otherwise the app is simply
 * launched. After either path, a receipt for the message id is sent when a logged-in user is
 * stored.
 */
package dzy.zjtech.cc.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import dzy.zjtech.cc.SplashActivity;
import dzy.zjtech.cc.cuimei.network.ApiEndpoint;
import dzy.zjtech.cc.cuimei.network.HttpRequester;
import dzy.zjtech.cc.presenter.UserInfoStore;
import util.AppUtils;
import dzy.zjtech.cc.maker.activity.H5DetailActivity;
import dzy.zjtech.cc.model.JsonResponse;
import dzy.zjtech.cc.model.MessageModel;
import dzy.zjtech.cc.view.account.OrderActivity;
import dzy.zjtech.cc.view.mainpage.GoodsDetailActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JIGUANG-Example";

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any exception from a missing extra, bad JSON or a null bizType is logged here, so a
		// malformed push does nothing instead of crashing the receiver.
		try {
			Bundle bundle = intent.getExtras();
			// formatExtras runs before the action check, so a null extras bundle fails here in
			// keySet and the catch below drops the whole intent.
			Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + formatExtras(bundle));
			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
				String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
				Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
				Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
				handleMessage(context, bundle);
			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
				Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
				int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
				Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
				Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
				String extraStr = bundle.getString("cn.jpush.android.EXTRA");
				Log.d(TAG, "通知收到的字符串为"+extraStr);
				// The payload must be a JSON object matching MessageModel; bizType, url, spuId,
				// title and msgId are read from it below.
				MessageModel messageModel = com.alibaba.fastjson.JSONObject.parseObject(extraStr, MessageModel.class);
					// Routing happens only while the app's process runs; otherwise the launcher
					// intent opens the app at its normal entry and the payload's target is not
					// used.
					if(AppUtils.isAppRunning(context,"dzy.zjtech.cc")) {
						if(messageModel.getBizType().equals("01")){
							if(messageModel.getUrl()!=null){
								Intent webIntent  = new Intent(context,H5DetailActivity.class);
								webIntent.putExtra("URL", messageModel.getUrl());
								webIntent.putExtra("web_title", messageModel.getTitle());
								// A receiver's context is not an activity, so NEW_TASK is needed
								// to start one; CLEAR_TOP closes screens above an existing
								// instance of the target in its task.
								webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								context.startActivity(webIntent);
							}

						}else if(messageModel.getBizType().equals("02")){
							if(messageModel.getSpuId()!=null){
								Intent goodsIntent = new Intent(context, GoodsDetailActivity.class);
								Bundle extras = new Bundle();
								// spuId arrives as a string and is sent as an int extra, e.g.
								// "1024" becomes 1024; a non-numeric value throws before the
								// activity starts.
								extras.putInt("spuId", Integer.parseInt(messageModel.getSpuId()));
								goodsIntent.putExtras(extras);
								goodsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								context.startActivity(goodsIntent);
							}
						}else if(messageModel.getBizType().equals("11")||messageModel.getBizType().equals("12"))
						{
							Intent i = new Intent(context, OrderActivity.class);
							i.putExtra("index",0);
							i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
							context.startActivity(i);
						}
						else{
							Intent i = new Intent(context, SplashActivity.class);
							i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
							context.startActivity(i);
						}
					}else{
						Intent app = context.getPackageManager().getLaunchIntentForPackage("dzy.zjtech.cc");
						context.startActivity(app);
					}
				// The receipt runs after navigation in both the running and not-running cases, and
				// is skipped when no user info is stored.
				if(UserInfoStore.getUserInfo(context)!=null) {
					HttpRequester.newInstance().addParam("msgId", messageModel.getMsgId())
							.addParam("receiveUser", "" + UserInfoStore.getUserInfo(context).getUserInfo().getId())
							.get(ApiEndpoint.RECEIVE_MESSAGE, JsonResponse.class, null);
				}
			} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
				Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

			} else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())){
				boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
				Log.i(TAG, "[" + MyReceiver.class.getSimpleName() + "]" + intent.getAction() +" connected state change to "+connected);
			} else {
				Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
			}
		} catch (Exception e) {
			Log.e(TAG, "[MyReceiver] onReceive failed: " + e);
		}
	}

	private void handleMessage(Context context, Bundle bundle) {

	}

	// 打印所有的 intent extra 数据
	private static String formatExtras(Bundle bundle){
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			// Typed getters are used for the int and boolean keys because getString returns null
			// for values not stored as strings.
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")){
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				// An empty or absent extra string is skipped with a warning instead of being
				// parsed.
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					Log.w(TAG, "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it =  json.keys();

					// Each JSON field becomes its own line under the EXTRA key, e.g. {"msgId":"7"}
					// adds "key:cn.jpush.android.EXTRA, value: [msgId - 7]".
					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// Malformed JSON adds no lines for this key, and the loop continues with the
					// remaining extras.
					Log.e(TAG, "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

}
