// Small stand-in for the JPush client (cn.jpush.android.api.JPushInterface), written for this
// project. There is no push service here: init does nothing and setAlias only keeps the alias in
// the shared preferences "jpush" (key "alias"). Pushes reach the app as the broadcasts the real
// service sends, whose actions and extras are named by the constants below.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    public static void init(Context context) {
    }

    /** Keeps alias as this device's push alias ("" clears it); callback, if any, hears 0 (done). */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        // The callback runs at once on the caller's thread and always hears 0; the real client
        // answers later, after a server round trip.
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit()
                .putString("alias", alias).apply();
        if (callback != null) {
            callback.gotResult(0, alias, null);
        }
    }
}
