/*
 * Persists the logged-in user as a JSON string in preferences under one key and reads it back. A
 * helper clears both that entry and the WebView session cookies.
 */
package dzy.zjtech.cc.presenter;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.alibaba.fastjson.JSON;

import dzy.zjtech.cc.model.response.UserModel;
import util.PrefsUtil;

public class UserInfoStore {
    /**
     * Key under which the serialized UserModel is stored. saveUserInfo, getUserInfo and
     * clearUserInfo all use it.
     */
    public static String userInfoKey = "userinfo";

    public static void clearUserInfo(Context context) {
        // Writes the same value that getUserInfo treats as absent, so later reads return null.
        PrefsUtil.put(context, userInfoKey, "");
        clearCookies(context);
    }

    public static void saveUserInfo(Context context, UserModel user) {
        PrefsUtil.put(context, userInfoKey, JSON.toJSONString(user));
    }

    public static void clearCookies(Context context) {
        // On older Android versions CookieSyncManager must exist before CookieManager is used, so
        // it is created first.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // removeSessionCookie drops only session cookies; persistent cookies remain.
        cookieManager.removeSessionCookie();
    }

    public static UserModel getUserInfo(Context context) {
        // The cast assumes the preference under this key holds a String. A stored value of another
        // type would throw ClassCastException.
        String json = (String) PrefsUtil.get(context, userInfoKey, "");
        if (!json.equals(""))
            return JSON.parseObject(json, UserModel.class);
        return null;
    }


    /**
     * 这里直接就去sp里面去取当前用户的令牌
     */
    public static String getUserToken(Context context) {
        // Returns null when no user is stored, otherwise the token of the parsed user.
        return getUserInfo(context) == null ? null : getUserInfo(context).getUserToken();
    }


}
